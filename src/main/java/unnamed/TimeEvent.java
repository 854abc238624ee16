/*
 * Bus event carrying one image duration in milliseconds, set when built.
 */
package unnamed;

/**
 * How long each image shows, in milliseconds.
 */
public class TimeEvent extends BusEvent {
    public int time;

    public TimeEvent(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
