/*
 * Shows an editable text preview and lets the user set its words, asset font, style and colour,
 * then posts the result as a TextSticker inside a TextEvent and finishes. onCreate binds the
 * views, fills a horizontal font list and opens the text dialog at once. The bottom buttons tint
 * themselves through updateIconColors and swap the option panels with short fades from
 * hideAllViews, hideView and showView. The font list, the style buttons and the colour picker all
 * write into textView, selectedTypeface and textColor, and the done button reads those three to
 * build the sticker.
 */
package com.app.photovideomakerex.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.FontAdapter;
import unnamed.FontUtils;
import unnamed.TextEvent;
import unnamed.TextSticker;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static accessors that let the anonymous font-list listener in onCreate read and write this
     * instance's typeface, activity and fontAdapter; setTypeface returns the value it stored, so
     * it can be passed straight to setTypeface on the preview.
     */
    public static Typeface getTypeface(TextActivity textActivity) {
        return textActivity.typeface;
    }

    public static Typeface setTypeface(TextActivity textActivity, Typeface typeface) {
        textActivity.typeface = typeface;
        return typeface;
    }

    public static Activity getActivity(TextActivity textActivity) {
        return textActivity.activity;
    }

    public static FontAdapter getFontAdapter(TextActivity textActivity) {
        return textActivity.fontAdapter;
    }

    /**
     * First resets all three bottom icons and labels to white, then tints only the pair matching
     * viewId with colorAccent. An id other than llFont, llTextureColor or llAddText leaves all
     * three white. The API check only picks between ContextCompat.getColor and the older
     * Resources.getColor; both resolve the same colour resource.
     */
    public void updateIconColors(int viewId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addTextIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            textureIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            fontIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
            addTextLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            fontLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            textureLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        } else {
            addTextIcon.setColorFilter(getResources().getColor(R.color.white));
            textureIcon.setColorFilter(getResources().getColor(R.color.white));
            fontIcon.setColorFilter(getResources().getColor(R.color.white));
            addTextLabel.setTextColor(getResources().getColor(R.color.white));
            fontLabel.setTextColor(getResources().getColor(R.color.white));
            textureLabel.setTextColor(getResources().getColor(R.color.white));
        }

        switch (viewId) {
            case R.id.llFont:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fontIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                    fontLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                } else {
                    fontIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                    fontLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                break;
            case R.id.llTextureColor:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textureIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                    textureLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                } else {
                    textureIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                    textureLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                break;
            case R.id.llAddText:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    addTextIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                    addTextLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                } else {
                    addTextIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
                    addTextLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                break;
        }
    }

    /**
     * Closes any open option panel, then opens the edit dialog prefilled with what the preview
     * shows now, so editing starts from the current text.
     */
    public void openTextEditor() {
        this.hideAllViews(null);
        this.showTextDialog((this.textView.getText().toString()));
    }

    @SuppressLint(value = {"ResourceType"})
    public void showTextDialog(String text) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View rootView = this.getLayoutInflater().inflate(R.layout.alert_custom_text, null);
            builder.setView(rootView);
            EditText editText = rootView.findViewById(R.id.edt_txt);
            editText.setText(text);
            TextView okButton = rootView.findViewById(R.id.ok);
            TextView cancelButton = rootView.findViewById(R.id.cancel);
            final AlertDialog dialog = builder.create();
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // Only a zero-length entry is rejected; the error appears on the field and
                        // the dialog stays open. Text made only of spaces passes and is copied to
                        // the preview.
                        if (editText.getText().toString().isEmpty()) {
                            editText.setError((CharSequence) "Please Enter Text!!!");
                            return;
                        }
                        TextActivity.this.textView.setText(editText.getText().toString());
                        dialog.dismiss();
                        return;
                    } catch (Exception exception) {
                        System.out.println(exception.toString());
                    }
                }
            });
            // Cancel closes the dialog without touching the preview.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        System.out.println(exception.toString());
                    }
                }
            });
            dialog.show();
            return;
        } catch (Exception exception) {
            System.out.println(exception.toString());
        }
    }

    /**
     * With a view, fades out every visible panel except that one, so a panel about to be shown is
     * not faded away first; with null, fades out all three. Panels already hidden are skipped, so
     * they get no new animation or listener.
     */
    public void hideAllViews(View view) {
        if (view != null) {
            if (view != this.fontLayout && this.fontLayout.getVisibility() == View.VISIBLE)
                hideView(this.fontLayout);
            if (view != this.normalBoldLayout && this.normalBoldLayout.getVisibility() == View.VISIBLE)
                hideView(this.normalBoldLayout);
            if (view != this.textureLayout && this.textureLayout.getVisibility() == View.VISIBLE)
                hideView(this.textureLayout);

        } else {
            if (this.fontLayout.getVisibility() == View.VISIBLE) this.hideView(this.fontLayout);
            if (this.normalBoldLayout.getVisibility() == View.VISIBLE)
                this.hideView(this.normalBoldLayout);
            if (this.textureLayout.getVisibility() == View.VISIBLE)
                this.hideView(this.textureLayout);

        }
    }

    /**
     * On API 16 and up, fades alpha to 0 over 100 ms and sets GONE only when the animation ends;
     * below that the view goes GONE at once. The listener is set on the view's animator, so a
     * later showView on the same view replaces it.
     */
    public void hideView(final View view) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(0.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 555 with RESULT_OK and a non-empty "edttext_path" extra replaces the
        // preview text. Any other result leaves the text as it was.
        if (requestCode == 555 && resultCode == RESULT_OK && intent != null && intent.getExtras() != null && intent.getExtras().containsKey("edttext_path")) {
            String text = intent.getStringExtra("edttext_path");
            if (text != null && text.length() != 0) {
                // An exception while setting the text is printed and the old text stays.
                try {
                    this.textView.setText(text);
                    return;
                } catch (Exception exception) {
                    System.out.println(exception.toString());
                }
            }
        }
        return;
    }

    public void onBackPressed() {
        // Backing out reports a cancel and posts no sticker.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
        // Runs after super.onBackPressed, so it is applied while the activity is already
        // finishing.
        this.fontAdapter.setSelectedPosition(1000);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done:
                // The sticker takes its id from the current time in milliseconds, its text from
                // the preview, and the colour and typeface last applied here. selectedTypeface
                // stays null until a font or a style is picked. Style 0 and opacity 100 are the
                // fixed starting values.
                TextSticker textsticker = new TextSticker();
                textsticker.setId(System.currentTimeMillis());
                textsticker.setText(this.textView.getText().toString());
                textsticker.setTextColor(this.textColor);
                textsticker.setTypeface(this.selectedTypeface);
                textsticker.setTextStyle(0);
                textsticker.setOpacity(100);
                TextEvent event = new TextEvent();
                event.setTextSticker(textsticker);
                event.post();
                // Unlike the back path, no result code is set here; the sticker reaches the caller
                // only through the posted event.
                finish();
                return;
            case R.id.llAddText:
                // Tints the add-text button; openTextEditor then closes any open panel before
                // showing the dialog.
                this.updateIconColors(R.id.llAddText);
                this.openTextEditor();
                return;
            case R.id.llFont:
                this.updateIconColors(R.id.llFont);
                // Other panels fade out first, then the font panel fades in.
                this.hideAllViews(this.fontLayout);
                this.showView(this.fontLayout);
                return;
            case R.id.tvNormal:
            case R.id.tvBold:
            case R.id.tvItalic:
            case R.id.tvBItalic:
                // The four buttons give the Typeface styles NORMAL, BOLD, ITALIC and BOLD_ITALIC
                // (0 to 3) to the preview and, through selectedTypeface, to the sticker.
                int style = Arrays.asList(R.id.tvNormal, R.id.tvBold, R.id.tvItalic, R.id.tvBItalic).indexOf(view.getId());
                // Typeface.create keeps the current family and swaps only its style, so a chosen
                // asset font stays and becomes, for example, italic. While selectedTypeface is
                // null, create uses the default family.
                this.selectedTypeface = Typeface.create(this.selectedTypeface, style);
                this.textView.setTypeface(this.selectedTypeface);
                return;
            case R.id.llTextureColor:
                // The texture panel is shown and the colour picker is opened in the same click.
                updateIconColors(R.id.llTextureColor);
                hideAllViews(textureLayout);
                showView(textureLayout);

                ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(this);

                colorPickerDialogBuilder.setTitle("Choose color");
                colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerDialogBuilder.density(12);

                // Colours picked on the wheel are ignored until ok, so the preview changes only on
                // confirm.
                colorPickerDialogBuilder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    public void onColorSelected(int selectedColor) {
                    }
                });
                colorPickerDialogBuilder.setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The shader is cleared first because a shader on the paint is drawn
                        // instead of the plain text colour, which would hide selectedColor.
                        textView.getPaint().setShader(null);
                        textView.setTextColor(selectedColor);
                        // Stored so the done button gives the sticker the same colour the preview
                        // shows.
                        textColor = selectedColor;
                    }
                });

                // Cancel keeps the previous colour.
                colorPickerDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                colorPickerDialogBuilder.build().show();

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // A transparent window background with a full-size layout lets only this layout's own
        // views draw on screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.activity = this;
        LinearLayout toolbar = this.findViewById(R.id.toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText("Add Text");
        // White, the same value textColor starts with.
        titleView.setTextColor(Color.WHITE);
        FontUtils.setTitleFont(this, titleView);

        this.doneButton = toolbar.findViewById(R.id.done);
        this.doneButton.setImageResource(R.drawable.ic_done_right);
        this.doneButton.setVisibility(View.VISIBLE);
        // Done, the three bottom buttons and the four style buttons all go to this class's
        // onClick, which switches on the view id.
        this.doneButton.setOnClickListener((View.OnClickListener) this);
        toolbar.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((Activity) TextActivity.this).onBackPressed();
            }
        });
        this.textViewLayout = (FrameLayout) this.findViewById(R.id.textviewLayout);
        this.textView = (TextView) this.findViewById(R.id.textView);
        // Tapping the preview closes any open panel and reopens the edit dialog; exceptions are
        // printed and ignored.
        this.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    TextActivity.this.hideAllViews(null);
                    TextActivity.this.openTextEditor();
                    return;
                } catch (Exception exception) {
                    System.out.println(exception.toString());
                }
            }
        });
        this.addTextButton = (LinearLayout) this.findViewById(R.id.llAddText);
        this.fontButton = (LinearLayout) this.findViewById(R.id.llFont);
        this.textureColorButton = (LinearLayout) this.findViewById(R.id.llTextureColor);
        // The three panels must be bound before openTextEditor runs below, because hideAllViews
        // reads their visibility.
        this.fontLayout = (LinearLayout) this.findViewById(R.id.llFontLayout);
        this.normalBoldLayout = (LinearLayout) this.findViewById(R.id.llNormalBoldLayout);
        this.textureLayout = (LinearLayout) this.findViewById(R.id.llTexturelayout);
        this.fontIcon = (ImageView) this.findViewById(R.id.img_font);
        this.textureIcon = (ImageView) this.findViewById(R.id.img_texture);
        this.addTextIcon = (ImageView) this.findViewById(R.id.img_txt);
        this.addTextLabel = (TextView) this.findViewById(R.id.txt_1);
        this.fontLabel = (TextView) this.findViewById(R.id.txt_2);
        this.textureLabel = (TextView) this.findViewById(R.id.txt_3);
        this.addTextButton.setOnClickListener((View.OnClickListener) this);
        this.fontButton.setOnClickListener((View.OnClickListener) this);
        this.textureColorButton.setOnClickListener((View.OnClickListener) this);

        // Fills the font list from the FontFamily string array; clearing first keeps a name from
        // appearing twice.
        this.fontNames.clear();
        Collections.addAll(fontNames, getResources().getStringArray(R.array.FontFamily));
        this.fontRecyclerView = (RecyclerView) this.findViewById(R.id.recyclerViewFont);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal scrolling, so the fonts sit in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.fontRecyclerView.setLayoutManager(linearLayoutManager);
        this.fontRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.fontAdapter = new FontAdapter(this.activity, this.fontNames);
        this.fontRecyclerView.setAdapter(this.fontAdapter);

        this.fontAdapter.setOnItemClickListener(new FontAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The font list and the adapter share the same fontNames list, so the name at position is
                // also the asset path for the clicked font. Typeface.createFromAsset throws if no
                // asset has that name.
                TextActivity.setTypeface(TextActivity.this, Typeface.createFromAsset(TextActivity.getActivity(TextActivity.this).getAssets(), TextActivity.this.fontNames.get(position)));
                TextActivity.this.textView.setTypeface(TextActivity.getTypeface(TextActivity.this));
                // selectedTypeface becomes the plain asset font, so any style picked earlier is
                // dropped until a style button is pressed again.
                TextActivity.this.selectedTypeface = TextActivity.getTypeface(TextActivity.this);
                // Marks the clicked row, and notifyDataSetChanged redraws every row so the old
                // mark is cleared too.
                TextActivity.getFontAdapter(TextActivity.this).setSelectedPosition(position);
                TextActivity.getFontAdapter(TextActivity.this).notifyDataSetChanged();
            }
        });
        // Opens the edit dialog as soon as the screen appears; the style buttons below are bound
        // after it, which is fine since the dialog does not use them.
        this.openTextEditor();

        this.normalButton = (TextView) this.findViewById(R.id.tvNormal);
        this.normalButton.setOnClickListener((View.OnClickListener) this);
        this.boldButton = (TextView) this.findViewById(R.id.tvBold);
        this.boldButton.setOnClickListener((View.OnClickListener) this);
        this.italicButton = (TextView) this.findViewById(R.id.tvItalic);
        this.italicButton.setOnClickListener((View.OnClickListener) this);
        this.boldItalicButton = (TextView) this.findViewById(R.id.tvBItalic);
        this.boldItalicButton.setOnClickListener((View.OnClickListener) this);
    }

    public void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime to collect; it may do nothing.
        System.gc();
    }

    /**
     * On API 16 and up, animates alpha to 1 over 100 ms and sets VISIBLE only when the animation
     * ends, so a GONE panel appears at that point; below that it becomes visible at once.
     */
    public void showView(final View view) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.animate().alpha(1.0f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.VISIBLE);
                }
            });
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set to this in onCreate and handed to FontAdapter and to Typeface.createFromAsset; null
     * before onCreate.
     */
    public Activity activity;
    public ImageView doneButton, fontIcon, textureIcon, addTextIcon;
    public TextView fontLabel, textureLabel, addTextLabel, normalButton, boldButton, italicButton, boldItalicButton;
    public LinearLayout fontButton, textureColorButton, addTextButton, fontLayout;

    public LinearLayout normalBoldLayout;
    public LinearLayout textureLayout;

    public RecyclerView fontRecyclerView;
    public FontAdapter fontAdapter;
    public ArrayList<String> fontNames = new ArrayList<String>();
    /**
     * The asset font from the list with any style applied; read by the done button and by the next
     * style change. Null until a font or style is chosen.
     */
    public Typeface selectedTypeface;
    public TextView textView;
    public FrameLayout textViewLayout;
    /**
     * -1 is 0xFFFFFFFF, opaque white in ARGB. Only the colour picker's ok button changes it.
     */
    public int textColor = -1;
    /**
     * The last font loaded from assets, without a style; written and read only by the font-list
     * listener.
     */
    public Typeface typeface;

}
