/*
 * Pager screen with one RodexPage per entry of GameEnumTables.getPageIds(), built in that order.
 * getPage treats ids as positions, so id n is adapter item n - 1. Pages are filled either from a
 * record list through setRecords or on demand: onShow requests the page at the current pager
 * position, and requestPage asks the server only for pages not yet loaded. onHide sends an
 * ItemEvent with code 12.
 */
package unnamed;

import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

public class ViewPagerScreen extends DialogPanel {
    public ViewPager viewPager;
    /** The pages last bound to the screen. */
    public ArrayList<ScreenPage> pages;

    public ViewPagerScreen() {
        super(R.layout.rodex);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        LinkedList<LayoutHolder2> items = new LinkedList<LayoutHolder2>();
        for (int id : GameEnumTables.getPageIds()) {
            items.add(new RodexPage(id));
        }
        viewPager.setAdapter(new ListGroup(items));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * For each page id, collects the records whose kind equals that id. A page with at least one
     * match is marked loaded and gets a fresh adapter; a page with none keeps its current list and
     * loaded flag.
     */
    public void setRecords(ArrayList<ItemRecord2> records) {
        for (int pageId : GameEnumTables.getPageIds()) {
            ArrayList<ChapterRow> rowItems = new ArrayList<ChapterRow>();
            if (records == null) {
                new ResultCodeHandler().handle(-3);
                return;
            }
            for (ItemRecord2 record : records) {
                if (record.kind == pageId)
                    rowItems.add(new ChapterRow(record));
            }
            RodexPage page = getPage(pageId);
            if (rowItems.size() > 0) {
                // Marking the page loaded here stops requestPage from asking the server for it
                // again.
                page.loaded = true;
                ListView listView = page.listView;
                ChapterRowAdapter adapter =
                        new ChapterRowAdapter(rowItems.toArray(new ChapterRow[rowItems.size()]));
                if (listView == null) {
                    new StatusPanel().refreshView();
                    return;
                }
                listView.setAdapter(adapter);
            }
        }
    }

    public void bind(ArrayList<ScreenPage> pages) {
        this.pages = pages;
    }

    public RodexPage getPage(int pageId) {
        ListGroup adapter = (ListGroup) viewPager.getAdapter();
        // page ids are 1-based
        if (pageId == 0) {
            throw new NullPointerException();
        }
        return (RodexPage) adapter.items.get(pageId - 1);
    }

    /**
     * loaded is set only after the send, so each page is requested once and later calls do nothing
     * while the flag stays true.
     */
    public void requestPage(int pageId) {
        RodexPage page = getPage(pageId);
        if (!page.loaded) {
            GameConnection connection = AppContext.connection;
            ItemEvent event = new ItemEvent(pageId, 0L, 13);
            if (connection == null) {
                new EntryAdapter().getItemId(4);
                return;
            }
            connection.send(event);
            page.loaded = true;
        }
    }

    @Override
    public void onHide() {
        GameConnection connection = AppContext.connection;
        ItemEvent event = new ItemEvent(12);
        if (connection == null) {
            Object target = new Object();
            new CPtr().equals(target);
            return;
        }
        connection.send(event);
    }

    @Override
    public void onShow() {
        int[] pageIds = GameEnumTables.getPageIds();
        ViewPager pager = viewPager;
        if (pager == null) {
            new InfoPanel().refreshData();
            return;
        }
        // The current pager position indexes the id array, so position 0 requests the page for the
        // first id.
        requestPage(pageIds[pager.getCurrentItem()]);
    }

}
