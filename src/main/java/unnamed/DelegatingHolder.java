/*
 * Holder that keeps the NullPetDataGuard given at construction in a public final field.
 */
package unnamed;

public class DelegatingHolder implements GuardedHolder {
    public final NullPetDataGuard guard;

    public DelegatingHolder(NullPetDataGuard guard) {
        this.guard = guard;
    }
}
