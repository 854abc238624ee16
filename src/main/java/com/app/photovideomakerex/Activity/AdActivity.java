/*
 * Shows a home screen with a horizontal strip of promoted apps and a hidden three-column "more
 * apps" panel, both fed from one JSON object cached in preferences under AdJson. onCreate builds
 * both adapters from that cache, then starts AdsJsonLoader when no cache or no nextCallDate is
 * stored, or when that date has passed. The loader POSTs the app id, and on a parseable reply
 * refreshes both adapters, stores the JSON again and sets the next call three days ahead. The two
 * adapters read and write the activity's shared adList, adBaseUrl and shareLinkBase fields, so
 * whichever loaded data last decides what both lists show. Back presses first close the panel,
 * then count toward a rating dialog.
 */
package com.app.photovideomakerex.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.MultiImagePick.PhotoActivity;
import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ConnectionChecker;
import unnamed.PreferenceStore;

/**
 * Also the click handler for the start image and the policy button, both registered in initViews.
 */
public class AdActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView adRecyclerView;
    public LinearLayout adLayout;
    public AdAdapter adAdapter;
    /**
     * Items of the last loaded "list" array; the adapters store an empty array when keys are
     * missing, so getItemCount sees no null once an adapter is built.
     */
    public JSONArray adList;
    /**
     * Prefix joined to each item's ic value to form its icon URL.
     */
    public String adBaseUrl;
    /**
     * Prefix from the menu_share_link string joined to each item's id to form the link a tapped
     * card opens.
     */
    public String shareLinkBase;
    public PreferenceStore prefs;
    public LinearLayout backButtonLayout;
    public LinearLayout seeAllLayout;
    public LinearLayout moreAppsLayout;
    public RecyclerView moreRecyclerView;
    public Animation slideDownAnim;
    public Animation slideUpAnim;
    public MoreAppsAdapter moreAppsAdapter;
    public TextView allHeaderText;
    public TextView seeAllText;
    /**
     * Writes and reads nextCallDate as year, month and day followed by 24-hour time; a stored
     * value must match this exact pattern, because a value that fails to parse skips the reload
     * check in onCreate.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault());
    public ImageView startImage, policyButton;

    /**
     * Asks for a rating; either button dismisses the dialog and finishes the activity, which fits
     * its use from onBackPressed, where leaving was already requested.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_d);
        try {
            // The transparent background removes the default dialog backdrop; the catch covers a
            // null window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Button okay = (Button) dialog.findViewById(R.id.okay);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ratingGiven is stored only when online, so an offline tap keeps the rating
                // prompt coming on later back presses.
                if (ConnectionChecker.isOnline(getApplicationContext())) {
                    prefs.putBoolean("ratingGiven", true);
                }
                try {
                    // The market URI needs an app that handles it; without one, the
                    // ActivityNotFoundException branch opens the menu_share_link web prefix plus
                    // the package id instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.app.birthday.videomaker")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.menu_share_link) + "com.app.birthday.videomaker")));
                }
                dialog.dismiss();
                AdActivity.this.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AdActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Must run after setContentView, since every lookup reads the act_ad layout; onCreate uses
     * these views right after this call.
     */
    public void initViews() {

        startImage = (ImageView) findViewById(R.id.startImg);
        startImage.setOnClickListener(this);

        adLayout = (LinearLayout) findViewById(R.id.adLayout);
        adRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        policyButton = (ImageView) findViewById(R.id.policyBtn);
        policyButton.setOnClickListener(this);

        moreAppsLayout = (LinearLayout) findViewById(R.id.loutMoreApps);
        backButtonLayout = (LinearLayout) findViewById(R.id.ivBack);
        seeAllLayout = (LinearLayout) findViewById(R.id.loutSeeAll);

        moreRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewMore);
        allHeaderText = (TextView) findViewById(R.id.allHeaderText);
        seeAllText = (TextView) findViewById(R.id.txtSeeAll);
        Typeface face = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");

        allHeaderText.setTypeface(face);
        seeAllText.setTypeface(face);

        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.action_down);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.action_up);

        // The panel starts hidden; onBackPressed and the back control treat VISIBLE as open.
        moreAppsLayout.setVisibility(View.INVISIBLE);


    }

    /**
     * Turns a flat JSON object into form-encoded text, encoding each key and value as UTF-8 and
     * joining pairs with & in the object's key iteration order. For example, key appId with value
     * "a b" gives appId=a+b, and an empty object gives an empty string. Nested values are encoded
     * through their toString text.
     */
    public String buildQueryString(JSONObject object) throws Exception {
        StringBuilder builder = new StringBuilder();
        Iterator<String> keysItr = object.keys();

        boolean first = true;
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            if (first) {
                first = false;
            } else {
                builder.append("&");
            }
            builder.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        if (moreAppsLayout.getVisibility() == View.VISIBLE) {
            moreAppsLayout.startAnimation(slideDownAnim);
            moreAppsLayout.setVisibility(View.INVISIBLE);
        } else if (!prefs.getBoolean("ratingGiven", false)) {
            if ((prefs.getInt("ratingCnt") != AppUtils.RATING_PROMPT_COUNT) && prefs.getInt("ratingCnt") != 0) {
                prefs.putInt("ratingCnt", prefs.getInt("ratingCnt") + 1);
                finish();
            } else {
                prefs.putInt("ratingCnt", 1);
                showRatingDialog();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {

        // startImg opens PhotoActivity and policyBtn opens policy_url in a viewing activity; other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.startImg:
                startActivity(new Intent(this, PhotoActivity.class));
                break;
            case R.id.policyBtn:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.policy_url)));
                startActivity(intent);
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the permission check redirects, onCreate stops before setContentView, so this
        // instance gets no views, prefs or adapters.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && RequestPermissionsActivity.redirectIfDenied(this))
            return;

        setContentView(R.layout.act_ad);
        prefs = new PreferenceStore(this);

        initViews();


        adRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        JSONObject cached = null;
        try {
            // With nothing cached the default "{}" parses to an empty object, which both adapters
            // turn into an empty list.
            cached = new JSONObject(prefs.getString("AdJson", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adAdapter = new AdAdapter(this, cached);
        adRecyclerView.setAdapter(adAdapter);
        try {
            // The strip is shown only when the cached list has items; a missing list key hides it.
            adLayout.setVisibility(cached.getJSONArray("list").length() > 0 ? View.VISIBLE : View.INVISIBLE);
        } catch (JSONException e) {
            adLayout.setVisibility(View.INVISIBLE);
        }

        moreRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Reads the same cached JSON into the shared fields AdAdapter already filled.
        moreAppsAdapter = new MoreAppsAdapter(this, cached);
        moreRecyclerView.setAdapter(moreAppsAdapter);


        //reload the ad list from the server when nothing is stored or the next call date has passed
        if (prefs.getString("AdJson",null)==null || prefs.getString("nextCallDate",null)==null){
            new AdsJsonLoader(getResources().getString(R.string.ads_json)).execute("");
        }else {
            String nextCall = prefs.getString("nextCallDate",null);
            Date todayDate = new Date();

            try {
                Date nextCallDate = dateFormat.parse(nextCall);
                // A compareTo result above 0 means now is strictly later than the stored date.
                if (todayDate.compareTo(nextCallDate)>0)
                    new AdsJsonLoader(getResources().getString(R.string.ads_json)).execute("");
            } catch (ParseException e) {
                // An unparseable stored date skips the reload, so the cached list stays in use.
                e.printStackTrace();
            }
        }

        // See all slides the more-apps panel up and makes it visible.
        seeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreAppsLayout.startAnimation(slideUpAnim);
                moreAppsLayout.setVisibility(View.VISIBLE);
            }
        });

        // The back control closes an open panel; otherwise it runs the same counting path as a
        // hardware back press.
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreAppsLayout.getVisibility() == View.VISIBLE) {
                    moreAppsLayout.startAnimation(slideDownAnim);
                    moreAppsLayout.setVisibility(View.INVISIBLE);
                } else {
                    AdActivity.this.onBackPressed();
                }
            }
        });

    }

    /**
     * Fetches the ad JSON off the main thread and applies it on the main thread; the URL comes
     * from the constructor, and the execute parameters are not read.
     */
    public class AdsJsonLoader extends AsyncTask<String, Void, String> {
        public String requestUrl;

        public AdsJsonLoader(String url) {
            requestUrl = url;
        }

        @Override
        public String doInBackground(String... params) {
            try {
                URL url = new URL(requestUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // Enabling output makes HttpURLConnection send a POST carrying the form body
                // written below.
                conn.setDoOutput(true);
                conn.setDoInput(true);

                JSONObject postParams = new JSONObject();
                postParams.put("appId", "com.app.birthday.videomaker");
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // The body is the single appId pair, form-encoded by buildQueryString.
                writer.write(buildQueryString(postParams));
                writer.flush();
                writer.close();
                os.close();

                // Reading the status code completes the request before the body is read; an error
                // status makes getInputStream throw, which lands in the catch below.
                conn.getResponseCode();

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = "";

                // Lines are joined without separators, which leaves JSON text intact.
                while ((line = in.readLine()) != null) {

                    sb.append(line);
                }

                in.close();
                return sb.toString();

            } catch (Exception e) {
                // Any failure returns null, so onPostExecute leaves the cache and nextCallDate
                // untouched and the next onCreate tries again.
                System.out.println("MainActivity.LongOperation.doInBackground()" + e);
                return null;
            }
        }

        @Override
        public void onProgressUpdate(Void... progress) {

        }

        /**
         * Runs on the main thread. A null or unparseable reply changes nothing. Otherwise both
         * adapters take the new list, the strip's visibility follows its length, and the raw text
         * is stored together with a next call date three days from now, so launches within that
         * window use the cache.
         */
        @Override
        public void onPostExecute(String adJson) {
            if(adJson != null)
            {
                try {
                    JSONObject object = new JSONObject(adJson);

                    adAdapter.updateData(object);
                    moreAppsAdapter.updateData(object);
                    try {
                        adLayout.setVisibility(object.getJSONArray("list").length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    } catch (JSONException e) {
                        adLayout.setVisibility(View.INVISIBLE);
                    }
                    // Stored only after the reply parsed as a JSON object, so onCreate can always
                    // parse the cached text.
                    prefs.putString("AdJson",adJson);
                    prefs.putString("nextCallDate",dateFormat.format(AppUtils.addDays(new Date(), 3)));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onPreExecute() {
        }
    }

    /**
     * Binds the horizontal strip. It keeps no list of its own: it reads the activity's adList,
     * adBaseUrl and shareLinkBase, which MoreAppsAdapter also writes.
     */
    public class AdAdapter extends RecyclerView.Adapter<AdViewHolder> {

        public LayoutInflater inflater;
        public Context context;

        public AdAdapter(Context context, JSONObject object) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // If either list or url is missing, the catch replaces adList with an empty array, so
            // getItemCount returns 0.
            try {
                adList = object.getJSONArray("list");
                adBaseUrl = object.getString("url");
            } catch (JSONException e) {
                adList = new JSONArray();
            }
            shareLinkBase = context.getString(R.string.menu_share_link);
        }


        @Override
        public int getItemCount() {
            return adList.length();
        }

        /**
         * Builds the icon URL as adBaseUrl plus ic and the card link as shareLinkBase plus id; a
         * base of u/ and an ic of a.png give u/a.png. An item missing any key is logged, and its
         * row keeps whatever the recycled holder showed before.
         */
        @Override
        public void onBindViewHolder(AdViewHolder holder, int pos) {
            try {
                final JSONObject adData = adList.getJSONObject(pos);
                String iconPath = adBaseUrl + adData.getString("ic");
                final String shareLink = shareLinkBase + adData.getString("id");
                holder.nameView.setText(adData.getString("nm"));
                Glide.with(context).load(iconPath).diskCacheStrategy(AppUtils.ICON_CACHE_STRATEGY).into(holder.iconView);

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink));
                        context.startActivity(intent);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int type) {

            View v = inflater.inflate(R.layout.ad_item, parent, false);
            return new AdViewHolder(v);
        }

        /**
         * Replaces the shared fields and redraws; notifyDataSetChanged runs only when both keys
         * parse.
         */
        public void updateData(JSONObject newObject) {
            try {
                adList = newObject.getJSONArray("list");
                adBaseUrl = newObject.getString("url");
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the three-column panel the same way as AdAdapter, using the ad_item_more layout and
     * the same shared fields.
     */
    public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsViewHolder> {

        public LayoutInflater inflater;
        public Context context;

        public MoreAppsAdapter(Context context, JSONObject object) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            try {
                adList = object.getJSONArray("list");
                adBaseUrl = object.getString("url");
            } catch (JSONException e) {
                adList = new JSONArray();
            }
            shareLinkBase = context.getString(R.string.menu_share_link);
        }

        @Override
        public int getItemCount() {
            return adList.length();
        }

        @Override
        public void onBindViewHolder(MoreAppsViewHolder holder, int pos) {
            try {
                final JSONObject adData = adList.getJSONObject(pos);
                String iconPath = adBaseUrl + adData.getString("ic");
                final String shareLink = shareLinkBase + adData.getString("id");
                holder.nameView.setText(adData.getString("nm"));

                Glide.with(context).load(iconPath).diskCacheStrategy(AppUtils.ICON_CACHE_STRATEGY).into(holder.iconView);

                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink));
                        context.startActivity(intent);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public MoreAppsViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v = inflater.inflate(R.layout.ad_item_more, parent, false);
            return new MoreAppsViewHolder(v);
        }

        public void updateData(JSONObject newObject) {
            try {
                adList = newObject.getJSONArray("list");
                adBaseUrl = newObject.getString("url");
                notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the card, icon and name views of one ad_item_more cell.
     */
    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public CardView cardView;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.card_view_more);
            iconView = (ImageView) itemView.findViewById(R.id.appIconMore);
            nameView = (TextView) itemView.findViewById(R.id.appNameMore);

        }
    }

    /**
     * Holds the card, icon and name views of one ad_item cell.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public CardView cardView;

        public AdViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.card_view);
            iconView = (ImageView) itemView.findViewById(R.id.appIcon);
            nameView = (TextView) itemView.findViewById(R.id.appName);
            RelativeLayout rLoutImage = (RelativeLayout) itemView.findViewById(R.id.rLoutImage);
        }
    }
}
