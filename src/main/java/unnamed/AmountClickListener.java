package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class AmountClickListener implements View.OnClickListener
{
    public final TradeActivity activity;

    public AmountClickListener(TradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Button nextBtn = activity.button;
        if (nextBtn == null)
        {
            new MapActorView().update(-20587L);
            return;
        }

        nextBtn.setEnabled(false);

        ListView list = activity.listView;
        if (list == null)
        {
            new ActivityHelper().onLowMemory();
            return;
        }

        PacketConnection conn;
        BirthDateRequest request;

        if (list.isEnabled())
        {
            ListView list2 = activity.listView;
            if (list2 == null)
            {
                Object o1 = new Object();
                Object o2 = new Object();
                new MapHelper<>().remove(o2, o1);
                return;
            }

            list2.setEnabled(false);

            int maxAmount;
            try
            {
                maxAmount = Math.min(AppContext.playerRegistry.limits.maxAmount,
                        Integer.parseInt(activity.amountInput
                                .getText()
                                .toString()));
                activity.amount = maxAmount;
            }
            catch (NumberFormatException nfe)
            {
                activity.amount = 0;
            }

            int finalAmount = activity.amount;
            if (finalAmount > 0)
            {
                PacketConnection c = AppContext.connection;
                ShortIntPacket pkt = new ShortIntPacket(-2, finalAmount);
                if (c == null)
                {
                    new AlphaHandler().setAlpha(-1);
                    return;
                }
                c.send(pkt);
            }

            conn = AppContext.connection;
            request = new BirthDateRequest(6);
        }
        else
        {
            conn = AppContext.connection;
            request = new BirthDateRequest(5);

            if (conn == null)
            {
                new QuestListActivity().refresh();
                return;
            }
        }

        conn.send(request);
    }
}
