/*
 * Menu fragment that lists text overlays in a container and opens TextActivity to add one. Once
 * the activity is created, it binds the add button, registers with BusRegistry and builds a
 * TextViewManager, which calls back into addTextView and removeTextView. Text add, activate and
 * remove events then arrive on the main thread and go to that manager, until onDestroy unregisters
 * the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.TextActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextEditorFragment extends BaseMenuFragment implements TextViewHost {

    public LinearLayout addTextButton, textContainer;
    public TextViewManager textManager;

    public View.OnClickListener addTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The static listener from newInstance is notified first, so newInstance must have set
            // it before this click.
            listener.onOpenEditor();
            Intent intent = new Intent(getContext(), TextActivity.class);
            // If a TextActivity is already in the task, the activities above it are closed and it
            // receives the intent through onNewIntent instead of being created again.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    };


    @Override
    public int getIconResId() {
        return R.drawable.ic_text_selector;
    }

    public static EditMenuCallback listener;
    /**
     * The callback is static, so every instance shares it and each newInstance call replaces it.
     */
    public static TextEditorFragment newInstance(EditMenuCallback callback)
    {
        listener = callback;
        return new TextEditorFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated layout that bindAddButton
        // searches.
        initViews();
    }

    public final void initViews() {
        bindAddButton();
        setupTextManager();
    }

    public final void bindAddButton() {
        addTextButton = getView().findViewById(R.id.ll_text_add);
        textContainer = getView().findViewById(R.id.ll_text_list);
        addTextButton.setOnClickListener(addTextClickListener);
    }

    public final void setupTextManager() {

        // Needed for the @Subscribe text events below to arrive; undone in onDestroy.
        BusRegistry.register(this);

        // The manager gets this fragment as its host, so its views land in textContainer, which
        // bindAddButton must set first.
        this.textManager = new TextViewManager(this);
    }

    @Override
    public void addTextView(View view) {
        textContainer.addView(view);
    }

    @Override
    public void removeTextView(View view) {
        textContainer.removeView(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextEvent(TextEvent tEvent)
    {
        this.textManager.addText(tEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextActiveEvent(TextActiveEvent tEvent)
    {
        this.textManager.activateText(tEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextRemoveEvent(TextRemoveEvent event)
    {
        this.textManager.removeText(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.unregister(this);
    }
}
