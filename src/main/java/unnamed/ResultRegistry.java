/*
 * Maps integer request codes to string keys and routes incoming activity results to a registered
 * callback, or stores them for later delivery.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.u3477;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class ResultRegistry {

    public Random random = new Random();

    public final Map<Integer, String> keyByRequestCode = new HashMap<>();

    public final Map<String, Integer> requestCodeByKey = new HashMap<>();

    public final Map<String, Object> keyToObject = new HashMap<>();

    public ArrayList<String> launchedKeys = new ArrayList<>();

    public final transient Map<String, u3477.u3473<?>> launchers = new HashMap<>();

    public final Map<String, Object> pendingResults = new HashMap<>();

    public final Bundle savedState = new Bundle();

    /**
     * Returns false only for an unknown request code. Otherwise the key leaves launchedKeys, and
     * either the entry's task converts the result and its callback receives it at once, or the
     * result is saved in savedState under the key.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = this.keyByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);

        ContractEntry contractEntry = (ContractEntry) launchers.get(key);
        if (contractEntry != null && contractEntry.callbackHolder != null) {
            ResultCallbackHolder callbackHolder = contractEntry.callbackHolder;
            FileTaskBase task = contractEntry.task;
            callbackHolder.onResult(task.onActivityResult(resultCode, data));
            return true;
        }
        // Without a callback the result is kept as a parcel in savedState, and any earlier pending
        // entry for the key is dropped.
        pendingResults.remove(key);
        Bundle bundle = savedState;
        ResultParcel result = new ResultParcel(resultCode, data);
        bundle.putParcelable(key, result);
        return true;
    }
}
