package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a version-info message; it carries nothing.
 */
public class VersionInfoPacket {
    public void reset() {
    }

    public void check() {
    }

    public void send() {
    }

    public void dispose() {
    }

    public void nextWaypoint() {
    }
}
