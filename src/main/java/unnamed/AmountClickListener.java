/*
 * Handles one click for one of two buttons, and which constructor built the listener decides the
 * path. When card is set, it sends a character deletion carrying the typed e-mail. Otherwise it
 * works the trade window: the button is disabled, and if the list is still enabled the list is
 * disabled too. The typed amount is then capped, sent when positive, and followed by a
 * BirthDateRequest(6). If the list was already disabled, only a BirthDateRequest(5) is sent.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

/**
 * Two buttons under one name: in the trade window, locks the offer and then exchanges; on a
 * character card, the OK of the delete popup where the server checks the e-mail.
 */
public class AmountClickListener implements View.OnClickListener
{
    public final TradeActivity activity;
    /**
     * Non-null only for the delete popup; onClick tests this field first to pick the delete path
     * over the trade path.
     */
    public final CharacterSelectView card;
    public final AmountPopup popup;

    public AmountClickListener(TradeActivity activity)
    {
        this.activity = activity;
        this.card = null;
        this.popup = null;
    }

    public AmountClickListener(CharacterSelectView card, AmountPopup popup)
    {
        this.activity = null;
        this.card = card;
        this.popup = popup;
    }

    /** Sends the deletion of the card's character with the e-mail typed. */
    public void deleteCharacter()
    {
        // An empty e-mail or a missing connection returns without sending anything.
        String email = popup.getText();
        if (email.length() == 0) return;
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(card.info.data, email));
    }

    @Override
    public void onClick(View v)
    {
        if (card != null)
        {
            deleteCharacter();
            return;
        }
        Button nextBtn = activity.button;
        if (nextBtn == null)
        {
            new MapActorView().update(-20587L);
            return;
        }

        // The button stays disabled on every path after this point, including the early returns
        // below.
        nextBtn.setEnabled(false);

        ListView list = activity.listView;
        if (list == null)
        {
            new ActivityHelper().onLowMemory();
            return;
        }

        PacketConnection conn;
        BirthDateRequest request;

        // An enabled list means the offer is not yet locked: this click locks it by disabling the
        // list and ends with request 6. A disabled list means it was locked by an earlier click,
        // so only request 5 is sent.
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
                // The typed value is capped at the registry's maxAmount: typing 500 with a limit
                // of 100 stores 100. Non-numeric or empty text throws and stores 0, and a negative
                // entry stays negative, so neither sends an amount packet.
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
