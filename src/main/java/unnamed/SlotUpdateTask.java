package unnamed;

public class SlotUpdateTask {
}
