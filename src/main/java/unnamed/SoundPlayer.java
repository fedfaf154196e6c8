package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

/**
 * Plays the game's sounds: effects are WAV files under data\wav\ (kept once read, or stored by
 * whoever read them first), played through AudioTrack at a volume; the background music is an
 * mp3 of the data folder's BGM folder, looped. /sound and /bgm turn them on and off.
 */
public class SoundPlayer {
    public static boolean sfxOn = true;
    public static boolean bgmOn = true;

    /** The hub read as playlist.items, holding the item map. */
    public SoundPlayer items = this;
    public HashMap<Integer, ItemStack> map = new HashMap<>();
    /** The hub read as audioRoot.audioSystem. */
    public SoundPlayer audioSystem = this;
    public AudioHandler audio;

    public final HashMap<String, byte[]> clips = new HashMap<>();
    public MediaPlayer music;
    public String track;

    public boolean exists(String name) {
        synchronized (clips) {
            return clips.containsKey(name.toLowerCase());
        }
    }

    public void store(String name, byte[] data) {
        synchronized (clips) {
            clips.put(name.toLowerCase(), data);
        }
    }

    /** Plays data\wav\<name> once at the given volume (0..1); a missing file is logged and skipped. */
    public void play(String name, float volume) {
        if (!sfxOn || name == null)
            return;
        byte[] data;
        synchronized (clips) {
            data = clips.get(name.toLowerCase());
        }
        if (data == null) {
            try {
                data = AppContext.sender.assetSource.readFile("data\\wav\\" + name.replace('/', '\\'));
            } catch (ResourceNotFoundException e) {
                DebugLog2.log("Sound not found: " + name);
                return;
            }
            store(name, data);
        }
        playWav(data, volume);
    }

    /** Plays a PCM WAV: the fmt chunk gives channels, rate and bits, the data chunk the samples. */
    public static void playWav(byte[] wav, float volume) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 12 || b.getInt(0) != 0x46464952)
            return;
        int channels = 1, rate = 22050, bits = 16, pos = 12;
        while (pos + 8 <= wav.length) {
            int id = b.getInt(pos);
            int size = b.getInt(pos + 4);
            if (id == 0x20746d66) {
                channels = b.getShort(pos + 10);
                rate = b.getInt(pos + 12);
                bits = b.getShort(pos + 22);
            } else if (id == 0x61746164) {
                int len = Math.min(size, wav.length - pos - 8);
                if (len <= 0)
                    return;
                AudioTrack track = new AudioTrack.Builder()
                        .setAudioFormat(new AudioFormat.Builder()
                                .setSampleRate(rate)
                                .setEncoding(bits == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT)
                                .setChannelMask(channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO)
                                .build())
                        .setTransferMode(AudioTrack.MODE_STATIC)
                        .setBufferSizeInBytes(len)
                        .build();
                track.write(wav, pos + 8, len);
                track.setNotificationMarkerPosition(len / ((channels == 2 ? 2 : 1) * (bits == 8 ? 1 : 2)));
                track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                    public void onMarkerReached(AudioTrack t) {
                        t.release();
                    }

                    public void onPeriodicNotification(AudioTrack t) {
                    }
                });
                track.setVolume(volume);
                track.play();
                return;
            }
            pos += 8 + size + (size & 1);
        }
    }

    /** Starts the background music: the given track, or the last one when null; it loops. */
    public void play(String name, boolean loop) {
        if (name != null)
            track = name;
        if (!bgmOn || track == null)
            return;
        stop();
        File file = new File(new File(GlobalConfig.dataPath, "BGM"), track);
        if (!file.exists())
            return;
        try {
            music = new MediaPlayer();
            music.setDataSource(file.getPath());
            music.setLooping(loop);
            music.prepare();
            music.start();
        } catch (Exception e) {
            DebugLog2.log("BGM failed: " + e);
            stop();
        }
    }

    /** Resumes the background music. */
    public void play() {
        play(null, true);
    }

    public void stop() {
        if (music != null) {
            music.release();
            music = null;
        }
    }

    public void release() {
        stop();
        synchronized (clips) {
            clips.clear();
        }
    }
}
