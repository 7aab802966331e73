package ir.valmelio.filmozaban.ref;

import android.content.Context;
import android.content.pm.PackageManager;

public class StoragePaths {

    /**
     * The app's private files folder, ending in "/".
     */
    public static String getBasePath(Context context) {
        // The trailing "/" lets callers append a file name directly.
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * The installed version code, as the manifest gives it.
     */
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 ask for no extra package data; only versionCode is read.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
