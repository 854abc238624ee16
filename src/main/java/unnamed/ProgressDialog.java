/*
 * Shows a dialog with an indeterminate spinner and a percentage label. The constructor builds the
 * views at once: it inflates the layout, sets the window width from DisplayHelper, installs a
 * SpinnerDrawable and starts the label at 0%.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.birthday.videomaker.R;

public class ProgressDialog extends Dialog {

    public ProgressBar spinner;
    public TextView progressText;

    public ProgressDialog(Context context) {
        super(context, R.style.DialogStyle);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.record_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayHelper.getDialogWidth();
        window.setAttributes(layoutParams);
        spinner = findViewById(R.id.spin_kit);
        SpinnerDrawable drawable = new SpinnerDrawable();
        spinner.setIndeterminateDrawable(drawable);
        progressText = findViewById(R.id.record_text_view);
        progressText.setText("0%");
    }

    /**
     * Only the label changes; the spinner stays indeterminate, and no range check is made, so 150
     * shows as 150%.
     */
    public void setProgress(int progress) {
        progressText.setText(progress + "%");
    }
}
