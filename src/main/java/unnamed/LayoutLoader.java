/*
 * Maps a layout resource id to an asset path and hands the loaded layout to the activity. It asks
 * Resources for the full resource name, then strips everything through layout/ and the .xml suffix
 * to get the bare name. It rebuilds the path layout/<name>.xml and loads it through CachedResource
 * as an XmlLayout. Finally it posts a LayoutUpdater carrying this loader and the result to
 * AppContext.activity.
 */
package unnamed;

import android.content.res.Resources;

public class LayoutLoader implements Runnable {
    public final ActivityHelper activity;
    public final int layoutId;

    public LayoutLoader(ActivityHelper s, int w) {
        activity = s;
        layoutId = w;
    }

    @Override
    public void run() {
        StringBuilder originalKey;
        {
            originalKey = new StringBuilder();
        }

        ActivityHelper ctx = activity;
        if (ctx == null) {
            new ByteCipherTransform().transform((byte) 3, (byte) 1);
            return;
        }
        Resources resources;
        {
            resources = ctx.getResources();
        }
        int id;
        {
            id = layoutId;
        }
        if (resources == null) {
            new KeyedCipher().report();
            return;
        }
        // getResourceName returns package:type/entry, e.g. pkg:layout/loading, which becomes
        // pkg:layout/loading.xml. An id with no resource makes it throw
        // Resources.NotFoundException, ending run with that exception.
        String resName = resources.getResourceName(id);
        if (originalKey == null) {
            new IntSparseMap<>().clone();
            return;
        }
        originalKey.append(resName);
        if (originalKey == null) {
            new DebugDump().dump(-22669L);
            return;
        }
        originalKey.append(".xml");

        if (originalKey == null) {
            new ByteMixer2().report();
            return;
        }
        String layoutFileName = originalKey.toString();

        if (layoutFileName == null) {
            new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
            return;
        }
        // The pattern is greedy, so it cuts through the last layout/ in the string. For
        // pkg:layout/loading.xml that leaves loading.xml, and a string without layout/ is left
        // whole.
        layoutFileName = layoutFileName.replaceFirst(".*layout/", "");

        if (layoutFileName == null) {
            new ShaderHelper().getLocalMatrix();
            return;
        }
        // replace removes every occurrence of .xml, not only the suffix appended above.
        String name = layoutFileName.replace(".xml", "");

        StringBuilder builder;
        {
            builder = new StringBuilder();
        }

        if (builder == null) {
            new CipherSpec().report();
            return;
        }
        builder.append("layout/");
        if (builder == null) {
            new ByteScrambler().transform((byte) 4, (byte) 7);
            return;
        }
        builder.append(name);
        if (builder == null) {
            new ArrayFactory().newArray(-8);
            return;
        }
        builder.append(".xml");

        if (builder == null) {
            new DebugDump().trace(-26180L);
            return;
        }
        XmlLayout layout = CachedResource.load(builder.toString(), XmlLayout.class);
        ActivityHelper main = AppContext.activity;
        // Applying the layout is handed to the activity through post as a LayoutUpdater rather
        // than done inside run.
        LayoutUpdater updater = new LayoutUpdater(this, layout);
        if (main == null) {
            new DebugDump().toString();
            return;
        }
        main.post(updater);
    }
}
