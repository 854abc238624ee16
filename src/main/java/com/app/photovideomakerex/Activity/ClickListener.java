package com.app.photovideomakerex.Activity;

import android.view.View;

public class ClickListener implements View.OnClickListener {

    private final PreViewActivity activity;

    public ClickListener(PreViewActivity preViewActivity) {
        this.activity = preViewActivity;
    }

    // Hands the click over to a worker thread, which posts the handling back to the UI thread
    @Override
    public void onClick(final View view) {
        // runOnUiThread called from this worker thread always posts, so handling runs after the
        // current click dispatch has returned, never inside it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideEditMenu();
                        activity.presenter.handleClick(view.getId(), activity.interstitialAd);
                    }
                });
            }
        }).start();
    }
}
