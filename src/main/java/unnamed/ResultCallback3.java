/*
 * Callback that receives a navigator and a lifecycle event in one onResult call.
 */
package unnamed;

public interface ResultCallback3 extends ResultBase {

    void onResult(_u36eu32cu336 navigator, LifecycleEvent lifecycleEvent);
}
