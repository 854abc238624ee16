/*
 * Runs one step of the mixing progress loop. It reads the elapsed time from its RecordCallback,
 * maps it into the 80 to 100 range, pushes it to the controller, and reposts itself through the
 * callback while mixing is still running and the dialog is visible.
 */
package unnamed;

public class ProgressTicker implements Runnable {

    public final RecordCallback callback;

    public ProgressTicker(RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // With step 30 and 15 ms elapsed, 15/30*100*0.2 = 10, giving 90. At 30 ms it reaches 100.
        long current = System.currentTimeMillis();
        // the mixing phase fills the last 20 percent of the progress
        int progress = (int) ((float) (current - callback.startTime) / callback.step * 100 * 0.2f) + 80;

        if (progress > 100) {
            progress = 100;
        }

        callback.controller.setProgress(progress);

        // Rescheduling stops at 100, after finish, or once the dialog or the activity is gone, so
        // the chain ends by itself.
        if (progress < 100 && !callback.finished && RecordController.progressDialog!=null && RecordController.progressDialog.isShowing()&&!callback.controller.host.getActivity().isFinishing()) {
            callback.scheduleTick();
        }
    }
}
