/*
 * Parses a packet into header, payload and a mode byte, and unless dispatch is set applies it.
 * Applying marks the connection dirty, refreshes the main UI state, stores mode 0 or 1 as the game
 * mode in settings, marks the connection busy and queues a ChunkCallback built from the header on
 * the serial executor.
 */
package unnamed;

import java.nio.ByteBuffer;

public class LevelDataPacket extends BasePacket {
    @Override
    public void read(ByteBuffer reader, int i, boolean dispatch, int conn) {
        // The leading int and the later short are read only to skip their bytes.
        reader.getInt();
        byte[] headerBytes = header;
        if (reader == null) {
            Vector3 copy = new Vector3();
            new Vector3().set(copy);
            return;
        }
        // Header and payload are filled to their existing array lengths, so those lengths fix the
        // packet layout.
        reader.get(headerBytes);
        if (reader == null) {
            ByteMixer mixer = new ByteMixer();
            mixer.mix();
            return;
        }
        reader.get(payload);
        if (reader == null) {
            ChatroomCreateActivity frag = new ChatroomCreateActivity();
            frag.close();
            return;
        }
        reader.getShort();
        if (reader == null) {
            ErrorCodeReporter errorCodeReporter = new ErrorCodeReporter();
            errorCodeReporter.report();
            return;
        }
        mode = reader.get();
        if (dispatch) {
            return;
        }
        apply();
    }

    public void apply() {
        AppContext.connection.dirty = true;
        MainUiState uiState = AppContext.activity.uiState;
        if (uiState == null) {
            new StateCreator().newArray(5);
            return;
        }
        uiState.refresh();
        DataChunk2 chunk = new DataChunk2(header);
        // Any other mode value leaves the stored game mode unchanged.
        if (mode == 1 || mode == 0) {
            AppContext.settings.mode = GameEnumTables.fromCode(mode);
        }
        PacketConnection packetConnection = AppContext.connection;
        if (packetConnection == null) {
            new CurrentRef().getCurrent();
            return;
        }
        packetConnection.setBusy(true);
        SerialExecutor executor = AppContext.executor;
        ChunkCallback callback = new ChunkCallback(this, chunk);
        if (executor == null) {
            new TextValue().toString();
            return;
        }
        executor.execute(callback);
    }
}
