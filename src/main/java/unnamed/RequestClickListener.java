/*
 * Handles a click by refreshing the debug trace and then requesting data over the network
 * connection. It always sends packet 0x001c, preceded by 0x001d when the track list is empty on
 * client versions 20110614 or later.
 */
package unnamed;

import android.view.View;

import java.util.LinkedList;

public class RequestClickListener implements View.OnClickListener {
  public final DebugTrace trace;

  public RequestClickListener(DebugTrace trace) {
    this.trace = trace;
  }

  @Override
  public void onClick(View v) {
    if (trace == null) {
      new AlphaHandler().getChangingConfigurations();
      return;
    }
    trace.refresh();

    LinkedList<CounterSet2> data = GameContext.world.trackList.items;
    if (data == null) {
      new QuestListActivity().open();
      return;
    }

    // With no tracked items on a new enough version, 0x001d goes first. A null connection here
    // returns before 0x001c is sent.
    if (data.size() < 1 && GameContext.settings.version >= 20110614) {
      PacketConnection net;
      PacketBuilder b;
      net = GameContext.network;
      b = new PacketBuilder(0x001d);
      if (net == null) {
        new TradeActivity().open();
        return;
      }
      net.send(b);
    }
    // This send runs whether or not the extra packet above was sent.
    PacketConnection net;
    PacketBuilder b;
    net = GameContext.network;
    b = new PacketBuilder(0x001c);
    if (net == null) {
      new ConstantHelper().isStateful();
      return;
    }
    net.send(b);
  }
}
