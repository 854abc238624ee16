/*
 * Shows one native ad at a time inside this RelativeLayout. loadAd keeps the loader and gives it a
 * listener that passes each loaded ad to populateNativeAd or populateAdmobAd, depending on its
 * flag. Both populate methods clear the children, inflate their own layout, size it from the
 * height and margin fields, bind the ad's assets to the inflated UnifiedNativeAdView and then
 * notify the optional Callback. The size setters only store values that the next populate call
 * reads. refreshAd and onDetachedFromWindow pass on to the stored loader.
 */
package com.app.photovideomakerex.googlead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.birthday.videomaker.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.AdLoader;

public class GoogleNativeAdView extends RelativeLayout {
    public interface Callback {
        void onAdPopulated();
    }

    /**
     * Set by loadAd and read by refreshAd and onDetachedFromWindow, and null until loadAd runs, in
     * which case both of those do nothing.
     */
    public AdLoader adLoader;
    /**
     * Optional listener, called at the end of each populate call that gets a non-null ad.
     */
    public Callback callback;
    /**
     * When zero or less, the ad view is added with its inflated layout params and the four margins
     * below are not used.
     */
    public int height;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;

    /**
     * A null ad is ignored: the current children stay and the callback is not called.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd) {
        if (nativeAd != null) {
            removeAllViews();
            // The layout is inflated fresh on each call, so a view hidden for one ad does not stay
            // hidden for the next.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);
            // For example, height 300 with every margin 16 gives a MATCH_PARENT by 300 px child
            // inset 16 px on each side, while height 0 keeps the size set in the layout XML.
            if (this.height > 0) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.height);
                layoutParams.leftMargin = this.marginLeft;
                layoutParams.topMargin = this.marginTop;
                layoutParams.rightMargin = this.marginRight;
                layoutParams.bottomMargin = this.marginBottom;
                addView(adView, layoutParams);
            } else {
                addView(adView);
            }
            // Each id is registered as its asset view, and the casts below need the icon to be an
            // ImageView, headline, body and price TextViews, stars a RatingBar and call to action
            // a Button, or a ClassCastException is thrown, which the listener in loadAd catches
            // silently.
            adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
            adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
            adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));
            adView.setStarRatingView(adView.findViewById(R.id.unified_ad_stars));
            adView.setPriceView(adView.findViewById(R.id.unified_ad_price));
            // The icon is GONE when getIcon() or its drawable is null, so its space collapses. The
            // other optional fields use INVISIBLE and keep their slot.
            NativeAd.Image image = nativeAd.getIcon();
            if (image != null) {
                Drawable drawable = image.getDrawable();
                if (drawable != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(drawable);
                } else {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            // The body gets two lines only when both getStarRating() and getPrice() are null, since
            // neither the rating nor the price row is shown.
            if (nativeAd.getStarRating() == null && nativeAd.getPrice() == null) {
                ((TextView) adView.getBodyView()).setMaxLines(2);
            } else {
                ((TextView) adView.getBodyView()).setMaxLines(1);
            }
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // Called only after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd);
            // Runs only after the whole populate step succeeds, so an exception earlier skips it.
            if (this.callback != null) {
                this.callback.onAdPopulated();
            }
        }
    }

    /**
     * Same flow as populateNativeAd, but with the admob_unified layout, which registers media and
     * advertiser views and binds no body or price.
     */
    public void populateAdmobAd(UnifiedNativeAd nativeAd) {
        if (nativeAd != null) {
            removeAllViews();
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.admob_unified, this, false);
            if (this.height > 0) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.height);
                layoutParams.leftMargin = this.marginLeft;
                layoutParams.topMargin = this.marginTop;
                layoutParams.rightMargin = this.marginRight;
                layoutParams.bottomMargin = this.marginBottom;
                addView(adView, layoutParams);
            } else {
                addView(adView);
            }
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            NativeAd.Image image = nativeAd.getIcon();
            if (image != null) {
                Drawable drawable = image.getDrawable();
                if (drawable != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(drawable);
                } else {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            // A null advertiser leaves its slot INVISIBLE, so the layout keeps its size.
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            // Unlike the other layout, the call-to-action button is hidden (INVISIBLE) when
            // getCallToAction() is null.
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            // As in the other layout, the ad is attached only after its asset views are filled.
            adView.setNativeAd(nativeAd);
            if (this.callback != null) {
                this.callback.onAdPopulated();
            }
        }
    }

    public GoogleNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The loader is stored before load is called, so refreshAd and onDetachedFromWindow can reach
     * it even if load throws. When useUnifiedLayout is true each loaded ad goes to
     * populateNativeAd, and when false to populateAdmobAd. An exception from load is logged, and
     * one from populating inside the listener is dropped.
     */
    public void loadAd(AdLoader adLoader, final boolean useUnifiedLayout) {
        try {
            this.adLoader = adLoader;
            adLoader.load(new AdLoader.AdLoadListener() {
                @Override
                public void onAdLoaded(UnifiedNativeAd nativeAd) {
                    try {
                        if (useUnifiedLayout) {
                            GoogleNativeAdView.this.populateNativeAd(nativeAd);
                        } else {
                            GoogleNativeAdView.this.populateAdmobAd(nativeAd);
                        }
                        // Logged only when populating did not throw.
                        Log.i("eeeeeeeee", "ad loaded");
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            Log.i("eeeeeeeee", e.toString());
        }
    }

    /**
     * Like the other margin setters, this takes effect only at the next populate call and only
     * when height is positive.
     */
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * The value is passed as is to LayoutParams as a pixel height, and zero or less keeps the
     * inflated layout's own size.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Does nothing before loadAd, and an exception from the loader is logged, not thrown.
     */
    public void refreshAd() {
        try {
            if (this.adLoader != null) {
                this.adLoader.refresh();
            }
        } catch (Exception e) {
            Log.i("eeeeeeeeee", e.toString());
        }
    }

    /**
     * Replaces any earlier callback, and null turns notification off.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * super runs first, then the loader is destroyed, with any exception swallowed.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (this.adLoader != null) {
                this.adLoader.destroy();
            }
        } catch (Exception ignored) {
        }
    }
}
