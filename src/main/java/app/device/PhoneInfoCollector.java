package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the installed app shown to the user. */
public class PhoneInfoCollector {

    private final Context context;

    public PhoneInfoCollector(Context context) {
        this.context = context;
    }

    /** The versionName of this app. */
    public String getAppVersion() throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException to the caller, while VersionHelper returns 0 for the same
        // lookup.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
