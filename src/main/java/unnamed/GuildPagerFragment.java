/*
 * Guild dialog with a ViewPager of five pages. onShow sends OutgoingPackets with codes 1, 5, 3, 4
 * and 2 in that order and then calls updateContent. updateContent sets the title text and the
 * image, calls load() on each page holder and installs the pages in a new PagerArrayAdapter. Each
 * step returns early when the object it needs is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.motroline.andro.R;

public class GuildPagerFragment extends DialogPanel {
    public GuildBasicScreen basicScreen;
    public GuildMembersFragment membersScreen;
    public NullTargetHelper targetHelper;
    public GuildSkillsScreen skillsScreen;
    public GuildPositionsScreen positionsScreen;
    public ViewPager viewPager;
    public ImageView imageView;
    public TextView titleView;
    /** The guild the member page shows, set by that page when it refreshes. */
    public GuildInfo guildInfo;

    public GuildPagerFragment() {
        super(R.layout.guild_pager);
        basicScreen = new GuildBasicScreen();
        membersScreen = new GuildMembersFragment();
        positionsScreen = new GuildPositionsScreen();
        targetHelper = new NullTargetHelper();
        skillsScreen = new GuildSkillsScreen();
        // These lookups read rootView right after super(R.layout.guild_pager) returns.
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        imageView = (ImageView) rootView.findViewById(R.id.imageView1);
        titleView = (TextView) rootView.findViewById(R.id.textView1);
    }

    public void updateContent() {
        // Does nothing until isReady() reports true.
        if (!isReady()) {
            return;
        }

        // Despite the variable name, the title shows the session player's name.
        String guildName = AppContext.session.player.name;
        TextView titleView2 = titleView;
        if (titleView2 != null) {
            titleView2.setText(guildName);
            ImageView imageView2 = imageView;
            if (AppContext.coordinateSender == null) {
                new BytePairMixer().mix((byte) 0, (byte) 7);
                return;
            }
            // The header image is a bitmap that coordinateSender builds from the player's x and y.
            Bitmap bitmap = AppContext.coordinateSender.buildBitmap(AppContext.session.player.x, AppContext.session.player.y);
            if (imageView2 != null) {
                imageView2.setImageBitmap(bitmap);
                // Without a profile the method stops after setting the title and image, leaving
                // the pager's adapter as it was.
                if (AppContext.session.player.profile != null) {
                    // Array order is page order: basic, members, positions, skills, and
                    // targetHelper last.
                    LayoutHolder[] screens = {basicScreen, membersScreen, positionsScreen, skillsScreen, targetHelper};
                    for (LayoutHolder screen : screens) {
                        if (screen == null) {
                            new ComponentActivity().onCreate(new Bundle());
                            return;
                        }
                        // Each page is loaded before the adapter exists, so every page has run
                        // load() by the time the pager can show it.
                        screen.load();
                    }
                    // A new adapter is built on every call, so each update replaces the previous
                    // one.
                    PagerArrayAdapter pagerAdapter = new PagerArrayAdapter(screens);
                    ViewPager pager = viewPager;
                    if (pager == null) {
                        new ErrorLog<>().toArray(new Object[5]);
                        return;
                    } else {
                        pager.setAdapter(pagerAdapter);
                        return;
                    }
                }
                return;
            }
        } else {
            new ByteMixer3().mix((byte) 1, (byte) 0);
            return;
        }
        new CacheEntry().reset();
    }

    /**
     * Left empty; the content is rebuilt through updateContent, which onShow calls.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void onShow() {
        // The connection is read again before each send. The first null connection stops the
        // sequence, so later requests and updateContent are skipped.
        PacketConnection connection = AppContext.connection;
        OutgoingPacket packet = new OutgoingPacket(1, null, null, null);

        if (connection == null) {
            new ByteHelper().mix((byte) 2, (byte) 5);
            return;
        }
        connection.send(packet);

        PacketConnection connection2 = AppContext.connection;
        OutgoingPacket packet2 = new OutgoingPacket(5, null, null, null);

        if (connection2 == null) {
            new ByteMixer().mix((byte) 0, (byte) 7);
            return;
        }
        connection2.send(packet2);

        PacketConnection connection3 = AppContext.connection;
        OutgoingPacket packet3 = new OutgoingPacket(3, null, null, null);

        if (connection3 == null) {
            new SboxCipher().mix((byte) 0, (byte) 0);
            return;
        }
        connection3.send(packet3);

        PacketConnection connection4 = AppContext.connection;
        OutgoingPacket packet4 = new OutgoingPacket(4, null, null, null);

        if (connection4 == null) {
            new ErrorLog<>().add(new Object());
            return;
        }
        connection4.send(packet4);

        PacketConnection connection5 = AppContext.connection;
        OutgoingPacket packet5 = new OutgoingPacket(2, null, null, null);

        if (connection5 == null) {
            new DecoderHolder().toString();
            return;
        }
        connection5.send(packet5);
        if (this != null) {
            // updateContent runs straight after the fifth send and uses the data already held in
            // AppContext.session.
            updateContent();
        } else {
            new BattleView().selectNearestUnit();
        }
    }
}
