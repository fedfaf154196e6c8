package unnamed;

import android.text.InputFilter;

/**
 * Builds a text filter from the characters it allows.
 */
public class FilterBuilder {
    public String allowed = "";

    public InputFilter build() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (allowed.indexOf(c) >= 0) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        };
    }
}
