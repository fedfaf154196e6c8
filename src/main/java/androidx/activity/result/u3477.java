package androidx.activity.result;

/**
 * The app's bundled copy of androidx's result-registry holder type, under its renamed name.
 */
public class u3477 {

    /** A registered launcher's entry, under its renamed name. */
    public static class u3473<O> {
    }
}
