/*
 * Receives start and finish from the AudioMixer and drives the mixing part of the progress dialog.
 * start records the step and start time and, when music is set, begins the ProgressTicker chain.
 * finish sets the flag that ends the chain, dismisses the dialog, and either completes the
 * recording or shows the failure toast.
 */
package unnamed;

import android.util.Log;

public class RecordCallback implements AudioMixer.MixerCallback {

    public final RecordController controller;

    /**
     * Read by ProgressTicker. It is set true in finish, so a pending tick stops rescheduling.
     */
    public boolean finished;
    public int step;
    public long startTime;

    public RecordCallback(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public void start() {

        finished = false;

        if (controller.music != null) {
            // step is 10% of videoDuration, in milliseconds. For example, a 300 ms video gives 30,
            // so the ticker reaches 100 after about 30 ms.
            step = (int)(controller.videoDuration * 0.1f);
            startTime = System.currentTimeMillis();

            scheduleTick();
        }
    }

    @Override
    public void finish(boolean success) {

        finished = true;

        controller.dismissProgress();

        if (success) {
            controller.onRecordFinished();
        } else {
            Log.i("gettttttttttttt","enterrrrr into else part");
            controller.showFailureToast();
        }
    }

    public void scheduleTick() {
        // Each tick runs on the controller's Handler 100 ms later. ProgressTicker calls back here
        // to continue the chain.
        controller.handler.postDelayed(new ProgressTicker(this), 100);
    }
}
