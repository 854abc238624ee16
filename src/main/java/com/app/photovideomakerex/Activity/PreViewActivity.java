/*
 * Runs the preview-and-edit screen of the video maker. onCreate lays out the views, sends clicks
 * on the back, save and show-layout views to ClickListener, registers with the event bus, creates
 * the presenter, and starts loading an interstitial ad. Editor events arrive through the
 * @Subscribe methods and are passed unchanged to the matching presenter handler. Lifecycle
 * callbacks are forwarded to the presenter in the same way. The presenter calls back through the
 * PreviewView methods to add or remove stickers, set or clear the frame, and show or hide the play
 * icon.
 */
package com.app.photovideomakerex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.RecordView.view.ShowView;
import com.app.photovideomakerex.view.EmoticonStickerView;
import com.app.photovideomakerex.view.TextStickerView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.BusRegistry;
import unnamed.CacheUtils;
import unnamed.CropEvent;
import unnamed.EditMenuCallback;
import unnamed.EditMenuFragment;
import unnamed.EmoticonActiveEvent;
import unnamed.EmoticonTransferEvent;
import unnamed.EmoticonView;
import unnamed.FilterEvent;
import unnamed.FrameEvent;
import unnamed.InterstitialAd;
import unnamed.MusicSelectedEvent;
import unnamed.ParamHolder;
import unnamed.PreviewPresenter;
import unnamed.PreviewView;
import unnamed.RecordController;
import unnamed.ShowRecorder;
import unnamed.TextActiveEvent;
import unnamed.TextEvent;
import unnamed.TextStickerView2;
import unnamed.TextTransferEvent;
import unnamed.TimeEvent;
import unnamed.TransitionEvent;

public class PreViewActivity extends BaseActivity implements PreviewView, EditMenuCallback {

