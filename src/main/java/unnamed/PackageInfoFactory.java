/*
 * Factory whose get call pulls an ApplicationInfo and a PackageInfo from its two providers and
 * wraps them in a new AppInfoHolder. The static create and createInfo methods build the factory or
 * the holder directly.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import javax.inject.Provider;

public final class PackageInfoFactory implements Factory {
    public final Provider<ApplicationInfo> appInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;

    public PackageInfoFactory(Provider<ApplicationInfo> appInfoProvider, Provider<PackageInfo> packageInfoProvider) {
        this.appInfoProvider = appInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public final Object get() {
        // Each call asks both providers again and builds a new holder; nothing is cached here.
        return createInfo(this.appInfoProvider.get(), this.packageInfoProvider.get());
    }

    public static PackageInfoFactory create(Provider<ApplicationInfo> appInfoProvider, Provider<PackageInfo> packageInfoProvider) {
        return new PackageInfoFactory(appInfoProvider, packageInfoProvider);
    }

    public static AppInfoHolder createInfo(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
        return new AppInfoHolder(applicationInfo, packageInfo);
    }
}
