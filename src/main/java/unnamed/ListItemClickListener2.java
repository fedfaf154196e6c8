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
        if (listView == null) { new CartPagerFragment().flush(); return; }
        // The adapter must be a MenuAdapter whose rows are a MenuRow[], and index must lie within
        // them, or this throws.
        RowAdapter adapter = (MenuAdapter) listView.getAdapter();
        PacketConnection conn = GameContext.connection;
        // The ItemEvent carries the page's selectedMode, the clicked row's info id, and tag 19.
        ItemEvent packet = new ItemEvent(page.selectedMode, ((MenuRow[]) adapter.rows)[index].info.id, 19);
        if (conn == null) { EffectTexture texture = new EffectTexture(); new EffectTexture().logAnalytics(texture); return; }
        conn.send(packet);
    }
}
