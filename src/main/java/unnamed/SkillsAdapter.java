/*
 * List adapter over the player's skill entries. The constructor wraps each entry of the player's
 * skill set in a Host, in list order, and getView fills a freshly inflated skills_entry row for
 * the requested Host. A row shows the catalog name, a button for active skills while matching
 * points remain, the level or "Not learned", and an SP label. The icon comes from the Host's own
 * bitmap, then from the shared bitmap cache; otherwise a placeholder is shown while a
 * BitmapLoadTask2 is queued on the engine. The Host array is sized once, so entries added later
 * are not listed until a new adapter is built.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Objects;

public class SkillsAdapter extends BaseAdapter {
    public Host[] hosts;

    public SkillsAdapter() {
        super();
        this.hosts = new Host[AppContext.world.player.skillSet.entries.size()];
        int index = 0;
        while(true) {
            if(index >= AppContext.world.player.skillSet.entries.size()) {
                break;
            }

            this.hosts[index] = new Host(AppContext.world.player.skillSet.entries.get(index), 2);
            ++index;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Host host = this.hosts[position];
        Objects.requireNonNull(host);
        // convertView is ignored: a new row is inflated on every call, and its views are stored
        // back into the Host, replacing those from any earlier bind.
        host.icon = (ImageView) (host.row = (RelativeLayout) XmlLayout.inflate(AppContext.activity,
                R.layout.skills_entry)).findViewById(R.id.imageView1);
        host.name = (TextView) host.row.findViewById(R.id.textView1);
        host.description = (TextView) host.row.findViewById(R.id.textView2);
        host.spText = (TextView) host.row.findViewById(R.id.textView3);
        host.button = (Button) host.row.findViewById(R.id.button1);
        // The listeners come from the Host, so clicks reach the handlers of the Host at this
        // position.
        host.button.setOnClickListener(host.buttonClick);
        host.row.setOnClickListener(host.rowClick);
        // Skill metadata is looked up by the entry id on every bind.
        SkillInfo info = AppContext.engine.catalog.skills.find(host.entry.id);
        host.name.setText(info.name);
        if(host.entry.active) {
            // The button shows only while points of the kind this skill uses are left
            int actionType = ActionTable.lookup(host.actionType);
            boolean available;
            // Type 0 draws on the player's skill points and type 1 on the skill set's bonus
            // points; any other type hides the button.
            if(actionType == 0) {
                available = AppContext.world.player.skillPoints > 0;
            }
            else if(actionType == 1) {
                available = AppContext.world.player.skillSet.bonusPoints > 0;
            }
            else {
                available = false;
            }

            if(available) {
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button still keeps its
                // space in the layout.
                host.button.setVisibility(0);
            }
            else {
                host.button.setVisibility(4);
            }
        }
        else {
            host.button.setVisibility(4);
        }

        ImageView icon;
        LightingColorFilter filter;
        // Learned skills show label 409 with the level, a 0xFF333333 background and an icon
        // unchanged by the filter, since multiplying by -1 (0xFFFFFFFF) keeps every channel.
        if(host.entry.level > 0) {
            TextView description = host.description;
            StringBuilder builder = new StringBuilder();
            StringHelper.appendLabel(AppContext.engine.catalog.stringTable, 409, builder, " : ");
            GameEnumTables.appendAndSetText(builder, host.entry.level, description);
            host.row.setBackgroundColor(-13421773);
            icon = host.icon;
            filter = new LightingColorFilter(-1, 0);
        }
        else {
            host.description.setText("Not learned");
            host.row.setBackgroundColor(-16777216);
            icon = host.icon;
            // -4473925 is 0xFFBBBBBB, so each icon channel is scaled by 0xBB/0xFF, about 73%,
            // which dims unlearned skills against a black background.
            filter = new LightingColorFilter(-4473925, 0);
        }

        icon.setColorFilter(filter);
        CacheEntry entry = host.entry;
        String spLabel;
        // The SP label shows only for learned skills: string 287 when isFull() is true, otherwise
        // "SP : " plus the entry's sp; unlearned rows get null, which clears the text.
        if(entry.level > 0) {
            if(entry.isFull()) {
                spLabel = AppContext.engine.catalog.stringTable.get(287);
            }
            else {
                spLabel = StringHelper.newBuilder("SP : ").append(host.entry.sp).toString();
            }
        }
        else {
            spLabel = null;
        }

        host.spText.setText(spLabel);
        // Once the Host holds a bitmap, later binds skip both the cache lookup and the load.
        if(host.bitmap != null) {
            host.icon.setImageBitmap(host.bitmap);
        }
        else {
            String iconPath = AppContext.engine.catalog.iconPath(info.iconId);
            Bitmap cached = AppContext.env.resources.bitmapCache.get(iconPath);
            if(cached != null) {
                host.bitmap = cached;
                host.icon.setImageBitmap(cached);
            }
            else {
                // On a cache miss the placeholder shows now, and the queued task is given the
                // Host, the skill info and the icon path.
                host.icon.setImageBitmap(AppContext.env.resources.placeholderBitmap);
                AppContext.engine.enqueue(new BitmapLoadTask2(host, info, iconPath));
            }
        }

        return host.row;
    }

    @Override
    public int getCount() {
        // The count is fixed at construction, matching the size of the Host array.
        return this.hosts.length;
    }

    @Override
    public Object getItem(int position) {
        return this.hosts[position];
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the skill entry ids, not list positions.
        return this.hosts[position].entry.id;
    }
}
