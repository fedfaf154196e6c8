package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.FontsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks a font provider for the files of a requested font: finds the provider, checks its
 * signature against the request's certificates and queries it.
 */
public class FontProviderApi {

    public static FontFamilyResult fetch(Context context, LoadConfig request, CancellationSignal signal)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(request.authority, 0);
        if (info == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + request.authority);
        }
        if (!info.packageName.equals(request.packageName)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + request.authority
                    + ", but package was not " + request.packageName);
        }
        if (!isSignedBy(pm.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES), request.certificates)) {
            return new FontFamilyResult(1, null);
        }
        return new FontFamilyResult(0, query(context, request, info.authority, signal));
    }

    /** True when the package's signatures equal one of the certificate sets (or none is asked). */
    public static boolean isSignedBy(PackageInfo packageInfo, List<List<byte[]>> certificates) {
        if (certificates == null || certificates.isEmpty()) {
            return true;
        }
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return false;
        }
        for (List<byte[]> set : certificates) {
            if (set.size() != signatures.length) {
                continue;
            }
            boolean all = true;
            for (Signature signature : signatures) {
                boolean found = false;
                for (byte[] cert : set) {
                    if (Arrays.equals(cert, signature.toByteArray())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    public static UriSource[] query(Context context, LoadConfig request, String authority, CancellationSignal signal) {
        ArrayList<UriSource> result = new ArrayList<>();
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        Uri fileBaseUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath("file").build();
        String[] projection = {
                FontsContract.Columns._ID, FontsContract.Columns.FILE_ID, FontsContract.Columns.TTC_INDEX,
                FontsContract.Columns.VARIATION_SETTINGS, FontsContract.Columns.WEIGHT,
                FontsContract.Columns.ITALIC, FontsContract.Columns.RESULT_CODE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, "query = ?",
                new String[] {request.query}, null, signal)) {
            if (cursor == null) {
                return new UriSource[0];
            }
            int resultCodeColumn = cursor.getColumnIndex(FontsContract.Columns.RESULT_CODE);
            int idColumn = cursor.getColumnIndex(FontsContract.Columns._ID);
            int fileIdColumn = cursor.getColumnIndex(FontsContract.Columns.FILE_ID);
            int ttcIndexColumn = cursor.getColumnIndex(FontsContract.Columns.TTC_INDEX);
            int weightColumn = cursor.getColumnIndex(FontsContract.Columns.WEIGHT);
            int italicColumn = cursor.getColumnIndex(FontsContract.Columns.ITALIC);
            while (cursor.moveToNext()) {
                int resultCode = resultCodeColumn != -1 ? cursor.getInt(resultCodeColumn) : 0;
                int ttcIndex = ttcIndexColumn != -1 ? cursor.getInt(ttcIndexColumn) : 0;
                Uri fileUri = fileIdColumn == -1
                        ? ContentUris.withAppendedId(uri, cursor.getLong(idColumn))
                        : ContentUris.withAppendedId(fileBaseUri, cursor.getLong(fileIdColumn));
                int weight = weightColumn != -1 ? cursor.getInt(weightColumn) : 400;
                boolean italic = italicColumn != -1 && cursor.getInt(italicColumn) == 1;
                result.add(new UriSource(fileUri, ttcIndex, weight, italic, resultCode));
            }
        }
        return result.toArray(new UriSource[0]);
    }
}
