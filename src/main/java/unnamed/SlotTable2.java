package unnamed;

/** TODO */
public class SlotTable2 {
    public int[] entries;
    public int primarySetting;
    public int secondarySetting;
    public int tertiarySetting;

    public int compare(int p0) {
        return 0;
    }

    public void fail(int p0) {
    }

    public void select(int p0) {
    }

    public int indexOf(int p0) {
        return 0;
    }

    public void report(int p0) {
    }

}
