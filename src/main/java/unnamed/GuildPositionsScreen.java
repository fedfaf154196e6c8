/*
 * Builds the guild positions page from its layout. The constructor looks up the list and four
 * labels and fills the labels from string table entries 512 to 515. refresh rebinds the list to a
 * fresh ItemArrayAdapter each time it is called.
 */
package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.motroline.andro.R;

public class GuildPositionsScreen extends LayoutHolder {
    public ListView listView;
    public TextView titleText;
    public TextView leaderText;
    public TextView officerText;
    public TextView memberText;

    public GuildPositionsScreen() {
        super(R.layout.guild_positions, 3);
        // The lookups rely on rootView having been created by the super call with the
        // guild_positions layout.
        this.listView = (ListView) this.rootView.findViewById(R.id.listView1);
        this.titleText = (TextView) this.rootView.findViewById(R.id.textView1);
        this.leaderText = (TextView) this.rootView.findViewById(R.id.textView4);
        this.officerText = (TextView) this.rootView.findViewById(R.id.textView3);
        this.memberText = (TextView) this.rootView.findViewById(R.id.textView2);

        // Entries 512 to 515 go to the title, leader, officer and member labels, in that order.
        titleText.setText(AppContext.resources.strings.getString(512));
        leaderText.setText(AppContext.resources.strings.getString(513));
        officerText.setText(AppContext.resources.strings.getString(514));
        memberText.setText(AppContext.resources.strings.getString(515));
    }

    /** The page is brought up to date by bindList. */
    @Override
    public void refresh() {
        bindList();
    }

    /** Puts a fresh position list on the page. */
    public void bindList() {
        // A new adapter is created on every call rather than reusing the one attached earlier.
        ItemArrayAdapter adapter = new ItemArrayAdapter();
        if (listView == null) {
            new FieldReporter().reportNull();
        } else {
            listView.setAdapter(adapter);
        }

    }
}
