/*
 * Manages one hotkey on the on-screen hotkey bar: an inflated layout holding an icon and a text
 * label, placed by margins at a stored position and sized to a stored width and height. A hotkey
 * is built either from a space-separated config entry, whose count is then looked up in the
 * player's state, or from explicit values; both paths end in setup, which inflates the views,
 * fills the icon or label according to the type and attaches the click, long-press and touch
 * listeners. show and hide attach and detach the root layout on the bar's hotkey layer, and
 * applySize sets the view dimensions before applyPosition sets the margins. setCount rewrites the
 * label and, through updateFilter, switches the icon tint between normal, empty and disabled.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.motroline.andro.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public class Hotkey extends ViewUpdater {
   /**
    * Kind code that setup branches on: 0 stops before any listener is attached, 1 is a text
    * hotkey, 2 an item, 3 a skill, 4 a rendered icon, and 5 and 6 queue work on the worker
    * executor.
    */
   public int type;
   public int itemId;
   /**
    * Amount shown in the label; -1 clears the label, and 0 gives the icon the empty tint when
    * setCount sees the count run out.
    */
   public int count;
   /**
    * When set, the icon gets the disabled tint whatever the count is, and setCount stops changing
    * the tint.
    */
   public boolean disabled = false;
   /**
    * Read from the eighth config field as a short; setup leaves it as it is.
    */
   public int extraA;
   /**
    * Read from the ninth config field as a byte code mapped through GameEnumTables.fromCode.
    */
   public int extraB;
   /**
    * Added to 25 and halved to give a text hotkey's label size in applySize.
    */
   public int fontSize = 0;
   /**
    * Left and top margins of the root layout on the hotkey layer.
    */
   public Point position = new Point();
   /**
    * Width and height applied as minimum and maximum dimensions of the icon, the label and the
    * root layout.
    */
   public Point size = new Point();
   public OffsetPoint offset;
   public OffsetPoint defaultSize;
   /**
    * Stays null until setup inflates it; show, hide and applyPosition do nothing to the layer
    * while it is null.
    */
   public RelativeLayout rootLayout;
   public RelativeLayout frameLayout;
   public ImageView iconView;
   /** The icon view under the name the click and long-press listeners read it by. */
   public ImageView icon;
   public TextView labelView;
   /** A locked hotkey keeps its place: its long-press menu does not open. */
   public boolean locked;
   /** Set by "Move" in the long-press menu: the hotkey is being moved. */
   public boolean changed;
   /** The size dialog's layout while "Zoom" shows it. */
   public RelativeLayout layout;
   /** The size seek bar's progress: the edge is progress + 25 dp. */
   public int progress;
   /**
    * A LightingColorFilter multiplies each colour channel by the matching byte of the first
    * argument, so 0x80 keeps about half the brightness.
    */
   public static LightingColorFilter disabledFilter = new LightingColorFilter(0xFF808080, 0);
   /**
    * With 0x55 per channel an empty hotkey keeps about a third of its brightness, darker than a
    * disabled one.
    */
   public static LightingColorFilter emptyFilter = new LightingColorFilter(0xFF555555, 0);
   public static LightingColorFilter colorFilter = emptyFilter;
   /**
    * Five dp on both axes, converted through the UI's density.
    */
   public static final OffsetPoint PADDING = new OffsetPoint((int) AppContext.ui.dp(5.0F), (int) AppContext.ui.dp(5.0F));
   /**
    * Field initializers run before either constructor body, so these listeners already exist when
    * setup attaches them to the root layout.
    */
   public View.OnClickListener clickListener = new HotkeyClickListener(this);
   public View.OnTouchListener touchListener = new HotkeyTouchListener(this);
   public View.OnLongClickListener longClickListener = new LongPressMenuListener(this);
   /**
    * Twenty-five dp on both axes; the config path uses a plain 25 instead when an entry has
    * exactly six fields.
    */
   public static final OffsetPoint DEFAULT_SIZE = new OffsetPoint((int) AppContext.ui.dp(25.0F), (int) AppContext.ui.dp(25.0F));

   /**
    * Puts the hotkey on the bar's hotkey layer, then applies position and size, so both run
    * against layout params that the layer created.
    */
   public void show() {
      if (this.rootLayout == null) {
         (new EquipPacket()).type();
      } else if (this.rootLayout.getParent() == null) {
         RelativeLayout layer = AppContext.ui.hotkeyBar.hotkeyLayout;
         RelativeLayout layout = this.rootLayout;
         if (layer == null) {
            (new MapController()).removeById(-8);
         } else {
            // After addView into a RelativeLayout, the child's layout params are
            // RelativeLayout.LayoutParams, which the cast in applyPosition needs.
            layer.addView(layout);
            if (this == null) {
               (new CPtr()).getPeer();
            } else {
               this.applyPosition();
               if (this == null) {
                  (new MediaHelper()).check();
               } else {
                  this.applySize();
               }
            }
         }
      }
   }

   @Override
   public void hide() {
      if (this.rootLayout == null) {
         (new Vector3()).reset();
      } else if (this.rootLayout.getParent() != null) {
         RelativeLayout layer = AppContext.ui.hotkeyBar.hotkeyLayout;
         RelativeLayout layout = this.rootLayout;
         if (layer == null) {
            (new DecoderHolder()).check();
         } else {
            layer.removeView(layout);
         }
      }
   }

   /**
    * Builds the views for one hotkey; the argument order is id, amount, kind, width, height, left,
    * top, unlike the field order. Each call inflates a fresh root layout, so it is meant to run
    * once per hotkey.
    */
   public final void setup(int id, int amount, int kind, int width, int height, int left, int top) {
      this.rootLayout = (RelativeLayout)XmlLayout.inflate(AppContext.ui, R.layout.hotkeyed_item);
      if (this.rootLayout == null) {
         (new ErrorLog<Object>()).remove(new Object());
      } else {
         this.iconView = (ImageView)this.rootLayout.findViewById(R.id.imageView1);
         // Both fields point at the same view; the listeners read it as icon, the rest of this
         // class as iconView.
         this.icon = this.iconView;
         if (this.rootLayout == null) {
            (new AlphaHandler()).setAlpha(5);
         } else {
            this.labelView = (TextView)this.rootLayout.findViewById(R.id.textView1);
            this.itemId = id;
            this.type = kind;
            if (this == null) {
               (new MapHelper<Object, Object>()).remove(new Object());
            } else {
               // Runs before position and size are stored; when the count field already equals the
               // amount, setCount leaves the tint unchanged.
               this.setCount(amount);
               if (this.position == null) {
                  (new TableCipher()).encode((byte)3, (byte)0);
               } else {
                  this.position.set(left, top);
                  if (this.size == null) {
                     (new ByteMixer4()).mix((byte)2, (byte)4);
                  } else {
                     this.size.set(width, height);
                     // Kind 0 returns here, so a type-0 hotkey gets no click, long-press or touch
                     // listener.
                     if (kind == 0) {
                        return;
                     } else if (kind == 3 && id != 0) {
                        HotkeyBar hotkeyBar = AppContext.ui.hotkeyBar;
                        ImageView icon = this.iconView;
                        if (hotkeyBar == null) {
                           (new QuestListActivity()).refresh();
                           return;
                        } else {
                           hotkeyBar.setSkillIcon(icon, id);
                        }
                     } else if (kind == 2 && id != 0) {
                        HotkeyBar hotkeyBar = AppContext.ui.hotkeyBar;
                        ImageView icon = this.iconView;
                        ItemStack stack = new ItemStack(id, 1, true);
                        if (hotkeyBar == null) {
                           (new ActivityHelper()).onResume();
                           return;
                        } else {
                           hotkeyBar.applyItem(icon, stack, false);
                        }
                     } else if (kind == 4 && id != 0) {
                        ImageView icon = this.iconView;
                        CoordinateSender renderer = AppContext.coordinateSender;
                        // The bitmap is rendered for the player's own unit at the hotkey's width
                        // and height.
                        OffsetPoint iconSize = new OffsetPoint(width, height);
                        Objects.requireNonNull(renderer);
                        Unit unit = AppContext.game.player.player;
                        if (renderer == null) {
                           (new ComponentActivity()).setContentView(-5);
                           return;
                        } else {
                           Bitmap bitmap = renderer.render(unit, id, iconSize);
                           if (icon == null) {
                              Vector3 target = new Vector3();
                              (new Vector3()).attach(target);
                              return;
                           } else {
                              icon.setImageBitmap(bitmap);
                           }
                        }
                     } else {
                        if (kind == 5 && id != 0) {
                           // Kinds 5 and 6 hand the hotkey to the worker executor instead of
                           // filling the icon here; the icon is set by whatever those tasks do.
                           SerialExecutor executor = AppContext.worker;
                           HotkeyRunnable task = new HotkeyRunnable(this);
                           if (executor == null) {
                              (new ContextHelper()).check();
                              return;
                           } else {
                              executor.execute(task);
                           }
                        } else if (kind == 6 && id != 0) {
                           SerialExecutor executor = AppContext.worker;
                           HotkeyRefresh refresh = new HotkeyRefresh(this);
                           executor.execute(refresh);
                        } else if (kind == 1) {
                           ImageView icon = this.iconView;
                           if (icon == null) {
                              (new SkillsAdapter()).getItem(-2);
                              return;
                           } else {
                              // Text hotkeys show no image: the label carries the first two
                              // characters of the tab title.
                              icon.setImageBitmap(null);
                              // Out-of-range ids fall back to the first entry
                              if (id < 1 || id > GameEnumTables.table11().length) {
                                 // For example, with a table of 8 entries, an id of 0 or 9 becomes
                                 // 1 before the title is read.
                                 id = 1;
                              }

                              TextView label = this.labelView;
                              String name = GameEnumTables.tabTitle(id);
                              if (name == null) {
                                 (new ActivityHelper()).show(2);
                                 return;
                              } else {
                                 String shortName = name.substring(0, 2);
                                 if (label == null) {
                                    (new CachedResource()).dispose();
                                    return;
                                 } else {
                                    label.setText(shortName);
                                    TextView widthLabel = this.labelView;
                                    int minWidth = this.size.x;
                                    if (widthLabel == null) {
                                       (new LabelHolder()).equals(new Object());
                                       return;
                                    } else {
                                       // The label is held to exactly the hotkey's size by giving
                                       // it equal minimum and maximum dimensions.
                                       widthLabel.setMinimumWidth(minWidth);
                                       TextView heightLabel = this.labelView;
                                       int minHeight = this.size.y;
                                       if (heightLabel == null) {
                                          (new CostumeScreen()).check();
                                          return;
                                       } else {
                                          heightLabel.setMinimumHeight(minHeight);
                                          TextView maxWidthLabel = this.labelView;
                                          int maxWidth = this.size.x;
                                          if (maxWidthLabel == null) {
                                             (new ConstantHelper()).setAutoMirrored(false);
                                             return;
                                          } else {
                                             maxWidthLabel.setMaxWidth(maxWidth);
                                             TextView maxHeightLabel = this.labelView;
                                             int maxHeight = this.size.y;
                                             if (maxHeightLabel == null) {
                                                Bundle bundle = new Bundle();
                                                Activity activity = new Activity();
                                                (new NullGuard16()).onActivitySaveInstanceState(activity, bundle);
                                                return;
                                             } else {
                                                maxHeightLabel.setMaxHeight(maxHeight);
                                                TextView gravityLabel = this.labelView;
                                                if (gravityLabel == null) {
                                                   (new ErrorLog<Object>()).add(new Object());
                                                   return;
                                                } else {
                                                   // Gravity 17 is Gravity.CENTER, centring the two
                                                   // characters both ways.
                                                   gravityLabel.setGravity(17);
                                                   TextView textLabel = this.labelView;
                                                   // Integer division before the float conversion: a
                                                   // width of 25 gives a text size of 12, which
                                                   // setTextSize reads as sp.
                                                   float textSize = this.size.x / 2;
                                                   if (textLabel == null) {
                                                      (new RotationHelper()).getRotation();
                                                      return;
                                                   } else {
                                                      textLabel.setTextSize(textSize);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        } else {
                           // Any other kind, or kinds 2 to 6 with id 0, only log a message; the
                           // listeners are still attached afterwards.
                           StringBuilder message = new StringBuilder();
                           if (message == null) {
                              (new BaseCipher()).mix((byte)4, (byte)6);
                              return;
                           } else {
                              message.append("unknown hotkey type ");
                              String typeName = GameEnumTables.menuName(kind);
                              if (message == null) {
                                 (new CartPagerFragment()).showActionsFor(0);
                                 return;
                              } else {
                                 message.append(typeName);
                                 if (message == null) {
                                    (new CartPagerFragment()).showActionsFor(-1);
                                    return;
                                 } else {
                                    DebugLog2.log(message.toString());
                                 }
                              }
                           }
                        }
                     }

                     // Listeners go on the root layout rather than the icon, so the whole cell
                     // responds to taps, long presses and drags.
                     RelativeLayout clickLayout = this.rootLayout;
                     View.OnClickListener onClick = this.clickListener;
                     if (clickLayout == null) {
                        (new NullGuardStub2<Object>()).clone();
                     } else {
                        clickLayout.setOnClickListener(onClick);
                        RelativeLayout longClickLayout = this.rootLayout;
                        View.OnLongClickListener onLongClick = this.longClickListener;
                        if (longClickLayout == null) {
                           Bundle bundle = new Bundle();
                           (new PanelStateSaver()).onSaveInstanceState(bundle);
                        } else {
                           longClickLayout.setOnLongClickListener(onLongClick);
                           RelativeLayout touchLayout = this.rootLayout;
                           View.OnTouchListener onTouch = this.touchListener;
                           if (touchLayout == null) {
                              (new DecoyFour()).encode((byte)7, (byte)7);
                           } else {
                              touchLayout.setOnTouchListener(onTouch);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Reads the hotkey's config entry by index and fills the fields from it; any parse failure is
    * logged and ends construction with a NullPointerException from throw null.
    */
   public Hotkey(int index) {
      // Config entry: space-separated type name, item id, x, y and optional count, size and extra values
      String entry = AppContext.gameConfig.getString("hotkey" + index + HotkeyBar.buildHotkeySuffix());
      if (entry == null) {
         DebugLog2.error("Failed to init hotkey.");
         throw null;
      }

      String[] parts = entry.split(" ");
      // Type, item id, x and y are required; fewer than four fields ends construction.
      if (parts.length < 4) {
         DebugLog2.error("Invalid emotion string format: " + entry);
         throw null;
      }

      // The first candidate whose menu kind matches the first field, ignoring case, becomes the
      // type; type is still 0 from its default when nothing matches.
      for (int candidate : GameEnumTables.table6()) {
         if (GameEnumTables.menuKind(candidate).equalsIgnoreCase(parts[0])) {
            this.type = candidate;
            break;
         }
      }

      // Zero doubles as the not-found marker, so no entry can produce a type-0 hotkey.
      if (this.type == 0) {
         StringBuilder message = new StringBuilder();
         message.append("Invalid emotion type: ");
         message.append(parts[0]);
         DebugLog2.error(message.toString());
         throw null;
      }

      try {
         this.itemId = Integer.parseInt(parts[1]);
         this.position.x = Integer.parseInt(parts[2]);
         this.position.y = Integer.parseInt(parts[3]);
         if (parts.length >= 5) {
            // With only four fields the count keeps its default of 0 until the category step
            // below.
            this.count = Integer.parseInt(parts[4]);
         }

         // An entry of exactly six fields ignores its sixth field and uses a 25 by 25 size with
         // font size 25; with five fields the size stays 0 by 0.
         if (parts.length == 6) {
            this.size.x = 25;
            this.size.y = 25;
            this.extraA = 0;
            this.extraB = 0;
            this.fontSize = 25;
         } else {
            if (parts.length >= 6) {
               // For example, "skill 12 100 200 0 40 36" has seven fields and gives size 40 by 36,
               // with extraA, extraB and font size left at 0.
               this.size.x = Integer.parseInt(parts[5]);
            }

            if (parts.length >= 7) {
               this.size.y = Integer.parseInt(parts[6]);
            }

            if (parts.length >= 8) {
               // Short.parseShort and Byte.parseByte reject values outside their ranges with
               // NumberFormatException, which the catch below handles like any other bad number.
               this.extraA = Short.parseShort(parts[7]);
            }

            if (parts.length >= 9) {
               this.extraB = GameEnumTables.fromCode(Byte.parseByte(parts[8]));
            }

            if (parts.length >= 10) {
               this.fontSize = Integer.parseInt(parts[9]);
            }
         }
      } catch (NumberFormatException e) {
         DebugLog2.logError(e);
         throw null;
      }

      // The category decides where the count comes from: the inventory, a cached value, or
      // nowhere.
      int category = ActionTable.categoryOf(this.type);
      if (category == 1) {
         // Reset first, so an item the player does not hold shows 0 and gets the empty tint; the
         // first stack with a matching item id wins.
         this.count = 0;
         ActorState actors = AppContext.world.player;
         if (actors != null) {
            HashMap<Integer, ItemStack> items = actors.itemMap;
            if (items != null) {
               Iterator<ItemStack> iterator = items.values().iterator();
               while (iterator.hasNext()) {
                  ItemStack stack = iterator.next();
                  if (stack.itemId == this.itemId) {
                     this.count = stack.count;
                     break;
                  }
               }
            }
         }
      } else if (category == 2) {
         ActorState actors = AppContext.world.player;
         if (actors != null) {
            EntryCache entries = actors.entries;
            if (entries != null) {
               CacheEntry cached = entries.get(this.itemId);
               if (cached != null) {
                  // A configured count caps the available amount
                  int limit = this.count;
                  // For example, a configured count of 3 and a cached value of 10 give 3; a
                  // configured count of 0 gives 10. Without a cached entry the parsed count stays.
                  int available = cached.value;
                  if (limit != 0) {
                     available = Math.min(available, limit);
                  }
                  this.count = available;
               }
            }
         }
      } else {
         // -1 makes setCount clear the label, so these hotkeys show no number.
         this.count = -1;
      }

      // Setup gets the parsed values; the size may still be 0 by 0 for entries of four or five
      // fields.
      this.setup(this.itemId, this.count, this.type, this.size.x, this.size.y, this.position.x, this.position.y);
   }

   /**
    * Sets the extras before setup because setup never touches them; iconSize supplies the width
    * and height.
    */
   public Hotkey(int id, int amount, int kind, OffsetPoint iconSize, int left, int top, int extraA, int extraB) {
      this.extraA = extraA;
      this.extraB = extraB;
      this.setup(id, amount, kind, iconSize.x, iconSize.y, left, top);
   }

   public final void applySize() {
      // Types other than 2 to 6 are text hotkeys whose label is sized as well
      if (this.type != 4 && this.type != 5 && this.type != 6 && this.type != 2 && this.type != 3) {
         TextView label = this.labelView;
         int minWidth = this.size.x;
         if (label == null) {
            (new ChatroomCreateActivity()).onHide();
            return;
         }
         label.setMinimumWidth(minWidth);
         TextView heightLabel = this.labelView;
         int minHeight = this.size.y;
         if (heightLabel == null) {
            (new DecoySixteen()).apply(6);
            return;
         }
         heightLabel.setMinimumHeight(minHeight);
         TextView maxWidthLabel = this.labelView;
         int maxWidth = this.size.x;
         if (maxWidthLabel == null) {
            (new AutoBuyShopActivity()).check();
            return;
         }
         maxWidthLabel.setMaxWidth(maxWidth);
         TextView maxHeightLabel = this.labelView;
         int maxHeight = this.size.y;
         if (maxHeightLabel == null) {
            (new GuildMemberAdapter()).getItemId(4);
            return;
         }
         maxHeightLabel.setMaxHeight(maxHeight);
         TextView textLabel = this.labelView;
         // The sum is halved as an integer before becoming a float: font size 0 gives 12, font
         // size 25 gives 25.
         float textSize = (this.fontSize + 25) / 2;
         if (textLabel == null) {
            (new AlphaHandler()).setAlpha(-7);
            return;
         }
         textLabel.setTextSize(textSize);
      }

      // Every kind then has its icon and root layout sized, and applySize ends by reapplying the
      // position, so a size change never leaves stale margins.
      ImageView icon = this.iconView;
      int minWidth = this.size.x;
      if (icon == null) {
         (new ConstantHelper()).getColorFilter();
      } else {
         icon.setMinimumWidth(minWidth);
         ImageView heightIcon = this.iconView;
         int minHeight = this.size.y;
         if (heightIcon == null) {
            (new PropsHeader()).check();
         } else {
            heightIcon.setMinimumHeight(minHeight);
            ImageView maxWidthIcon = this.iconView;
            int maxWidth = this.size.x;
            if (maxWidthIcon == null) {
               (new DecoySixteen()).adjust(-2);
            } else {
               maxWidthIcon.setMaxWidth(maxWidth);
               ImageView maxHeightIcon = this.iconView;
               int maxHeight = this.size.y;
               if (maxHeightIcon == null) {
                  (new ChatRoomActivity()).refresh();
               } else {
                  maxHeightIcon.setMaxHeight(maxHeight);
                  RelativeLayout widthLayout = this.rootLayout;
                  int layoutWidth = this.size.x;
                  if (widthLayout == null) {
                     (new MessageView()).check();
                  } else {
                     // Only minimums are set on the root layout, so it can grow past the size if
                     // its content needs to.
                     widthLayout.setMinimumWidth(layoutWidth);
                     RelativeLayout heightLayout = this.rootLayout;
                     int layoutHeight = this.size.y;
                     if (heightLayout == null) {
                        (new LayoutChecker()).verify();
                     } else {
                        heightLayout.setMinimumHeight(layoutHeight);
                        if (this == null) {
                           (new ItemLookup()).getCount();
                        } else {
                           this.applyPosition();
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /** Brings the views up to the hotkey's size, and then its position. */
   @Override
   public void update() {
      this.applySize();
   }

   /** Puts the views at the hotkey's position and saves the bar's hotkeys, size included. */
   public void apply() {
      this.applyPosition();
      HotkeyBar bar = AppContext.ui.hotkeyBar;
      // Without a hotkey bar the views still move but nothing is saved.
      if (bar != null) {
         bar.saveHotkeys();
      }
   }

   /**
    * Shows the hotkey again on the current hotkey layer: the views are taken off the layer they
    * were on (a replaced game layout) first.
    */
   public void bind() {
      if (this.rootLayout != null && this.rootLayout.getParent() != null) {
         ((ViewGroup) this.rootLayout.getParent()).removeView(this.rootLayout);
      }
      // With the parent cleared above, show adds the root layout to the current hotkey layer and
      // reapplies position and size.
      this.show();
   }

   /**
    * Positions the root layout by margins from the layer's top-left corner; the cast holds once
    * show has added the layout to the RelativeLayout layer.
    */
   public final void applyPosition() {
      if (this.rootLayout == null) {
         (new RotationHelper()).setRotation(Float.MIN_VALUE);
      } else {
         RelativeLayout layout = this.rootLayout;
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layout.getLayoutParams();
         params.leftMargin = this.position.x;
         params.topMargin = this.position.y;
         if (this.rootLayout == null) {
            (new CacheWarning()).packetId();
         } else {
            // Setting the params again requests a new layout; changing the margins on the params
            // object alone does not.
            this.rootLayout.setLayoutParams(params);
         }
      }
   }

   /**
    * Shows the new count and changes the tint only on the transitions between running out and
    * being available again.
    */
   public void setCount(int value) {
      int previous = this.count;
      TextView label;
      String text;
      // Every value except -1 is shown as a decimal number, including 0 and negative values.
      if (value != -1) {
         label = this.labelView;
         text = Integer.toString(value);
      } else {
         label = this.labelView;
         text = null;
         if (label == null) {
            (new SkillsAdapter()).getItemId(3);
            return;
         }
      }

      label.setText(text);
      this.count = value;
      // The tint only changes when the count runs out or becomes available again
      if (!this.disabled) {
         // updateFilter runs only when a positive count drops to 0 or a count of 0 turns positive:
         // 3 to 0 applies the empty tint, 0 to 5 clears it, while 2 to 1 or -1 to 0 return here
         // with the tint unchanged.
         if (previous <= 0 || value != 0) {
            if (previous != 0 || value <= 0) {
               return;
            }

            if (this == null) {
               (new DecoyFive()).reset();
               return;
            }
         }

         this.updateFilter();
      }
   }

   /**
    * Chooses the icon tint: disabled wins over an empty count, and a null filter removes any tint.
    */
   public final void updateFilter() {
      ImageView icon;
      LightingColorFilter filter;
      if (this.disabled) {
         icon = this.iconView;
         filter = disabledFilter;
         if (icon == null) {
            (new Session()).setActive(false);
            return;
         }
      } else if (this.count == 0) {
         icon = this.iconView;
         filter = emptyFilter;
      } else {
         icon = this.iconView;
         filter = null;
      }

      icon.setColorFilter(filter);
   }
}
