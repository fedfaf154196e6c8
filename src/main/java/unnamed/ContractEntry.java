package unnamed;

import androidx.activity.result.u3477;

/**
 * A registered launcher: the callback that gets its result and the task that reads the result
 * from the returned intent.
 */
public class ContractEntry extends u3477.u3473<Object> {
    public final ResultCallbackHolder callbackHolder;
    public final FileTaskBase task;

    public ContractEntry(ResultCallbackHolder callbackHolder, FileTaskBase task) {
        this.callbackHolder = callbackHolder;
        this.task = task;
    }
}