    /**
     * One listener is shared by the back, save and show-layout views. ClickListener hides the edit
     * menu, then passes the clicked view's id and the interstitial ad to presenter.handleClick, so
     * the presenter tells the views apart by id alone.
     */
    public View.OnClickListener clickListener = new ClickListener(this);
    public PreviewPresenter presenter;
    // Makes the show layout square, using its smaller side
    public Runnable squareRunnable = new Runnable() {
        @Override
        public void run() {
            // The smaller side wins, so the square always fits. For example, a 1080 x 1400 layout
            // becomes 1080 x 1080.
            int size = Math.min(showLayout.getWidth(), showLayout.getHeight());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) showLayout.getLayoutParams();
            lp.width = size;
            lp.height = size;
            showLayout.setLayoutParams(lp);
        }
    };
    public ImageView backView;
    public ImageView saveView;
    public RelativeLayout showLayout;
    public ShowView showView;
    public TextStickerView textStickerView;
    public EmoticonStickerView emoticonStickerView;
    public ImageView frameView;
    public ImageView playView;
    public InterstitialAd interstitialAd;
    public LinearLayout linearLayout;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass any Context, including a non-activity one such as
     * the application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PreViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Views must exist before the presenter is created, because the presenter is given this
     * activity as its view. Both steps finish inside onCreate, before any click or touch can reach
     * hideEditMenu, which dereferences presenter.
     */
    public final void setup() {
        initViews();
        initPresenter();
    }

    public final void initViews() {
        // The layout has to be inflated first, because each findViewById below looks inside it.
        setContentView(R.layout.activity_preview);
        backView = (ImageView) findViewById(R.id.back_view);
        backView.setOnClickListener(clickListener);
        saveView = (ImageView) findViewById(R.id.save_view);
        saveView.setOnClickListener(clickListener);
        showLayout = (RelativeLayout) findViewById(R.id.show_layout);
        showLayout.setOnClickListener(clickListener);
        // Posting delays the squaring until after the first layout pass, when getWidth and
        // getHeight return real sizes instead of 0.
        showLayout.post(squareRunnable);

        showView = (ShowView) findViewById(R.id.show_view);
        textStickerView = (TextStickerView) findViewById(R.id.text_sticker_view);
        emoticonStickerView = (EmoticonStickerView) findViewById(R.id.emoticon_sticker_view);
        frameView = (ImageView) findViewById(R.id.frame_view);
        playView = (ImageView) findViewById(R.id.play_view);
        linearLayout = (LinearLayout) findViewById(R.id.lin);

        // The edit menu fragment gets this activity as its EditMenuCallback, so its onTabClicked
        // and onOpenEditor calls land in the methods near the end of this class.
        replaceFragment(R.id.edit_menu_fragment, EditMenuFragment.newInstance(this), "EDIT_MENU_FRAGMENT");
        // Touches that reach the fragment container itself hide the edit menu. Returning true
        // consumes the whole gesture.
        findViewById(R.id.edit_menu_fragment).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideEditMenu();
                return true;
            }
        });

        // The view with id lin handles touches the same way: each one reaching it hides the edit
        // menu and is consumed.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideEditMenu();
                return true;
            }
        });
    }

    public final void initPresenter() {
        Log.i(PhotoVideoApplication.getAppInstance().appTag, "evetbussssssss");
        // Registration is what lets the @Subscribe methods receive events. onDestroy undoes it.
        BusRegistry.register(this);
        presenter = new PreviewPresenter(this);
        presenter.attach();
    }

    @Override
    public void hidePlayView() {
        playView.setVisibility(View.GONE);
    }

    @Override
    public void setFrameImage(String framePath) {
        Glide.with(getApplicationContext())
                .load("file:///android_asset/" + framePath)
                .into(frameView);
    }

    @Override
    public void showPlayView() {
        playView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecorder(ShowRecorder recorder) {
        showView.setShowRecorder(recorder);
    }

    @Override
    public int getShowWidth() {
        // This is the layout's current width, so it is 0 if called before the first layout pass.
        return showLayout.getWidth();
    }

    @Override
    public void addEmoticonView(EmoticonView emoticonView) {
        emoticonStickerView.addView(emoticonView);
    }

    @Override
    public void removeTextView(TextStickerView2 textStickerView2) {
        textStickerView.removeView(textStickerView2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen stays on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setup();

        // The ad starts loading here, so it may be ready by the time a click hands it to the
        // presenter.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_full));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * ThreadMode.MAIN delivers each bus event on the UI thread, so every presenter handler here
     * may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCropEvent(CropEvent event) {
        presenter.handleCrop(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is unregistered before the presenter is detached, so no further bus event
        // reaches a detached presenter. Image memory and CacheUtils are then cleared.
        BusRegistry.unregister(this);
        presenter.detach();
        Glide.get(this).clearMemory();
        CacheUtils.clear();
        // The recording progress dialog is a static field, so it can outlive this activity. It is
        // dismissed here only if it exists and is showing.
        if (RecordController.progressDialog != null && RecordController.progressDialog.isShowing()) {
            RecordController.progressDialog.dismiss();
        }
        System.gc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoticonActiveEvent(EmoticonActiveEvent event) {
        presenter.handleEmoticonActive(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoticonEvent(ParamHolder event) {
        presenter.handleEmoticon(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoticonTransferEvent(EmoticonTransferEvent event) {
        presenter.handleEmoticonTransfer(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        presenter.handleFilter(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrameEvent(FrameEvent event) {
        presenter.handleFrame(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicSelectedEvent event) {
        presenter.handleMusic(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, resume and stop are forwarded after the superclass call, so the presenter sees
        // each state only once the activity has entered it.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextActiveEvent(TextActiveEvent event) {
        presenter.handleTextActive(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextEvent(TextEvent event) {
        presenter.handleText(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextTransferEvent(TextTransferEvent event) {
        presenter.handleTextTransfer(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEvent(TimeEvent event) {
        presenter.handleTime(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransitionEvent(TransitionEvent event) {
        presenter.handleTransition(event);
    }

    @Override
    public void removeEmoticonView(EmoticonView emoticonView) {
        emoticonStickerView.removeView(emoticonView);
    }

    @Override
    public void clearFrame() {
        // A null bitmap removes whatever frame image was shown.
        frameView.setImageBitmap(null);
    }

    @Override
    public void hideEditMenu() {
        // The edit menu's visibility is owned by the presenter's editMenuController. This method
        // and onTabClicked only forward to it.
        presenter.editMenuController.hide();
    }

    @Override
    public void addTextView(TextStickerView2 textStickerView2) {
        textStickerView.addView(textStickerView2);
    }

    @Override
    public void onTabClicked() {
        presenter.editMenuController.show();
    }

    @Override
    public void onOpenEditor() {
        // Opening an editor hides the menu, just as a click or a touch outside it does.
        hideEditMenu();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
