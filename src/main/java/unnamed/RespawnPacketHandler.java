/*
 * Handles a respawn packet that carries an int unit id followed by a one-byte respawn type, and
 * ignores the packet when it is flagged as compressed. Type 1 for a loaded non-NPC player unit
 * reactivates that unit. If the unit is the local player, the respawn dialog is built once and
 * then reused, its three buttons are wired to the dialog owner's listeners, and the resurrect
 * button is hidden unless the inventory holds item 7621. Any other case plays an exit effect (type
 * 2) or a teleport effect (type 3) at the actor's tile, then asks the AppContext instance to
 * respawn the unit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.motroline.andro.R;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class RespawnPacketHandler extends PacketHandler {

    @Override
    public void handle(ByteBuffer bb, int subprotocol, boolean compression, int length) {

        // bufferSize is a field inherited from PacketHandler and is set to 128 on every call,
        // before any check.
        bufferSize = 128;

        if (bb == null) {
            new ActionHelper().fail();
            return;
        }

        // Each read advances the buffer position, so the int unit id has to be read before the
        // type byte.
        int unitId = bb.getInt();

        if (bb == null) {
            new TransformCodec().fail((byte) 3, (byte) 3);
            return;
        }

        byte respawnType = bb.get();

        // Compressed packets return right after the two reads, so the world is never touched for
        // them.
        if (compression) {
            return;
        }

        ErrorPacketJ world = AppContext.world;

        if (world == null) {
            new ByteMixer().fail((byte) 2, (byte) 3);
            return;
        }

        // The actor and the PlayerUnit are looked up separately by the same id. The actor supplies
        // the tile and position for the effect and is compared with the battle selection.
        Actor actor = world.getActor(unitId);

        world = AppContext.world;

        if (world == null) {
            new ByteScrambler().fail();
            return;
        }

        PlayerUnit unit = world.getPlayer(unitId);

        // Only type 1 with a loaded unit that is not an NPC takes this branch. Everything else
        // falls to the effect branch, including type 1 for an NPC or an unknown id.
        if (respawnType == 1 && unit != null && unit.unitType != UnitType.NPC) {
            // respawn prompt
            if (unit == null) {
                // not loaded.
                Bundle bundle = new Bundle();
                Intent resultIntent = new Intent();
                new ComponentActivity().startActivityForResult(resultIntent, 3, bundle);

            } else {
                // Every matching player unit is reactivated, local or not; the dialog steps below
                // apply only to the local player.
                unit.setActive(true);

                if (unit == AppContext.world.player) {
                    DialogOwner dialogOwner = AppContext.ui.mainScreen.dialogOwner;

                    RelativeLayout layout = dialogOwner.layout;
                    if (layout == null) {
                        new ConstantHelper().fail((byte) 0, (byte) 5);
                        return;
                    }
                    Context context = layout.getContext();

                    AlertDialog dialog = dialogOwner.dialog;
                    // The dialog is built once and cached on dialogOwner. Later respawns only call
                    // show, so the button listeners are bound only the first time.
                    if (dialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        layout = dialogOwner.layout;
                        if (builder == null) {
                            new AlphaHelper().getRootAlpha();
                            return;
                        }

                        builder.setView(layout);

                        if (builder == null) {
                            new AlphaDrawable().setAlpha(3);
                            return;
                        }

                        dialogOwner.dialog = builder.create();
                        dialog = dialogOwner.dialog;
                        if (dialog == null) {
                            new ScrambleCipher().fail((byte) 4, (byte) 7);
                            return;
                        }
                        dialog.show();

                        dialog = dialogOwner.dialog;
                        if (dialog == null) {
                            new TableCipher().fail();
                            return;
                        }
                        // Each button lookup re-reads dialogOwner.dialog and wires the listener
                        // that dialogOwner holds for that button.
                        Button button = (Button) dialog.findViewById(R.id.button_respawn);
                        View.OnClickListener listener = dialogOwner.respawnListener;
                        if (button == null) {
                            new ErrorReporterW().fail((byte) 7, (byte) 5);
                            return;
                        }
                        button.setOnClickListener(listener);

                        dialog = dialogOwner.dialog;
                        if (dialog == null) {
                            new PaintHelper().setStrokeColor(2);
                            return;
                        }
                        button = (Button) dialog.findViewById(R.id.button_cancel);
                        listener = dialogOwner.cancelListener;
                        if (button == null) {
                            new CachedResource().dispose();
                            return;
                        }
                        button.setOnClickListener(listener);

                        dialog = dialogOwner.dialog;
                        if (dialog == null) {
                            new AlphaHelper2().isAutoMirrored();
                            return;
                        }
                        button = (Button) dialog.findViewById(R.id.button_resurrect);
                        listener = dialogOwner.resurrectListener;
                        if (button == null) {
                            new ActivityHelper().onPause();
                            return;
                        }
                        button.setOnClickListener(listener);

                    } else {
                        dialog.show();
                    }

                    // The inventory is scanned on every respawn of the local player, so the
                    // resurrect button tracks the current inventory even when the cached dialog is
                    // reused.
                    HashMap<Integer, ItemStack> inventory = AppContext.world.player.items;
                    if (inventory == null) {
                        new HelperR().fail(new Object());
                        return;
                    }
                    boolean activeScroll = false;

                    // item 7621 enables the resurrect button
                    for (ItemStack item : inventory.values()) {

                        // Null stacks are skipped, and the scan stops at the first stack whose
                        // item id is 7621.
                        if (item != null && item.itemId == 7621) {
                            activeScroll = true;
                            break;
                        }
                    }

                    dialog = dialogOwner.dialog;
                    if (dialog == null) {
                        new ByteFiller().fill(new byte[5]);
                        return;
                    }
                    // The button is visible when the scroll was found and GONE otherwise; for
                    // example, an inventory without item 7621 hides it.
                    Button button = (Button) dialog.findViewById(R.id.button_resurrect);
                    int visibility = View.VISIBLE;
                    if (!activeScroll) {
                        visibility = View.GONE;
                        if (button == null) {
                            new StatusPanel().show();
                            return;
                        }
                    }
                    button.setVisibility(visibility);
                }

                BattleView battleView = AppContext.battleView;
                AudioHandler selectedActor = battleView.selectedUnit;

                // If the battle view's selected handler belongs to this actor, that handler is
                // selected again with true as the second argument.
                if (selectedActor != null && selectedActor.actor == actor) {
                    if (battleView == null) {
                        new ComponentActivity().onRequestPermissionsResult(-4, new String[2], new int[1]);
                        return;
                    }
                    battleView.selectUnit(selectedActor, true);
                }
            }
        } else {
            // realtime effect
            EffectCode effectCode = null;

            // Types other than 2 and 3 leave effectCode null, so no effect plays, but the respawn
            // call below still runs.
            if (respawnType == 2) {
                effectCode = EffectCode.EXIT2;
            }

            if (respawnType == 3) {
                effectCode = EffectCode.TELEPORTATION2;
            }

            if (effectCode != null && AppContext.world.player != null && actor != null) {
                BattleView battle = AppContext.battleView;
                int playerID = AppContext.world.player.id;
                if (battle == null) {
                    new AlphaHandler().reset();
                    return;
                }
                AudioHandler audioHandler;
                // The effect is played through the handler found for the local player's id, not
                // for the respawning unit; if no handler is found, nothing plays.
                audioHandler = battle.findHandler(playerID);

                if (audioHandler != null) {
                    battle = AppContext.battleView;

                    int mapX = actor.tileX;
                    int mapY = actor.tileY;
                    int offsetX = actor.position.x;
                    int offsetY = actor.position.y;
                    if (battle == null) {
                        new ErrorCodeReporter().show();
                        return;
                    }
                    // computeTilePoint combines the actor's tile coordinates with its in-tile
                    // position offsets into the point where the effect plays.
                    Vector3 vec = battle.computeTilePoint(mapX, mapY, offsetX, offsetY);
                    if (audioHandler == null) {
                        new ByteChecker().fail((byte) 4, (byte) 7);
                        return;
                    }
                    audioHandler.play(null, effectCode, vec, null, 1, 0L, -1L);
                }
            }

            AppContext session = AppContext.instance;
            if (session == null) {
                new ByteMixer3().fail((byte) 2, (byte) 5);
                return;
            }
            // This call is reached for every packet outside the prompt branch, whether or not an
            // effect played.
            session.respawn(unitId);

        }

    }
}
