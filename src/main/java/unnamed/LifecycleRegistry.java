package unnamed;

/**
 * Keeps an owner's lifecycle state and moves it on each event it is handed.
 */
public class LifecycleRegistry {
    public final Object owner;
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    /** Moves to the state the event leads to; ON_ANY leaves the state as it is. */
    public void handleEvent(LifecycleEvent event) {
        switch (LifecycleEventMap.$SwitchMap$unnamed$LifecycleEvent[event.ordinal()]) {
            case 1:
            case 5:
                state = LifecycleState.CREATED;
                break;
            case 2:
            case 4:
                state = LifecycleState.STARTED;
                break;
            case 3:
                state = LifecycleState.RESUMED;
                break;
            case 6:
                state = LifecycleState.DESTROYED;
                break;
            default:
                break;
        }
    }
}
