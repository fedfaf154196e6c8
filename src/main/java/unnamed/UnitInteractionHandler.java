/*
 * Handles the player's own map unit: interact turns a tap on another unit into the right request,
 * based on the tapped unit's type and class table entry and on a hovered or queued skill. The
 * outcomes are NPC and item packets, menus for the player's pet, homunculus or mercenary, attack
 * or skill packets, and commands to a visible homunculus or mercenary. Before acting on a target,
 * queueAction may send a move packet and store the request in state.pendingAction. interact reads
 * the same fields back when called with a queuedInterrupt. updateFacing turns the unit toward a
 * point and reports changes, and onUpdate ends the current TimedAction once its end time passes.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Point;

import java.util.Objects;

public class UnitInteractionHandler extends MapActorView {
    /**
     * The actor this handler drives; the constructor and setActor also make it the inherited
     * actor.
     */
    public ActorState state;
    /**
     * Timed action advanced by onUpdate and released in onDestroy; null when none is running.
     */
    public TimedAction action;
    /**
     * Bit field changed through setFlags masks.
     */
    public int flags;
    /** The SP bar drawn over this unit, and whether the unit takes focus. */
    public QuadRenderer renderer;
    public boolean focusable = true;

    // Returns true if a move request was sent and the action was stored as the pending action.
    public boolean queueAction(int actionId, int actionTime, int term, int targetId, int skillFlag, int param13) {
        // The check gets the offset from this unit to the target and a range, plus one when a
        // pendingTarget exists (range 1 becomes 2). When it passes, nothing is sent or stored and
        // the caller sends its own request directly.
        if (StringTable.isBlocked(state.x - actionTime, state.y - term, (state.pendingTarget != null ? 1 : 0) + targetId)) {
            return false;
        }
        // The target coordinates are cast to short, so values outside the short range are
        // truncated in the packet.
        PoolEntry packet = new PoolEntry((short) actionTime, (short) term, 20);
        if (GameContext.connection == null) {
            return false;
        }
        GameContext.connection.send(packet);
        // Replaces any earlier pending action. The fields line up with what interact reads from a
        // queuedInterrupt: id holds the skill, extra the fourth argument, and param the last one.
        state.pendingAction = new MapInstance(state);
        state.pendingAction.type = actionId;
        state.pendingAction.extra = targetId;
        state.pendingAction.x = actionTime;
        state.pendingAction.y = term;
        state.pendingAction.id = skillFlag;
        state.pendingAction.param = param13;
        return true;
    }

    /**
     * With a null queuedInterrupt this is a live tap: the unit is selected and the stored pending
     * action is cleared. Otherwise the skill id, extra and param come from the queued record
     * rather than the hovered skill.
     */
    public void interact(AudioHandler unit, MapInstance queuedInterrupt) {
        if (queuedInterrupt == null) {
            if (GameContext.battleView == null) {
                new ClientChecksumPacket().getType();
                return;
            }
            GameContext.battleView.selectUnit(unit, true);
            GameContext.session.actorState.pendingAction = null;
        }
        int targetId = 0;
        int actionTime = 0;
        int param13 = 0;
        if (queuedInterrupt != null) {
            targetId = queuedInterrupt.id;
            actionTime = queuedInterrupt.extra;
            param13 = queuedInterrupt.param;
        } else {
            // With nothing hovered, all three stay 0. Later branches treat targetId 0 as a plain
            // tap without a skill.
            SkillSelection hovered = GameContext.activity.mainUi.hovered;
            if (hovered != null) {
                targetId = hovered.id;
                actionTime = hovered.extra;
                param13 = hovered.param;
            }
        }
        int classId = unit.actor.classId;
        // Returns before GameContext.mode is touched, so a missing class table leaves the mode
        // unchanged.
        if (GameContext.mapData.imageSource.itemNames == null) {
            return;
        }
        UnitType classType = GameContext.mapData.imageSource.itemNames.getType(classId);
        // Set only after the class table check, for every unit type reaching this point.
        GameContext.mode = 2;
        if (unit.actor.type == UnitType.NPC) {
            // An NPC tap is ignored while a pending target exists.
            if (state.pendingTarget != null) {
                return;
            }
            updateFacing(new OffsetPoint(unit.actor.x, unit.actor.y));
            if (unit.actor.getPlayerUnit() != null) {
                GameContext.account.playerId = unit.actor.getPlayerUnit().playerId;
            }
            PacketBuilder packet = new PacketBuilder(unit.actor.id, 10);
            if (GameContext.connection == null) {
                return;
            }
            GameContext.connection.send(packet);
        } else if (unit.actor.type == UnitType.ITEM) {
            // A fixed range of 1 is passed. If a move was queued, the item packet waits; otherwise
            // the unit faces the item and sends it at once.
            if (queueAction(unit.actor.id, unit.actor.x, unit.actor.y, 1, 0, 0)) {
                return;
            }
            updateFacing(new OffsetPoint(unit.actor.x, unit.actor.y));
            GameContext.connection.send(new PoolEntry(unit.actor.id, 18));
        } else {
            ActorState actorState = GameContext.session.actorState;
            PetState pet = actorState.pet;
            // Tapping the player's own pet opens a three-option menu. Its title is "label:
            // grade(itemId) ; label: skill grade", for example "...: name(5) ; ...: desc" for
            // itemId 5.
            if (pet != null && pet.header.id == unit.actor.id) {
                MainUiState mainUi = GameContext.activity.mainUi;
                Objects.requireNonNull(mainUi);
                AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
                UnitInfo header = GameContext.session.actorState.pet.header;
                if (header != null) {
                    StringBuilder title = new StringBuilder();
                    StringHelper.appendLabel(GameContext.resources.strings, 586, title, ": ");
                    short itemId = header.itemId;
                    String name = mainUi.getGradeText(itemId);
                    title.append(name);
                    title.append("(");
                    title.append(header.itemId);
                    title.append(") ; ");
                    StringHelper.appendLabel(GameContext.resources.strings, 587, title, ": ");
                    short amount = header.amount;
                    String description = mainUi.getSkillGradeText(amount);
                    title.append(description);
                    builder.setTitle(title.toString());
                    String[] options = new String[3];
                    StringTable strings = GameContext.resources.strings;
                    if (strings == null) {
                        return;
                    }
                    options[0] = strings.getString(593);
                    options[1] = strings.getString(594);
                    options[2] = strings.getString(595);
                    ItemClickListener listener = new ItemClickListener(mainUi);
                    builder.setItems(options, listener);
                    builder.show();
                }
                return;
            }
            DecoderState homunculus = actorState.homunculus;
            // The homunculus menu opens only when no skill is targeted. A tap with a skill falls
            // through to the attack and skill handling below.
            if (homunculus != null && homunculus.header.id == unit.actor.id && targetId == 0) {
                MainUiState mainUi = GameContext.activity.mainUi;
                Objects.requireNonNull(mainUi);
                AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
                if (GameContext.session.findActor(GameContext.session.actorState.homunculus.header.id) != null) {
                    ActorState owner = GameContext.session.actorState;
                    DecoderState current = owner.homunculus;
                    // Creates the header from the owner state when it is missing, so the title can
                    // always be built.
                    if (current.header == null) {
                        current.header = new UnitInfo(owner);
                    }
                    UnitInfo header = current.header;
                    StringBuilder title = new StringBuilder();
                    StringHelper.appendLabel(GameContext.resources.strings, 586, title, ": ");
                    short itemId = header.itemId;
                    String name = mainUi.getGradeText(itemId);
                    title.append(name);
                    title.append(" ");
                    title.append(header.itemId);
                    title.append("; ");
                    StringHelper.appendLabel(GameContext.resources.strings, 587, title, ": ");
                    short amount = header.amount;
                    String description = mainUi.getSkillGradeText(amount);
                    title.append(description);
                    builder.setTitle(title.toString());
                    String[] options = new String[2];
                    StringTable strings = GameContext.resources.strings;
                    if (strings == null) {
                        return;
                    }
                    options[0] = strings.getString(1113);
                    options[1] = strings.getString(1114);
                    HomunculusMenuListener listener = new HomunculusMenuListener(mainUi);
                    builder.setItems(options, listener);
                    builder.show();
                }
                return;
            }
            DecoderState mercenary = actorState.mercenary;
            // Same condition as the homunculus case, but the menu has only the one option.
            if (mercenary != null && mercenary.header.id == unit.actor.id && targetId == 0) {
                MainUiState mainUi = GameContext.activity.mainUi;
                Objects.requireNonNull(mainUi);
                AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
                if (GameContext.session.findActor(GameContext.session.actorState.mercenary.header.id) != null) {
                    String[] options = new String[1];
                    StringTable strings = GameContext.resources.strings;
                    if (strings == null) {
                        return;
                    }
                    options[0] = strings.getString(1113);
                    SkillClickListener listener = new SkillClickListener(mainUi);
                    builder.setItems(options, listener);
                    builder.show();
                }
                return;
            }
            // Mobs, disabled skills and dead units whose owner is moving are handled as an attack or skill use.
            boolean attack = classType == UnitType.MOB || unit.actor.type == UnitType.MOB;
            if (!attack) {
                if (unit.actor.type == UnitType.SKILL && unit.isDisabled()) {
                    attack = true;
                } else if (unit.actor.isDead()) {
                    // A dead unit without an owner ends the tap with nothing sent.
                    PlayerUnit owner = unit.actor.getPlayerUnit();
                    if (owner == null) {
                        return;
                    }
                    attack = owner.isMoving();
                }
            }
            if (!attack) {
                // A non-attack target of these classes takes a skill only; a plain tap just turns
                // the player toward it.
                if (classType == UnitType.PC || classType == UnitType.MOB
                        || classType == UnitType.HOM || classType == UnitType.MER
                        || classType == UnitType.ELEM) {
                    if (targetId != 0) {
                        // The hovered-skill check applies to live taps only. A queued request is
                        // sent without it.
                        if (queuedInterrupt == null) {
                            SkillSelection hovered = GameContext.activity.mainUi.hovered;
                            if (hovered != null && hovered.id == targetId && !canInteract(hovered, unit)) {
                                return;
                            }
                        }
                        if (queueAction(unit.actor.id, unit.actor.x, unit.actor.y, actionTime, targetId, param13)) {
                            return;
                        }
                        // Sent when no move was needed: the skill id, its param and the target
                        // unit id.
                        GameContext.connection.send(new PoolEntry(targetId, param13, unit.actor.id));
                    } else {
                        updateFacing(new OffsetPoint(unit.actor.x, unit.actor.y));
                    }
                } else {
                    DebugLog.print("No interaction type for classtype " + classType + " unittype" + unit.actor.type);
                }
            } else if (targetId == 0) {
                // A plain attack goes first to a visible homunculus, then to a visible mercenary.
                // Each gets stage 4 and the target id before its action is played. Otherwise the
                // player attacks via a packet with code 2.
                if (GameContext.session.actorState.homunculus != null && GameContext.activity.mainUi.homunVisible) {
                    GameContext.session.actorState.homunculus.stage = 4;
                    GameContext.session.actorState.homunculus.targetId = unit.actor.id;
                    if (GameContext.session.actionPlayer == null) {
                        return;
                    }
                    GameContext.session.actionPlayer.play(UnitType.HOM);
                } else if (GameContext.session.actorState.mercenary != null && GameContext.activity.mainUi.mercVisible) {
                    GameContext.session.actorState.mercenary.stage = 4;
                    GameContext.session.actorState.mercenary.targetId = unit.actor.id;
                    if (GameContext.session.actionPlayer == null) {
                        return;
                    }
                    GameContext.session.actionPlayer.play(UnitType.MER);
                } else {
                    PoolEntry packet = new PoolEntry(unit.actor.id, 2, null);
                    if (GameContext.connection == null) {
                        return;
                    }
                    GameContext.connection.send(packet);
                }
            } else {
                if (queuedInterrupt == null) {
                    SkillSelection hovered = GameContext.activity.mainUi.hovered;
                    if (hovered != null && hovered.id == targetId && !canInteract(hovered, unit)) {
                        return;
                    }
                }
                if (queueAction(unit.actor.id, unit.actor.x, unit.actor.y, actionTime, targetId, param13)) {
                    return;
                }
                // This skill id with param 0 sends no skill packet. A MoveToTask is posted for the
                // target actor instead.
                if (targetId == 297 && param13 == 0) {
                    MapController mapController = GameContext.battleView.mapController;
                    int actorId = unit.actor.id;
                    Objects.requireNonNull(mapController);
                    MoveToTask task = new MoveToTask(mapController, actorId);
                    if (GameContext.executor == null) {
                        return;
                    }
                    GameContext.executor.post(task);
                } else {
                    GameContext.connection.send(new PoolEntry(targetId, param13, unit.actor.id));
                }
            }
        }

        // After a skill tap on the hovered skill, its description is hidden when the session cache
        // has no entry for that skill id.
        if (targetId != 0) {
            SkillSelection hovered = GameContext.activity.mainUi.hovered;
            if (hovered != null && hovered.id == targetId) {
                if (GameContext.session.actorState.cache == null) {
                    GlMatrix m = new GlMatrix();
                    DecodeState o = new DecodeState();
                    new RsmModel().calcMeshTransform(o, -8, m, 4);
                    return;
                }
                if (GameContext.session.actorState.cache.get(targetId) == null) {
                    MainUiState mainUiState = GameContext.activity.mainUi;
                    mainUiState.hideDesc();
                }
            }
        }
    }

    /**
     * Leaves state null until setActor assigns it.
     */
    @Deprecated
    public UnitInteractionHandler() {}

    /** The handler of the player's unit, whose state it keeps. */
    public UnitInteractionHandler(ActorState state) {
        this.state = state;
        // The same object serves as both state and actor, so the two views always agree.
        this.actor = state;
    }

    /** Gives the player's unit this state (dead or not) as it enters the new map. */
    public void applyState(UnitState unitState) {
        this.state.state = unitState;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /** Sets the flags under mask to the given bits. */
    public void setFlags(int flags, int mask) {
        // Bits outside mask are kept. Example: flags 0b1010 with setFlags(0b0101, 0b0011) gives
        // (0b1010 & 0b1100) | (0b0101 & 0b0011) = 0b1001.
        this.flags = (this.flags & ~mask) | (flags & mask);
    }

    /**
     * Disabled SKILL units always pass, and a unit without a MapActorView or owner fails. With a
     * moving owner, a null or empty skill passes, and any other skill needs isLocked and
     * GlobalConfig.allowSwap. With a still owner, a locked skill passes, and an unlocked one needs
     * isEmpty and GlobalConfig.allowBlock.
     */
    public static final boolean canInteract(SkillSelection skill, AudioHandler unit) {
        if (unit.actor.type == UnitType.SKILL) {
            if (unit == null) {
                return true;
            }
            if (unit.isDisabled()) {
                return true;
            }
        }

        if (unit == null) {
            return true;
        }

        MapActorView view = unit.getComponent(MapActorView.class);
        if (view == null) {
            return false;
        }

        // Set before the owner checks, so results computed after this point leave mode 3 whether
        // they pass or fail.
        GameContext.mode = 3;

        PlayerUnit owner = view.unit;
        if (owner == null) {
            return false;
        }

        if (owner.isMoving()) {
            if (skill == null) {
                return true;
            }
            else if (!skill.isEmpty()) {

                if (skill == null) {
                    return false;
                }
                else if (!skill.isLocked() || !GlobalConfig.allowSwap) {
                    return false;
                }
            }
            return true;

        }
        else {
            if (!skill.isLocked()) {

                if (skill == null) {
                    return false;
                }
                else if (!skill.isEmpty() || !GlobalConfig.allowBlock) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Rotates this unit so it faces the given coordinates, if possible.
     * @param target the coordinates we want to look towards
     */
    public void updateFacing(OffsetPoint target) {
        // The direction is worked out from the offset to the target, not from absolute
        // coordinates.
        int x = target.x - state.x;
        int y = target.y - state.y;
        byte tgtDirValue = PlayerUnit.directionTo(new Point(x, y));
        // When directionTo gives -1, facing and step stay unchanged and nothing is sent.
        if (tgtDirValue == -1) {
            return;
        }
        // Normalises a negative facing into table range, for example -1 becomes 7.
        if (state.facing < 0) {
            state.facing += 8;
        }
        int tgtDir = GameEnumTables.table8a()[tgtDirValue];
        int currentDir = GameEnumTables.table8a()[state.facing];
        short headDir = state.step;
        int dist = 0;
        int dir0 = currentDir;
        int dir1 = currentDir;
        // Walks from the current direction both ways, one step each, until either walk reaches the
        // target; dist counts the steps.
        while (dir0 != tgtDir && dir1 != tgtDir) {
            dir0 = GameEnumTables.table8Next(dir0);
            dir1 = GameEnumTables.table8Prev(dir1);
            ++dist;
        }
        // When both walks reach the target together, including dist 0 when already facing it, the
        // head straightens to 0.
        if (dir0 == tgtDir && dir1 == tgtDir) {
            headDir = 0;
        } else if (dir0 == tgtDir) {
            // Reached going Next: the body stops one step short and head value 2 covers the last
            // step. If the head is already 2 and the target is one step away, the body takes the
            // target and the head resets. Example: dist 1 with step 2 gives the target and head 0;
            // dist 3 gives the target's Prev and head 2.
            if (headDir != 2 || dist != 1) {
                tgtDir = GameEnumTables.table8Prev(tgtDir);
                headDir = 2;
            } else {
                headDir = 0;
            }
        } else if (dir1 == tgtDir) {
            // Mirror of the case above, using Prev, Next and head value 1.
            if (headDir != 1 || dist != 1) {
                tgtDir = GameEnumTables.table8Next(tgtDir);
                headDir = 1;
            } else {
                headDir = 0;
            }
        }

        // A packet is sent only when facing or step changes. It carries the head value and the raw
        // directionTo value, not the table-mapped one. Local state is updated even when there is
        // no connection.
        if (state.facing != ActionTable.encode(tgtDir) || state.step != headDir) {
            state.facing = (byte) ActionTable.encode(tgtDir);
            state.step = headDir;
            PoolEntry packet = new PoolEntry(headDir, tgtDirValue, 1, null);
            if (GameContext.connection == null) {
                return;
            }
            GameContext.connection.send(packet);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then any running action is released.
        super.onDestroy();
        if (action != null) {
            action.release();
        }
    }

    /**
     * Binds this component to the given actor and puts the SP bar in the first row over it.
     *
     * @param actor the actor this component shows
     */
    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);

        // A non-ActorState actor makes this cast throw ClassCastException.
        state = (ActorState) actor;

        setFocusable(false);
        renderer = new QuadRenderer(this,
                state.sp,
                state.maxSp,
                MapActorView.SIZE_OFFSET, MapActorView.FIRST_ROW,
                MapActorView.COLOR_BLUE_DARK,
                MapActorView.COLOR_BLUE, MapActorView.COLOR_GRAY);
    }

    @Override
    public void onUpdate(long time) {
        if (action != null) {
            // The action is cleared before the packet is sent, so the end packet goes out once.
            // Without a connection the method returns before super.onUpdate.
            if (time > action.endTime) {
                action = null;
                PacketBuilder packet = new PacketBuilder(25);
                if (GameContext.connection == null) {
                    return;
                }
                GameContext.connection.send(packet);
            }
            else {
                // Passes elapsed and total time: start 1000, end 3000 and time 1500 give
                // advance(500, 2000).
                action.advance((int) (time - action.startTime), (int) (action.endTime - action.startTime));
            }
        }

        super.onUpdate(time);
    }
}
