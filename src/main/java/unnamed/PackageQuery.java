/*
 * Reads a package's signing certificates through PackageManager.getPackageInfo with GET_SIGNATURES
 * and returns the signatures array of the resulting PackageInfo.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.List;

public class PackageQuery {

    /**
     * An unknown package name surfaces as NameNotFoundException from getPackageInfo, which this
     * method passes on to its caller.
     */
    public Signature[] getSignatures(PackageManager manager, String name) throws PackageManager.NameNotFoundException {
        if (manager == null) {
            new SettingsPanel().refreshView();
            return new Signature[5];
        }
        PackageInfo packageInfo = manager.getPackageInfo(name, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    public List<ResolveInfo> queryIntent(PackageManager manager, Intent intent, int flags) {
        throw new NullPointerException();
    }

    public ProviderInfo getProvider(ResolveInfo resolveInfo) {
        throw new NullPointerException();
    }
}
