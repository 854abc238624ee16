package unnamed;

import com.google.android.gms.internal.ads.zzdqz;

/**
 * Stand-in for the ad SDK's task factory.
 */
public interface TaskFactory {
    TaskBuilder newTask(zzdqz name, Object input);
}
