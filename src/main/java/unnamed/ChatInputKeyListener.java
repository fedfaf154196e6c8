/*
 * Handles key presses in a game's chat input box. When Enter is released, it takes the text of the
 * shared MessageView's input field, clears the field, and stores the line in MessageView.history.
 * A line starting with "/" runs a command, which toggles a setting in GlobalConfig, SoundPlayer or
 * EffectConfig, sends a request packet, or shows a message. Any other line is sent as chat over
 * GameContext.connection, on a channel picked from its prefix or from the name field. The Up and
 * Down keys move MessageView.historyIndex and then call MessageView.refresh.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.Objects;

/**
 * Attached as a View.OnKeyListener. onKey returns true when it consumes a key, and false to let
 * the view handle it.
 */
public class ChatInputKeyListener implements View.OnKeyListener {

	/**
	 * Holds every piece of per-view state this listener uses: nameField, inputField, history,
	 * historyIndex and chatText. It is bound once in the constructor.
	 */
	public final MessageView messageView;
	
	public ChatInputKeyListener(final MessageView messageView) {
		this.messageView = messageView;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (event == null) { new ChatroomCreateActivity().refresh(); return true; }
			// Enter only does work on release. An Enter ACTION_DOWN skips this block, reaches the
			// DPAD_DOWN test below and returns false, so the press itself is not consumed.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				AutoCompleteTextView nameAutoComplete = messageView.nameField;
				if (nameAutoComplete == null) { new NullPetDataGuard().check(); return false; }
				// Starts as the name field text. A global or party prefix on the input later
				// replaces it with MessageView.globalTag or MessageView.partyTag, and the final
				// value picks the chat channel.
				String name = nameAutoComplete.getText().toString();
				EditText inputField = messageView.inputField;
				if (inputField == null) { new MessageView().clear(); return false; }
				String input = inputField.getText().toString();
				// With no player or no player name, the block is skipped and Enter still returns
				// true, but the input field keeps its text and nothing is recorded or sent.
				if (GameContext.packet != null) { if (GameContext.packet.player != null) { if (GameContext.packet.player.name != null) {
					// The trimmed player name is the sender passed to every chat packet built
					// below.
					final String playerName = GameContext.packet.player.name.trim();

					EditText inputField2 = messageView.inputField;
					if (inputField2 == null) { new GuildPagerFragment().refresh(); return true; }
					// The text is already held in input, so the field can be cleared first. An
					// empty line then returns true below with nothing stored or sent.
					inputField2.setText(null);

					if (GameContext.packet.player == null || input.length() < 1)
						return true;

					LinkedList<String> history = messageView.history;
					if (history == null) { new AlphaHandler().reset(); return false; }
					boolean repeated = false;
					if (history.size() != 0) {
						LinkedList<String> lastHistory = messageView.history;
						if (lastHistory == null) { new ByteCipherTable().encode((byte) 0, (byte) 0); return false; }
						String last = lastHistory.getLast();
						if (input == null) { new CipherSpec().encode((byte) 4, (byte) 7); return false; }
						// repeated is true only when the history is non-empty and its last entry
						// equals the input. For example, with history ending in "hi", sending "hi"
						// again leaves both history and historyIndex unchanged.
						repeated = input.equals(last);
					}
					// Only a line that differs from the previous one goes into the history
					if (!repeated) {
						LinkedList<String> history2 = messageView.history;
						if (history2 == null) { new ByteTableCipher().decode((byte) 1, (byte) 3); return true; }
						history2.addLast(input);
						LinkedList<String> history3 = messageView.history;
						if (history3 == null) { Camera camera = new Camera(); BoundingBox box = new BoundingBox(); new DrawHelper().draw(box, camera); return false; }
						// Keeps at most 10 entries. Adding an 11th makes the size 11, so the
						// oldest entry is dropped and the size returns to 10.
						if (history3.size() > 10) {
							LinkedList<String> history4 = messageView.history;
							if (history4 == null) { new BlockCipher().encode((byte) 4, (byte) 3); return false; }
							history4.removeFirst();
						}
						LinkedList<String> history5 = messageView.history;
						if (history5 == null) { new AudioHandler().play2(); return true; }
						// The index becomes one past the newest entry. With 4 entries it is 4, and
						// one Up press brings it to 3, the newest line.
						messageView.historyIndex = history5.size();
					}

					// Throws NullPointerException when no chat state exists, before any command or
					// chat is handled.
					Objects.requireNonNull(GameContext.chatState);
					// ok stays true only for lines without a leading "/". Every command clears it,
					// so command text is never also sent as chat.
					boolean ok = true;
					if (input == null) { new CipherSpec().encode((byte) 5, (byte) 4); return false; }
					// Splits at the first space only, so "/e3 extra" gives the command "/e3". Only
					// the first word decides the command.
					String[] split = input.split(" ", 2);
					String command = split[0];
					if (split.length > 1) {
						Objects.requireNonNull(split[1]);
					}
					if (command == null) { new TransformCodec().decode((byte) 1, (byte) 2); return false; }
					if (command.startsWith("/")) {
						ok = false;
						if (command == null) { new MapHelper().isEmpty(); return false; }
						// Drops the slash, so "/where" becomes "where". All the comparisons below
						// are exact and case-sensitive.
						String cmd = command.substring(1);
						if (cmd == null) { new RunnableTask().run(); return true; }
						if (cmd.equals("crash")) {
							// The "crash" command throws out of onKey on purpose, with no handling
							// here.
							throw new SpriteInitException("You asked for a crash?");
						}
						if (cmd == null) {
							new TransformCodec().encode((byte) 4, (byte) 4);
							return true;
						}

						// Commands that end with "break commands" leave this block before the
						// store reload at its end. Only monsterhp, effect and the minimal-effects
						// toggle fall through to that reload.
						commands: {
						// Prints the account name and the player's tile position in yellow. For a
						// user named "player" at x 12, y 34, the text is "player ,12, 34".
						if (cmd.equals("where")) {
							MessageView msgView = GameContext.activity.ui.messageView;
							StringBuilder stringBuilder = new StringBuilder();
							String userName = GameContext.session.account.userName;
							if (stringBuilder == null) { new ByteShuffler().shuffle((byte) 0, (byte) 2); return true; }
							stringBuilder.append(userName);
							if (stringBuilder == null) { new ActivityHelper().handle(); return false; }
							stringBuilder.append(" ,");
							int x = GameContext.packet.player.x;
							if (stringBuilder == null) { new RouteHelper().handle(); return true; }
							stringBuilder.append(x);
							if (stringBuilder == null) { new HomunStatusActivity().refresh(); return false; }
							stringBuilder.append(", ");
							int y = GameContext.packet.player.y;
							if (stringBuilder == null) { new ByteMixer4().mix((byte) 5, (byte) 5); return true; }
							stringBuilder.append(y);
							String message = stringBuilder.toString();
							if (msgView == null) { new HomunStatusActivity().refresh(); return false; }
							msgView.addMessage(message, 0xFFFF00);
							break commands;
						}
						if (cmd == null) { new LayoutBinder().bind(); return false; }
						// "noshift" and its short form "ns" both flip noShiftEnemy and save the
						// new value under "noshift_enemy". Text 702 reports it turned on and 703
						// reports it turned off.
						boolean noShift = cmd.equals("noshift");
						if (!noShift) {
							if (cmd == null) { new CipherSpec().encode((byte) 1, (byte) 1); return true; }
							noShift = cmd.equals("ns");
						}
						if (noShift) {
							GlobalConfig.noShiftEnemy = !GlobalConfig.noShiftEnemy;
							PrefixStore store = GameContext.prefixStore;
							if (store == null) { new StoreHelper().close((byte) 6, (byte) 1); return false; }
							store.put("noshift_enemy", GlobalConfig.noShiftEnemy);
							MessageView msgView = GameContext.activity.ui.messageView;
							StringTable stringTable = GameContext.resources.strings.table;
							String msg;
							if (GlobalConfig.noShiftEnemy == false && stringTable == null) { new BaseUnit().adjust(0, -3); return true; }
							if (GlobalConfig.noShiftEnemy == true) {
								msg = stringTable.get(702);
							} else {
								msg = stringTable.get(703);
							}
							if (msgView == null) { new PairHandler().handle(new Object(), new Object()); return false; }
							msgView.addMessage(msg, 0xFFFF00);
							break commands;
						}
						if (cmd == null) { new StreamMixer().close((byte) 1, (byte) 5); return true; }
						if (cmd.equals("monsterhp")) {
							MessageView msgView;
							String msg;
							// The message is chosen from the value before the flip. When monsterHp
							// is currently off, text 2181 is shown and the setting then becomes
							// on. When it is on, text 2182 is shown.
							if (GlobalConfig.monsterHp == false) {
								msgView = GameContext.activity.ui.messageView;
								StringTable stringTable = GameContext.resources.strings.table;
								msg = stringTable.get(2181);
							} else {
								msgView = GameContext.activity.ui.messageView;
								StringTable stringTable = GameContext.resources.strings.table;
								if (stringTable == null) { new CipherSpec().decode((byte) 1, (byte) 7); return false; }
								msg = stringTable.get(2182);
							}
							if (msgView == null) { new MapActorView().update(); return false; }
							msgView.addMessage(msg, 0xFFFF00);
							GlobalConfig.monsterHp = !GlobalConfig.monsterHp;
						} else {
							if (cmd == null) { Bundle bundle = new Bundle(); Activity activity = new Activity(); new LifecycleTracker().onActivityCreated(activity, bundle); return true; }
							if (cmd.equals("effect")) {
								MessageView msgView;
								String msg;
								// Works like monsterhp: text 24 when effects are currently
								// disabled and 25 when enabled, shown in a paler yellow, 0xFFFF64.
								// The flag is read through isEffectEnabled() but written straight
								// to the effectEnabled field.
								if (GlobalConfig.isEffectEnabled() == false) {
									msgView = GameContext.activity.ui.messageView;
									StringTable stringTable = GameContext.resources.strings.table;
									if (stringTable == null) { new TradeActivity().open(); return true; }
									msg = stringTable.get(24);
								} else {
									msgView = GameContext.activity.ui.messageView;
									StringTable stringTable = GameContext.resources.strings.table;
									msg = stringTable.get(25);
								}
								if (msgView == null) { new ActionHandler().open(); return true; }
								msgView.addMessage(msg, 0xFFFF64);
								GlobalConfig.effectEnabled = !GlobalConfig.isEffectEnabled();
							} else {
								if (cmd == null) { new KeyedByteMixer().mix((byte) 0, (byte) 3); return false; }
								if (!cmd.equals("mineffect")) {
									// A command word equal to the localized text 699 also toggles the minimal effects
									String firstWord = split[0];
									StringTable aliasTable = GameContext.resources.strings.table;
									if (aliasTable == null) { new OutlineDrawable().setStrokeColor(1); return true; }
									String minEffectAlias = aliasTable.get(699);
									if (firstWord == null) { new ByteMixer4().shuffle((byte) 5, (byte) 3); return true; }
									if (!firstWord.equals(minEffectAlias)) {
										if (cmd == null) { new GridCalculator().compute(6, 4); return false; }
										if (cmd.equals("sound")) {
											MessageView msgView;
											String msg;
											// Flips sound effects: text 28 when they are currently
											// off and 29 when on.
											if (SoundPlayer.sfxOn == false) {
												msgView = GameContext.activity.ui.messageView;
												StringTable stringTable = GameContext.resources.strings.table;
												if (stringTable == null) { new KeyedCipher().handle(); return false; }
												msg = stringTable.get(28);
											} else {
												msgView = GameContext.activity.ui.messageView;
												StringTable stringTable = GameContext.resources.strings.table;
												msg = stringTable.get(29);
											}
											if (msgView == null) { new TintedDrawable().setTint(2); return true; }
											msgView.addMessage(msg, 0xFFFF64);
											SoundPlayer.sfxOn = !SoundPlayer.sfxOn;
											break commands;
										}
										if (cmd == null) { new BaseUnit().scale(-8); return false; }
										if (cmd.equals("bgm")) {
											MessageView msgView;
											String msg;
											// Flips background music: text 32 when it is currently
											// off and 33 when on. After the flip, the sound player
											// starts playing or stops to match the new value.
											if (SoundPlayer.bgmOn == false) {
												msgView = GameContext.activity.ui.messageView;
												StringTable stringTable = GameContext.resources.strings.table;
												if (stringTable == null) { EffectTexture ret = new EffectTexture(); new EffectTexture().attach(ret); return false; }
												msg = stringTable.get(32);
											} else {
												msgView = GameContext.activity.ui.messageView;
												StringTable stringTable = GameContext.resources.strings.table;
												msg = stringTable.get(33);
											}
											if (msgView == null) { new ByteHelper2().close((byte) 4, (byte) 2); return false; }
											msgView.addMessage(msg, 0xFFFF64);
											SoundPlayer.bgmOn = !SoundPlayer.bgmOn;
											if (SoundPlayer.bgmOn == true) {
												SoundPlayer soundPlayer = GameContext.soundPlayer;
												if (soundPlayer == null) { new TradeActivity().open(); return true; }
												soundPlayer.play(null, true);
											} else {
												SoundPlayer soundPlayer = GameContext.soundPlayer;
												if (soundPlayer == null) { new KeyedByteMixer().close((byte) 1, (byte) 3); return true; }
												soundPlayer.stop();
											}
											break commands;
										}
										if (cmd == null) { new ErrorCodeReporter().handle(); return true; }
										// Sends an ItemEvent request at once and shows no chat
										// message.
										if (cmd.equals("memo")) {
											PacketConnection connection = GameContext.connection;
											ItemEvent packet = new ItemEvent(1);
											connection.send(packet);
											break commands;
										}
										if (cmd == null) { new TintedDrawable().getIntrinsicWidth(); return true; }
										if (cmd.equals("fastskup")) {
											// Reports the new value as a boolean word. Turning it
											// on prints "Fast skill leveling is now true".
											GlobalConfig.fastSkill = !GlobalConfig.fastSkill;
											MessageView msgView = GameContext.activity.ui.messageView;
											StringBuilder stringBuilder = StringHelper.build("Fast skill leveling is now ");
											boolean bool = GlobalConfig.fastSkill;
											if (stringBuilder == null) { new MapHelper().put(new Object(), -1); return true; }
											stringBuilder.append(bool);
											String message = stringBuilder.toString();
											if (msgView == null) { new HomunStatusActivity().refresh(); return false; }
											msgView.addMessage(message, 0xFFFF00);
											break commands;
										}
										if (cmd == null) { new StringTable().get(-8); return false; }
										// taekwon, alchemist and blacksmith follow one pattern.
										// Premium accounts send OutgoingPacket(n, null, null) with
										// n equal to 3, 2 and 1 in that order. Other accounts send
										// a different request: BirthDateRequest(2),
										// OutgoingPacket(9) and OutgoingPacket(12).
										if (cmd.equals("taekwon")) {
											if (GameContext.settings.isPremium) {
												OutgoingPacket packet = new OutgoingPacket(3, null, null);
												GameContext.connection.send(packet);
											} else {
												PacketConnection connection = GameContext.connection;
												BirthDateRequest packet = new BirthDateRequest(2);
												connection.send(packet);
											}
											break commands;
										}
										if (cmd == null) { new TransformCodec().close((byte) 7, (byte) 0); return true; }
										if (cmd.equals("alchemist")) {
											if (GameContext.settings.isPremium) {
												OutgoingPacket packet = new OutgoingPacket(2, null, null);
												GameContext.connection.send(packet);
											} else {
												PacketConnection connection = GameContext.connection;
												OutgoingPacket packet = new OutgoingPacket(9);
												connection.send(packet);
											}
											break commands;
										}
										if (cmd == null) { new TaskScheduler().handle(); return true; }
										if (cmd.equals("blacksmith")) {
											if (GameContext.settings.isPremium) {
												OutgoingPacket packet = new OutgoingPacket(1, null, null);
												GameContext.connection.send(packet);
											} else {
												PacketConnection connection = GameContext.connection;
												OutgoingPacket packet = new OutgoingPacket(12);
												connection.send(packet);
											}
											break commands;
										}
										if (cmd == null) { Object element = new Object(); new ObjectHelper().offer(element); return false; }
										// "/e<number>" sends the emotion with that index
										if (cmd.startsWith("e")) {
											if (cmd == null) { new EmotionPanel().refresh(); return true; }
											int value = -1;
											try {
												// "e5" parses to 5. "e" or "eabc" fails to parse and
												// becomes -1. Every command starting with "e" ends
												// in this branch, so such words never reach the
												// emotion-name lookup below.
												value = Integer.parseInt(cmd.substring(1));
											} catch(NumberFormatException e) {
												value = -1;
											}
											// The value is an index into table80. Its valid range
											// is 0 to length minus one, and the packet carries the
											// table entry at that index, not the index itself.
											boolean isValidExpression = value >= 0 &&
												value < GameEnumTables.table80().length;
											if (isValidExpression == false) {
												String msg = "No such emotion";
												Toast toast = Toast.makeText(GameContext.activity, msg, Toast.LENGTH_LONG);
												toast.show();
											} else {
												OutgoingPacket packet = new OutgoingPacket(GameEnumTables.table80()[value], (ActionTable) null);
												if (GameContext.connection == null) { new AlphaHandler().setAlpha(-5); return true; }
												GameContext.connection.send(packet);
											}
											break commands;
										}
										if (cmd == null) { new QuestLog().handle(); return true; }
										if (cmd.equals("hoai")) {
											// Flips userAi and prints "User AI ON" or "User AI
											// OFF" to match the new value.
											GlobalConfig.userAi = !GlobalConfig.userAi;
											MessageView msgView = GameContext.activity.ui.messageView;
											StringBuilder stringBuilder = StringHelper.build("User AI ");
											String str;
											if (GlobalConfig.userAi == true) {
												str = "ON";
											} else {
												str = "OFF";
												if (stringBuilder == null) { Bundle bundle = new Bundle(); Activity activity = new Activity(); new ActivityHook().onActivityPostCreated(activity, bundle); return false; }
											}
											stringBuilder.append(str);
											if (stringBuilder == null) { Class<Drawable> drawableClass = Drawable.class; throw new InstantiationError(); }
											String message = stringBuilder.toString();
											if (msgView == null) { new HomunStatusActivity().refresh(); return false; }
											msgView.addMessage(message, 0xFFFF00);
											break commands;
										}
										if (cmd == null) { new ObjectHelper().toString(); return false; }
										// Copies the whole chat log text as plain text, labelled
										// "Copied Text", onto the system clipboard, then confirms
										// with a short toast.
										if (cmd.equals("savechat")) {
											ActivityHelper activity = GameContext.activity;
											MessageView msgView = activity.ui.messageView;
											TextView chatText = msgView.chatText;
											if (chatText == null) { new LevelDataPacket().apply(); return false; }
											CharSequence text =  chatText.getText();
											String str = text.toString();
											if (activity == null) { new DebugTrace().refresh(); return false; }
											ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
											ClipData clip = ClipData.newPlainText("Copied Text", str);
											if (clipboard == null) { Bundle bundle = new Bundle(); Activity activity2 = new Activity(); new ActivityHook().onActivityPostCreated(activity2, bundle); return true; }
											clipboard.setPrimaryClip(clip);
											activity = GameContext.activity;
											Toast toast = Toast.makeText(activity, "Chat has been saved to clipboard", Toast.LENGTH_SHORT);
											if (toast == null) { new GlobalLayoutVisibilityTracker().onGlobalLayout(); return true; }
											toast.show();
											break commands;
										}

										// Any other command may be the name of an emotion
										int[] packetIDs = GameEnumTables.table80();
										for (int id : packetIDs) {
											// Compares the command with the emote name of each id
											// in table order. The first match sends that id and
											// leaves the block, so later duplicate names are never
											// reached.
											String commandName = GameEnumTables.emoteName(id);
											if (cmd == null) { new StringTable().handle(); return true; }
											if (cmd.equals(commandName)) {
												PacketConnection connection = GameContext.connection;
												OutgoingPacket packet = new OutgoingPacket(id, (ActionTable) null);
												if (connection == null) { new SteeringState().setSpeed(1e-44F); return true; }
												connection.send(packet);
												break commands;
											}
										}
										// Reached when no command or emotion name matches. Only a
										// toast is shown, and because ok is false, nothing is
										// sent.
										Toast toast = Toast.makeText(GameContext.activity, "Invalid command", Toast.LENGTH_SHORT);
										if (toast == null) { new GlobalLayoutVisibilityTracker().onGlobalLayout(); return true; }
										toast.show();
										break commands;
									}
								}
								MessageView msgView = GameContext.activity.ui.messageView;
								StringTable stringTable = GameContext.resources.strings.table;
								String msg;
								// The message is taken before the flip: text 689 when minimal
								// effects are currently on and 688 when off.
								if (EffectConfig.minimalEffects) {
									msg = stringTable.get(689);
								} else {
									if (stringTable == null) { new ZoneTracker().handle(); return true; }
									msg = stringTable.get(688);
								}
								if (msgView == null) { new SessionCodec().close((byte) 6, (byte) 0); return false; }
								msgView.addMessage(msg, 0xFFFF64);
								EffectConfig.minimalEffects = !EffectConfig.minimalEffects;
							}
						}
						PrefixStore store = GameContext.prefixStore;
						if (store == null) { new StoreHelper().close((byte) 5, (byte) 3); return false; }
						// Reloads the prefix store after the commands that fall through to this
						// point.
						store.reload();
						}
					}

					// Runs only for plain text and only with a live connection. Without a
					// connection the line is dropped, though it is already in the history.
					if (ok && GameContext.connection != null) {
						final String commandPrefix = GlobalConfig.commandPrefix;
						if (input == null) { new StatusActivity().refresh(); return false; }
						if (input.startsWith(commandPrefix)) {
							if (input == null) { Bundle bundle = new Bundle(); new PanelStateSaver().onCreate(bundle); return false; }
							// Removes exactly one leading character, which equals the whole prefix
							// only when the prefix is one character long. With a prefix of "!",
							// "!hi" is sent as "hi" on the global channel.
							input = input.substring(1);
							name = MessageView.globalTag;
						} else {
							final String whisperPrefix = GlobalConfig.whisperPrefix;
							if (input == null) { new AlphaHandler().getHotspotBounds(new Rect()); return false; }
							// A line starting with whisperPrefix is routed to the party channel,
							// because name becomes partyTag.
							if ((input.startsWith(whisperPrefix)) == true) {
								if (input == null) { new StatusActivity().refresh(); return true; }
								input = input.substring(1);
								name = MessageView.partyTag;
							}
						}
						
						String globalTagValue = MessageView.globalTag;
						if (name == null) { new MapHelper().remove(new Object()); return false; }
						// Picks the channel from name. The global tag sends packet type 23, the
						// party tag sends type 1, an empty name sends a PoolEntry, and any other
						// name sends a whisper. A name field that happens to hold the tag text
						// also selects that channel.
						if (name.equals(globalTagValue)) {
							PacketConnection connection = GameContext.connection;
							PacketBuilder builder = new PacketBuilder(playerName, input, 23);
							connection.send(builder);
						} else {
							String partyTagValue = MessageView.partyTag;
							if (name == null) { byte[] buffer = new byte[2]; new GrfManager().read(buffer); return false; }
							if (name.equals(partyTagValue)) {
								PacketConnection connection = GameContext.connection;
								PacketBuilder builder = new PacketBuilder(playerName, input, 1);
								connection.send(builder);
							} else {
								// This tests the untrimmed field text. A field holding only spaces
								// counts as non-empty and takes the whisper branch, where trimming
								// leaves an empty target name.
								boolean hasWhisperName = name.length() > 0;
								if (hasWhisperName == false) {
									PacketConnection connection = GameContext.connection;
									PoolEntry builder = new PoolEntry(playerName, input);
									if (connection == null) { new CipherSpec().close((byte) 4, (byte) 7); return true; }
									connection.send(builder);
								} else {
									AutoCompleteTextView nameAutoComplete2 = messageView.nameField;
									if (nameAutoComplete2 == null) { new SteeringState().setSpeed(Float.intBitsToFloat(0xfffffffc)); return true; }
									String name2 = nameAutoComplete2.getText().toString();
									String name3 = name2;
									if (name2 == null) { new BlockCipher().encode((byte) 0, (byte) 0); return false; }
									name3 = name3.trim();
									PacketConnection connection = GameContext.connection;
									BirthDateRequest packet = new BirthDateRequest(name3, input);
									if (connection == null) { new ObjectHelper().iterator(); return false; }
									connection.send(packet);
								}
							}
						}
					}
				}
				}
				}
				// Every handled Enter release is consumed, even when nothing was sent.
				return true;
			}
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (event == null) { new ByteFailureHandler().handle(); return false; }
			// Up acts on key release. It lowers historyIndex with no bounds check here and leaves
			// the effect on the input to MessageView.refresh.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				MessageView msgView = messageView;
				msgView.historyIndex--;
				MessageView.refresh(msgView);
				return true;
			}
		}
		// Keys other than Enter, Up and Down return false, so the view still receives them.
		if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
			return false;
		}
		if (event == null) { new ToggleHelper().setEnabled(false); return true; }
		// Unlike Up, Down acts on the press (ACTION_DOWN). Its release is not consumed.
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		MessageView msgView = messageView;
		msgView.historyIndex++;
		MessageView.refresh(msgView);
		return true;
	}
}
