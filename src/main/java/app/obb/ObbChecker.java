/*
 * Checks whether the expansion file for the app's current version is readable in a given
 * directory, by building the name main.<versionCode>.<packageName>.obb and trying to open it. The
 * context passed to the constructor supplies both the package name and the version code.
 */
package app.obb;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ObbChecker {
    public boolean hasObb(File file) {
        if (file == null) {
            return false;
        }

        String obbPath = file.getAbsolutePath() + File.separator;

        // If the package lookup fails, the version stays 0 and the name looked for becomes
        // main.0.<packageName>.obb.
        int VerCode = 0;
        try {
            VerCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {

        }

        obbPath += ("main." + VerCode + "." + context.getPackageName() + ".obb");

        boolean exists = false;
        if (null != obbPath) {
            try {
                // The file counts as present once it can be opened for reading
                BufferedReader in = new BufferedReader(new FileReader(obbPath));
                exists = true;
                in.close();
            } catch (IOException e) {
            }
        }

        return exists;
    }

    public Context context;

    public ObbChecker(Context context) {
        this.context = context;
    }

}
