/*
 * Dialog button handler that turns the text typed into an EditText into a directory, based on
 * option: under the app's internal files directory, under its external files directory, or as a
 * full path. If the target needs the external storage write permission and it is missing, the
 * directory is parked in settings.pendingFile and the permission is requested (API 23 and up), or
 * a toast is shown on older versions. Otherwise the directory is passed to settings.apply.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

public class StorageDirClickListener implements DialogInterface.OnClickListener {
    public final SubdirectoryPromptListener listener;
    public final EditText input;

    /**
     * 0 means the internal files directory, 1 the external app files directory, and 2 the typed
     * text as an absolute path; any other value throws in onClick.
     */
    public final int option;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String name;
        File newDir;
        // Set only by option 1, or by option 2 when the path matches; it decides whether the
        // write-permission check runs.
        boolean isRootDir = false;

        EditText editText = this.input;
        if (editText == null) {
            new CoordinateSender().fail(-8, true);
            return;
        }

        name = editText.getText().toString();

        switch (this.option) {
            case 0:
                // Example: the typed name maps gives <filesDir>/maps. The name is appended as
                // typed, so empty text resolves to the files directory itself.
                StringBuilder sb = new StringBuilder();
                Activity activity = AppContext.activity;
                if (activity == null) {
                    new ByteGuard().fail((byte) 4, (byte) 5);
                    return;
                }
                File filesDir = activity.getFilesDir();
                if (filesDir == null) {
                    new ByteScrambler2().verify((byte) 3, (byte) 6);
                    return;
                }
                String fileAbsolutePath = filesDir.getAbsolutePath();

                if (sb == null) {
                    new MediaHelper().fail();
                    return;
                }
                sb.append(fileAbsolutePath);
                if (sb == null) {
                    new GuildExpulsionAdapter().getItemId(7);
                    return;
                }
                sb.append("/");
                if (sb == null) {
                    new KeyTableCipher().fail((byte) 0, (byte) 2);
                    return;
                }
                sb.append(name);
                if (sb == null) {
                    new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(0xfffffff9));
                    return;
                }
                String pathName = sb.toString();
                newDir = new File(pathName);
                break;
            case 1:
                StringBuilder sb2 = new StringBuilder();
                Activity activity2 = AppContext.activity;
                if (activity2 == null) {
                    new ByteCipher().verify((byte) 5, (byte) 6);
                    return;
                }
                // This returns null when external storage is unavailable, which ends the click
                // with nothing applied.
                File externalFilesDir = activity2.getExternalFilesDir(null);
                if (externalFilesDir == null) {
                    new IntRecord().isVariable();
                    return;
                }
                String extPath = externalFilesDir.getAbsolutePath();

                if (sb2 == null) {
                    new UnitInteractionHandler().fail(-25927L);
                    return;
                }
                sb2.append(extPath);
                if (sb2 == null) {
                    new ByteCipherTransform().fail((byte) 2, (byte) 4);
                    return;
                }
                sb2.append("/");
                if (sb2 == null) {
                    new ActivityHelper2().onStop();
                    return;
                }
                sb2.append(name);
                if (sb2 == null) {
                    new AlphaHelper2().setAlpha(-8);
                    return;
                }
                String pathExternalName = sb2.toString();
                newDir = new File(pathExternalName);
                // Paths under the external app directory always go through the permission check.
                isRootDir = true;
                break;
            case 2:
                File absRootFolder = Environment.getExternalStorageDirectory();
                if (absRootFolder == null) {
                    Object o = new Object();
                    new ObjectHelper<>().equals(o);
                    return;
                }
                String absPathStr = absRootFolder.getAbsolutePath();

                if (name == null) {
                    byte[] o = new byte[2];
                    new LuaUndumper().undump(o);
                    return;
                }
                // This is a contains test, not a prefix test: the root path appearing anywhere in
                // the text triggers the check (root /a inside /b/a/c counts), while text without
                // it skips the check.
                isRootDir = name.contains(absPathStr);

                newDir = new File(name);
                break;
            default:
                // Options outside 0 to 2 end in a NullPointerException from throw null, after
                // logging.
                DebugLog2.log("Unexpected choise");
                throw null;
        }

        // Settings are reached through listener.host; a null value throws here, before any
        // permission work.
        SettingsFragment settings = listener.host.settings;

        Objects.requireNonNull(settings);
        // Check external storage write permission
        if (isRootDir) {
            if (PermissionUtil.check(AppContext.activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // On API 23 and up, the directory waits in pendingFile while the permission is
                // requested with request code 1; nothing is applied here.
                if (Build.VERSION.SDK_INT >= 23) {
                    settings.pendingFile = newDir;
                    Activity permissionActivity = AppContext.activity;
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (permissionActivity == null) {
                        new ErrorCodeReporter().fail();
                        return;
                    }
                    permissionActivity.requestPermissions(permissions, 1);
                    return;
                }
                // Below API 23 the permission cannot be requested at run time, so the user only
                // gets a long toast and nothing is applied.
                Context toastContex = AppContext.activity;
                String toastText = "Your have no permission to write to external storage.";
                Toast toast = Toast.makeText(toastContex,
                        toastText,
                        Toast.LENGTH_LONG);
                if (toast == null) {
                    new TransformTarget().setPivotX(Float.intBitsToFloat(0xfffffffc));
                } else {
                    toast.show();
                }
                return;
            }
        } else if (settings == null) {
            new ActionHelper().fail((byte) 1, (byte) 3);
            return;
        }
        // Reached when no check was needed or the permission is already granted.
        settings.apply(newDir);
    }

    /**
     * i is stored as option and picks the directory base in onClick.
     */
    public StorageDirClickListener(SubdirectoryPromptListener listener, EditText input, int i) {
        this.listener = listener;
        this.input = input;
        this.option = i;
    }
}
