package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's bundled copy of androidx's ComponentActivity: an Activity whose lifecycle entry points
 * can be called from outside and which keeps its renamed members.
 */
public class ComponentActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Renamed member; the copy keeps only its shape, its body is not known. */
    public void _̭̿̐() {
    }

    /** Renamed member; the copy keeps only its shape, its body is not known. */
    public void _̱͇̕() {
    }

    /** Renamed member; the copy keeps only its shape, its body is not known. */
    public void _͉͘ۦ() {
    }
}
