package unnamed;

import java.util.List;

/**
 * A request for a downloadable font: the provider's authority and package, the query, and the
 * certificate sets the provider must be signed with.
 */
public class LoadConfig {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List<List<byte[]>> certificates;

    public LoadConfig(String authority, String packageName, String query, List<List<byte[]>> certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
