package org.sytanix.mobilbagis.model.response;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import app.model.ForceUpdateLevel;

/**
 * The app versions the server still accepts: below forceVersion the app must update, below
 * latestVersion it may. Both are version codes; 0 or a missing value asks for nothing.
 */
public class ForceUpdateResponse extends BaseResponse {
    private int forceVersion;
    private int latestVersion;

    /**
     * Compares the installed version code with the two limits. If the version cannot be read, no
     * update is asked for.
     */
    public ForceUpdateLevel getAppUpdateType(Context context) {
        long versionCode;
        try {
            // The long version code is read, so the major part counts too.
            versionCode = PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return ForceUpdateLevel.NO_UPDATE;
        }

        // This check runs first, so a version below both limits gets FORCE_UPDATE. With force 42
        // and latest 45, version 40 gives FORCE_UPDATE and 43 gives OPTIONAL_UPDATE.
        if (versionCode < forceVersion)
            return ForceUpdateLevel.FORCE_UPDATE;
        if (versionCode < latestVersion)
            return ForceUpdateLevel.OPTIONAL_UPDATE;
        return ForceUpdateLevel.NO_UPDATE;
    }
}
