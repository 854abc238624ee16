package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Stand-in for the ad SDK's app info.
 */
public class AppInfoHolder {
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public AppInfoHolder(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
    }
}
