package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListItemClickListener2 implements AdapterView.OnItemClickListener {

    public final RodexPage page;

    public ListItemClickListener2(RodexPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        ListView listView = page.listView;
        if (listView == null) { new CartPagerFragment().updateSummary(); return; }
        // The adapter must be a ChapterRowAdapter whose rows are a ChapterRow[], and index must lie
        // within them, or this throws.
        ChapterRowAdapter adapter = (ChapterRowAdapter) listView.getAdapter();
        PacketConnection conn = GameContext.connection;
        // The ItemEvent carries the page's box, the clicked letter's id, and tag 19.
        ItemEvent packet = new ItemEvent(page.page, (int) ((ChapterRow[]) adapter.rows)[index].record.uid, 19);
        if (conn == null) { EffectTexture texture = new EffectTexture(); new EffectTexture().logAnalytics(texture); return; }
        conn.send(packet);
    }
}
