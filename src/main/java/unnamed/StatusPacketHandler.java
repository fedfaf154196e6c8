/*
 * Handles the status-change packet: the instance handle reads a two-byte status type and a
 * four-byte value and passes them to applyStatus, which apply and the static handle also reach.
 * applyStatus maps the wire code to a StatusType, writes the value into one or more fields of the
 * player's ActorState, and refreshes the views that show it, such as the profile fragment, the HP
 * and SP bars on the map view, and the status activity. A few types also play a sound, show a
 * message or toast, or switch the skills window mode. Unknown codes are logged and dropped, while
 * known types with no branch throw StopSignal.
 */
package unnamed;

import android.widget.Toast;

import java.nio.ByteBuffer;

/**
 * 176/B0 — Status change.
 *
 * Packet ID: 176 (0xB0)
 *
 * Routes status types to specific {@link ActorState} fields and triggers
 * corresponding UI refreshes, level-up notifications, and sound effects.
 */
public class StatusPacketHandler extends PacketHandler {

    /** applyStatus, under the names the other status packets call it by. */
    public static void apply(ChunkReader networkd, short statusType, int value) {
        applyStatus(networkd, statusType, value);
    }

    /**
     * Second static entry point with the same behavior as apply; it overloads the instance handle,
     * which takes a buffer instead of parsed values.
     */
    public static void handle(ChunkReader networkd, short statusType, int value) {
        applyStatus(networkd, statusType, value);
    }

