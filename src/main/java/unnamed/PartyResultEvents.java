package unnamed;

/**
 * Receives the result of creating a party (0xFD) and keeps it for the party window.
 */
public class PartyResultEvents {
    public static int lastResult = -1;

    public static void onResult(byte result) {
        lastResult = result;
    }
}
