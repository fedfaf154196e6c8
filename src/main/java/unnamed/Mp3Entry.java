package unnamed;

/**
 * Switches the background music to the track the map server names (0x7FE); it loops.
 */
public class Mp3Entry implements Runnable {
    public final Mp3FileSection packet;
    public final String fileName;

    public Mp3Entry(Mp3FileSection packet, String fileName) {
        this.packet = packet;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        SoundPlayer player = AppContext.soundPlayer;
        if (player != null)
            player.play(this.fileName, true);
    }
}
