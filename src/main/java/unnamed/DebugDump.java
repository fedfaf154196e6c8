package unnamed;

/**
 * Writes marked values to the debug log.
 */
public class DebugDump {
    public long last;

    public void dump(long value) { write("dump", value); }
    public void dumpSince(long value) { write("since", value - this.last); this.last = value; }
    public void fail(long value) { write("fail", value); }
    public void mark(long value) { write("mark", value); }
    public void note(long value) { write("note", value); }
    public void report(long value) { write("report", value); }
    public void setDither(long value) { write("dither", value); }
    public void trace(long value) { write("trace", value); }

    public void write(String what, long value) {
        this.last = value;
        DebugLog2.log(what + " " + value);
    }
}
