package com.app.photovideomakerex.googlead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.birthday.videomaker.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.AdLoader;
import unnamed.j00;
import unnamed.q00;

/**
 * Hosts at most one native ad view at a time. Size and margin setters only take effect the next
 * time an ad is populated.
 */
public class GoogleNativeAdView extends RelativeLayout {
    public interface Callback {
        void onAdPopulated();
    }

    public AdLoader adLoader;
    public Callback callback;
    public int height;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;

    /**
     * Builds the unified native layout. A null ad does nothing: the current views stay and the
     * callback is not fired.
     */
    public void populateNativeAd(q00 nativeAdData) {
        if (nativeAdData != null) {
            // Clears the previous ad so repeated loads or refreshes don't stack views.
            removeAllViews();
            UnifiedNativeAdView inflate = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);
            // A positive height gives full parent width, a fixed height and the stored margins.
            // Otherwise the inflated layout's own params apply.
            if (this.height > 0) {
                LayoutParams layoutParams = new LayoutParams(-1, this.height);
                layoutParams.leftMargin = this.marginLeft;
                layoutParams.topMargin = this.marginTop;
                layoutParams.rightMargin = this.marginRight;
                layoutParams.bottomMargin = this.marginBottom;
                addView(inflate, layoutParams);
            } else {
                addView(inflate);
            }
            inflate.setIconView(inflate.findViewById(R.id.unified_app_icon_view));
            inflate.setHeadlineView(inflate.findViewById(R.id.unified_headline_view));
            inflate.setBodyView(inflate.findViewById(R.id.unified_ad_body));
            inflate.setCallToActionView(inflate.findViewById(R.id.unified_call_to_action_view));
            inflate.setStarRatingView(inflate.findViewById(R.id.unified_ad_stars));
            inflate.setPriceView(inflate.findViewById(R.id.unified_ad_price));
            // The icon is GONE (8) when f() or its drawable is null, so its space collapses. The
            // other optional fields use INVISIBLE (4) and keep their slot.
            j00.b image = nativeAdData.f();
            if (image != null) {
                Drawable drawable = image.a();
                if (drawable != null) {
                    ((ImageView) inflate.getIconView()).setImageDrawable(drawable);
                } else {
                    inflate.getIconView().setVisibility(8);
                }
            } else {
                inflate.getIconView().setVisibility(8);
            }
            ((TextView) inflate.getHeadlineView()).setText(nativeAdData.e());
            if (nativeAdData.c() == null) {
                inflate.getBodyView().setVisibility(4);
            } else {
                inflate.getBodyView().setVisibility(0);
                ((TextView) inflate.getBodyView()).setText(nativeAdData.c());
            }
            if (nativeAdData.i() == null) {
                inflate.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) inflate.getStarRatingView()).setRating(nativeAdData.i().floatValue());
                inflate.getStarRatingView().setVisibility(0);
            }
            if (nativeAdData.h() == null) {
                inflate.getPriceView().setVisibility(4);
            } else {
                inflate.getPriceView().setVisibility(0);
                ((TextView) inflate.getPriceView()).setText(nativeAdData.h());
            }
            // The body gets two lines only when both i() and h() are null, since neither the
            // rating nor the price row is shown.
            if (nativeAdData.i() == null && nativeAdData.h() == null) {
                ((TextView) inflate.getBodyView()).setMaxLines(2);
            } else {
                ((TextView) inflate.getBodyView()).setMaxLines(1);
            }
            ((Button) inflate.getCallToActionView()).setText(nativeAdData.d());
            // The asset views are all assigned before the ad object is set on the view, and the
            // callback fires only after that.
            inflate.setNativeAd(nativeAdData);
            Callback callback = this.callback;
            if (callback != null) {
                callback.onAdPopulated();
            }
        }
    }

    /**
     * Same flow as populateNativeAd but uses the admob_unified layout with a MediaView and an
     * advertiser view. Body and price are not filled here.
     */
    public void populateAdmobAd(q00 nativeAdData) {
        if (nativeAdData != null) {
            removeAllViews();
            UnifiedNativeAdView inflate = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.admob_unified, this, false);
            if (this.height > 0) {
                LayoutParams layoutParams = new LayoutParams(-1, this.height);
                layoutParams.leftMargin = this.marginLeft;
                layoutParams.topMargin = this.marginTop;
                layoutParams.rightMargin = this.marginRight;
                layoutParams.bottomMargin = this.marginBottom;
                addView(inflate, layoutParams);
            } else {
                addView(inflate);
            }
            inflate.setMediaView((MediaView) inflate.findViewById(R.id.ad_media));
            inflate.setIconView(inflate.findViewById(R.id.ad_app_icon));
            inflate.setHeadlineView(inflate.findViewById(R.id.ad_headline));
            inflate.setAdvertiserView(inflate.findViewById(R.id.ad_advertiser));
            inflate.setCallToActionView(inflate.findViewById(R.id.ad_call_to_action));
            inflate.setStarRatingView(inflate.findViewById(R.id.ad_stars));
            j00.b image = nativeAdData.f();
            if (image != null) {
                Drawable drawable = image.a();
                if (drawable != null) {
                    ((ImageView) inflate.getIconView()).setImageDrawable(drawable);
                } else {
                    inflate.getIconView().setVisibility(8);
                }
            } else {
                inflate.getIconView().setVisibility(8);
            }
            ((TextView) inflate.getHeadlineView()).setText(nativeAdData.e());
            if (nativeAdData.b() == null) {
                inflate.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) inflate.getAdvertiserView()).setText(nativeAdData.b());
                inflate.getAdvertiserView().setVisibility(0);
            }
            if (nativeAdData.i() == null) {
                inflate.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) inflate.getStarRatingView()).setRating(nativeAdData.i().floatValue());
                inflate.getStarRatingView().setVisibility(0);
            }
            // Unlike the other layout, the call-to-action button is hidden (INVISIBLE) when d() is
            // null.
            if (nativeAdData.d() == null) {
                inflate.getCallToActionView().setVisibility(4);
            } else {
                inflate.getCallToActionView().setVisibility(0);
                ((Button) inflate.getCallToActionView()).setText(nativeAdData.d());
            }
            inflate.setNativeAd(nativeAdData);
            Callback callback = this.callback;
            if (callback != null) {
                callback.onAdPopulated();
            }
        }
    }

    public GoogleNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The loader is kept so refreshAd and onDetachedFromWindow can reach it later.
     * useUnifiedLayout picks which layout each loaded ad is populated into.
     */
    public void loadAd(AdLoader adLoader, final boolean useUnifiedLayout) {
        try {
            this.adLoader = adLoader;
            adLoader.load(new AdLoader.AdLoadListener() {
                @Override
                public void onAdLoaded(q00 nativeAdData) {
                    try {
                        if (useUnifiedLayout) {
                            GoogleNativeAdView.this.populateNativeAd(nativeAdData);
                        } else {
                            GoogleNativeAdView.this.populateAdmobAd(nativeAdData);
                        }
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
     * This and the other size setters only store values. Nothing is re-laid out until the next
     * populate call.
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

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Does nothing until loadAd has stored a loader.
     */
    public void refreshAd() {
        try {
            AdLoader adLoader = this.adLoader;
            if (adLoader != null) {
                adLoader.refresh();
            }
        } catch (Exception e) {
            Log.i("eeeeeeeeee", e.toString());
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDetachedFromWindow() {
        // The loader is destroyed whenever the view leaves the window, but the field still holds
        // it.
        super.onDetachedFromWindow();
        try {
            AdLoader adLoader = this.adLoader;
            if (adLoader != null) {
                adLoader.destroy();
            }
        } catch (Exception ignored) {
        }
    }
}
