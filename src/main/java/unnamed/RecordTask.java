package unnamed;

/** TODO */
public class RecordTask {
    public RecordTask(PacketRecord p0) {
    }

    public RecordTask() {
    }

}
