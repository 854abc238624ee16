/*
 * Holds tick gravity, progress, enabled state, index and label; the constructor sets nothing, so
 * fields keep Java defaults.
 */
package unnamed;

import com.app.photovideomakerex.TickSeekBar.TickSeekBar;

public class TickConfig {
    public int gravity;

    public float progress;

    public boolean enabled;

    public int tickIndex;


    public TickConfig(TickSeekBar seekBar) {
    }


    public String label;
}