    /**
     * Applies a status type and value.
     * Distributes to the ActorState and triggers UI refreshes.
     */
    public static void applyStatus(ChunkReader networkd, short statusType, int value) {
        // Captured once for the weight and map-change branches; the bar branches read the map view
        // again themselves, and every use is null-guarded.
        MapActorView mapActorView = AppContext.session.world.mapView;
        // May be null; an unknown code is still logged then, but a known one returns without
        // storing anything or refreshing.
        ActorState playerState = AppContext.player.actorState;

        // Linear search for the first constant whose code equals the wire value.
        StatusType type = null;
        StatusType[] values = StatusType.values();
        for (int t = 0; t < values.length; ++t) {
            StatusType type4 = values[t];
            if (statusType == type4.code) {
                type = type4;
                break;
            }
        }

        // Unknown codes are logged and ignored rather than stopping the handler, unlike known
        // types with no branch below.
        if (type == null) {
            StringBuilder sb = new StringBuilder();
            DebugLog2.log(sb.append("unexpected status type ").append(statusType).toString());
            return;
        } else if (playerState != null) {
            // The switch is on the constant's declaration position, not its wire code, so
            // reordering or inserting StatusType constants changes which branch a code reaches.
            // Positions with no label (0xA, 0x1A to 0x1F, 0x26 to 0x28, 0x36, and anything past
            // 0x3C) fall to the default and throw.
            switch (type.ordinal()) {
                case 0x0:
                    playerState.speed = value;
                    break;
                case 0x1:
                    playerState.baseExp = value;
                    ProfileFragment profile = AppContext.activity.ui.profileFragment;
                    profile.setBaseExp(playerState);
                    break;
                case 0x2:
                    playerState.jobExp = value;
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setJobExp(playerState);
                    break;
                // Accepted and stored nowhere, but unlike the default they do not throw, and the
                // status activity is still refreshed after the switch.
                case 0x3:
                case 0x38:
                case 0x39:
                case 0x3C:
                    break;
                case 0x4:
                    playerState.weight = value;
                    MessageView mode2 = AppContext.activity.ui.messageView;

                    StringTable weightStr = AppContext.resources.text.stringTable;
                    // String 666 is used for zero or positive values, 665 for negative ones, and
                    // the stored weight is formatted negated: a value of -20 shows string 665 with
                    // 20, a value of 30 shows 666 with -30.
                    int weightTitleCode = 666;
                    if (value < 0) {
                        weightTitleCode = 665;
                    }
                    String weightTitleStr = weightStr.getString(weightTitleCode);
                    String weightMsg = String.format(weightTitleStr, -playerState.weight);
                    // The map actor is updated afterwards only when the view captured at the top
                    // of the method exists.
                    mode2.show(weightMsg, 0xFFFF00);
                    if (mapActorView != null) {
                        mapActorView.updateActor();
                    }
                    break;
                case 0x5:
                    // mapX and mapY double as the last HP and max HP, so each packet updates one
                    // half of the bar and reuses the other: HP 50 arriving after max HP 100 calls
                    // setValue(50, 100).
                    playerState.mapX = playerState.hp = value;
                    MapActorView map1 = AppContext.session.world.mapView;
                    if (map1 != null) {
                        QuadRenderer cursor1 = map1.hpBar;
                        int y2 = playerState.mapY;
                        cursor1.setValue(value, y2);
                    }
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setHp(playerState);
                    break;
                case 0x6:
                    // Mirror of the HP branch: the new max is stored in mapY and paired with the
                    // HP kept in mapX.
                    playerState.mapY = playerState.maxHp = value;
                    MapActorView map2 = AppContext.session.world.mapView;
                    if (map2 != null) {
                        QuadRenderer cursor2 = map2.hpBar;
                        int x2 = playerState.mapX;
                        cursor2.setValue(x2, value);
                    }
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setHp(playerState);
                    break;
                case 0x7:
                    // Uses the SP bar rather than the HP bar, unlike the two cases above.
                    playerState.cursorX = playerState.sp = value;
                    MapActorView map3 = AppContext.session.world.mapView;
                    if (map3 != null) {
                        QuadRenderer cursor3 = map3.skillBar;
                        int y3 = playerState.cursorY;
                        cursor3.setValue(value, y3);
                    }
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setSp(playerState);
                    break;
                case 0x8:
                    // Pairs the new max SP with the SP kept in cursorX by the branch above, as the
                    // HP branches do with mapX and mapY.
                    playerState.cursorY = playerState.maxSp = value;
                    MapActorView map4 = AppContext.session.world.mapView;
                    if (map4 != null) {
                        QuadRenderer cursor4 = map4.skillBar;
                        int x4 = playerState.cursorX;
                        cursor4.setValue(x4, value);
                    }
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setSp(playerState);
                    break;
                case 0x9:
                    playerState.stat9 = playerState.current = value;
                    break;
                case 0xB:
                    // Level up
                    SoundPlayer mode3 = AppContext.sound;
                    mode3.play("levelup", 1.0F);
                    int prevLevel = playerState.lastLevel;
                    // lastLevel is 0 until a first level arrives, so the first packet only records
                    // the level; a later rise, such as 9 to 10, shows the toast, and an equal or
                    // lower value shows nothing.
                    if (prevLevel != 0 && value > prevLevel) {
                        ActivityHelper result = AppContext.activity;
                        StringBuilder levelUpText = new StringBuilder();
                        levelUpText.append("Congratulations!! You have gained Level ");
                        levelUpText.append(value);
                        levelUpText.append("!!\nUse status window to become stronger.");
                        Toast toast = Toast.makeText(result, levelUpText.toString(), Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // Stored only after the comparison, which must see the previous level.
                    playerState.lastLevel = playerState.baseLv = value;
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setBaseLevel(playerState);
                    break;
                case 0xC:
                    // Skill points. Only a change between zero and non-zero switches the skill
                    // window back to the player's skills; a change from 2 to 5 does not.
                    int prevMode = playerState.visible;
                    playerState.visible = value;
                    AppContext.player.skillData.tertiaryPoints = value;
                    AppContext.activity.ui.skillsFragment.reload();
                    if ((prevMode == 0 && value != 0) || (prevMode != 0 && value == 0)) {
                        AppContext.activity.ui.skillsFragment.mode = 0x3;
                    }
                    break;
                case 0xD:
                    playerState.stat13 = playerState.baseA = value;
                    break;
                case 0xE:
                    playerState.stat14 = playerState.baseB = value;
                    break;
                case 0xF:
                    playerState.stat15 = playerState.baseC = value;
                    break;
                case 0x10:
                    playerState.stat16 = playerState.baseD = value;
                    break;
                case 0x11:
                    playerState.stat17 = playerState.baseE = value;
                    break;
                case 0x12:
                    playerState.stat18 = playerState.baseF = value;
                    break;
                case 0x13:
                    playerState.jobId = value;
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setJob(playerState);
                    break;
                case 0x14:
                    playerState.zeny = playerState.gold = playerState.balance = playerState.selectedId = value;
                    profile = AppContext.activity.ui.profileFragment;
                    // Displays the value just stored in gold.
                    int zeny = playerState.gold;
                    profile.setZeny(zeny);
                    break;
                case 0x15:
                    // Only the low eight bits reach the lookup: a value of 300 becomes 44.
                    playerState.stat21 = GameEnumTables.fromCode((byte) value);
                    break;
                case 0x16:
                    playerState.stat22 = value;
                    playerState.baseExpMax = value;
                    AppContext.activity.ui.profileFragment.setBaseExp(playerState);
                    break;
                case 0x17:
                    playerState.stat23 = value;
                    playerState.jobExpMax = value;
                    AppContext.activity.ui.profileFragment.setJobExp(playerState);
                    break;
                case 0x18:
                    // Writes the same weight field as branch 0x4, but shows no message and
                    // refreshes the profile instead of the map actor.
                    playerState.stat24 = playerState.weight = value;
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setWeight(playerState);
                    break;
                case 0x19:
                    // Both weight branches call setWeight, so a change to either the current or
                    // the maximum weight redraws the profile's weight.
                    playerState.stat25 = playerState.maxWeight = value;
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setWeight(playerState);
                    break;
                case 0x20:
                    playerState.stat32 = playerState.limit1 = value;
                    break;
                case 0x21:
                    playerState.stat33 = playerState.limit2 = value;
                    break;
                case 0x22:
                    playerState.stat34 = playerState.limit3 = value;
                    break;
                case 0x23:
                    playerState.stat35 = playerState.limit4 = value;
                    break;
                case 0x24:
                    playerState.stat36 = playerState.limit5 = value;
                    break;
                case 0x25:
                    playerState.stat37 = playerState.limit6 = value;
                    break;
                case 0x29:
                    playerState.stat41 = value;
                    break;
                case 0x2A:
                    playerState.stat42 = value;
                    break;
                case 0x2B:
                    playerState.stat43 = value;
                    break;
                case 0x2C:
                    playerState.stat44 = value;
                    break;
                case 0x2D:
                    playerState.stat45 = value;
                    break;
                case 0x2E:
                    playerState.stat46 = value;
                    break;
                case 0x2F:
                    playerState.stat47 = value;
                    break;
                case 0x30:
                    playerState.stat48 = value;
                    break;
                case 0x31:
                    playerState.stat49 = value;
                    break;
                case 0x32:
                    playerState.stat50 = value;
                    break;
                case 0x33:
                    playerState.stat51 = value;
                    break;
                case 0x34:
                    playerState.stat52 = value;
                    break;
                case 0x35:
                    playerState.stat53 = value;
                    break;
                case 0x37:
                    // Job level up
                    int prevJobLevel = playerState.jobLevel;
                    // As with base level, a job level of 0 means none was seen yet, and only a
                    // rise shows a toast.
                    if (prevJobLevel != 0 && value > prevJobLevel) {
                        // Job level up .. 1st class new job alert here
                        int jobIdInt = playerState.jobId;
                        // The first-class message needs a novice whose previous job level is
                        // exactly 10, as in 10 to 11; a novice rising from 9 to 10 takes the else
                        // branch instead.
                        if (jobIdInt == ImageKey.NOVICE.id && prevJobLevel == 10) {
                            ActivityHelper result2 = AppContext.activity;
                            StringBuilder jobLevelText = new StringBuilder();
                            jobLevelText.append("Congratulations!! You have gained Job Level ");
                            jobLevelText.append(value);
                            jobLevelText.append("!!\nYou can now become a First Class Character!.");
                            Toast toast2 = Toast.makeText(result2, jobLevelText.toString(), Toast.LENGTH_LONG);
                            toast2.show();
                        } else {
                            ImageKey charajob = ImageKey.byId(jobIdInt);
                            DifficultyLevel currentJobClass = charajob.getDifficulty();
                            // jobLevel still holds the previous value here, since the new one is
                            // stored after this block: going 40 to 41 in a class with a next class
                            // shows the second-class message, while 39 to 40 shows the skills
                            // message.
                            if (currentJobClass.getNextClass() == null || playerState.jobLevel != 40) {
                                ActivityHelper result3 = AppContext.activity;
                                StringBuilder jobLevelText = new StringBuilder();
                                jobLevelText.append("Congratulations!! You have gained Job Level ");
                                jobLevelText.append(value);
                                jobLevelText.append("!!\nUse skills window to learn new skills.");
                                Toast toast2 = Toast.makeText(result3, jobLevelText.toString(), Toast.LENGTH_LONG);
                                toast2.show();
                            } else {
                                // 2nd class available notification here
                                ActivityHelper result3 = AppContext.activity;
                                StringBuilder jobLevelText = new StringBuilder();
                                jobLevelText.append("Congratulations!! You have gained Job Level ");
                                jobLevelText.append(value);
                                jobLevelText.append("!!\nYou can now become a Second Class Character!.");
                                Toast toast2 = Toast.makeText(result3, jobLevelText.toString(), Toast.LENGTH_LONG);
                                toast2.show();
                            }
                        }
                    }
                    playerState.jobLevel = value;
                    profile = AppContext.activity.ui.profileFragment;
                    profile.setJobLevel(playerState);
                    break;
                case 0x3A:
                    // The value is compared with mapId, but never stored in the player state; a
                    // change has the player's view take the unit's data again.
                    if (playerState.mapId != value && mapActorView != null) {
                        mapActorView.updateActor();
                    }
                    break;
                case 0x3B:
                    playerState.stat59 = value;
                    break;
                default:
                    // Throws with the reader that was passed in, which for the instance handle is
                    // the handler itself.
                    throw new StopSignal(networkd);
            }
        } else {
            // No player state: nothing is stored and no view is refreshed.
            return;
        }

        if (playerState != null) {
            // Every branch that does not throw ends here, including those that store nothing,
            // refreshing the status activity when it is open.
            StatusActivity statusActivity = AppContext.activity.ui.statusActivity;
            if (statusActivity != null) {
                statusActivity.refresh();
            }
        }

        if (type != null) {
            type.toString();
        }
    }

    @Override
    public void handle(final ByteBuffer jobByteBuffer, final int baseInt, boolean isSafeMode, final int packetType) {
        // Set before the buffer is read, so the id is recorded even when nothing is applied.
        packetId = 176;

        if (jobByteBuffer != null) {
            // Relative reads: the status type then the value, six bytes taken from the buffer's
            // current position in its byte order.
            final short statusType = jobByteBuffer.getShort();
            if (jobByteBuffer != null) {
                final int value = jobByteBuffer.getInt();
                // In safe mode both fields are still consumed from the buffer but the status is
                // not applied.
                if (!isSafeMode) {
                    applyStatus(this, statusType, value);
                    return;
                }
            }
        }
    }
}
