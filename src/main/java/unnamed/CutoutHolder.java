/*
 * Wraps one object and gives the wrapper value semantics: holders of the same class are equal when
 * their values are equal under Objects.equals, the hash follows the value's hash, and the text
 * form puts the value inside braces.
 */
package unnamed;

import java.util.Objects;

public final class CutoutHolder {

    public final Object value;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o != null) {
            if (o == null) {
                new CompositeKey()
                        .equals(new Object());
                return true;
            }
            // Compares exact classes rather than using instanceof; because the class is final,
            // this matches only another CutoutHolder.
            if (getClass() == o.getClass()) {
                CutoutHolder oTyped =
                        (CutoutHolder) o;
                return Objects.equals(this.value, oTyped.value);
            }
        }
        return false;
    }

    public CutoutHolder(Object cutout) {
        value = cutout;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which fits equals, where two null values count as equal.
        return (value == null) ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper
                .newBuilder("DisplayCutoutCompat{").append(value).append("}")
                .toString();
    }
}
