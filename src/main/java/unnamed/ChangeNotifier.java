package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a listener to tell of a change; nobody listens.
 */
public class ChangeNotifier {
    public void notifyChange() {
    }
}
