/*
 * Runs a vending dialog whose ListView holds a fixed number of item slots, shown through
 * AutobuyItemAdapter. setMode, or its wrappers select, display and showFallback, picks sell or buy
 * mode, sets the title and count field and builds empty slots with fillSlots; addItem then fills
 * slots one item at a time, and updateCount lowers counts after a sale. Every change installs a
 * fresh adapter instead of updating the old one. sellMode and pending, shared by addItem and
 * submit, decide whether the shop cart is debited and which request submit sends when the window
 * hides.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.motroline.andro.R;

import java.util.HashMap;
import java.util.LinkedList;

public class VendingScreen extends DialogPanel {

	/**
	 * setMode writes it, and addItem and submit branch on it, so items added before setMode follow
	 * whatever mode was set last.
	 */
	public boolean sellMode;
	/**
	 * Passed to each adapter addItem builds; while false, a sell-mode addItem debits the shop cart
	 * at once, and submit clears it after sending its request.
	 */
	public boolean pending;
	/**
	 * Built during field initialization, which runs before the constructor body, so it already
	 * exists when the confirm button is given it.
	 */
	public View.OnClickListener clickListener = new VendingClickListener(this);
	public TextView titleView;
	public EditText nameInput;
	public EditText countInput;
	public Button confirmButton;
	public ListView listView;
	/** The same list view, under the name the vending packets read it by. */
	public ListView list;
	
	public VendingScreen(){
		// The views below are looked up in contentView, which comes from the superclass for this
		// layout.
		super(R.layout.open_vending);
		
		// Views
		titleView = (TextView)contentView.findViewById(R.id.textView1);
		nameInput = (EditText)contentView.findViewById(R.id.editText1);
		countInput = (EditText)contentView.findViewById(R.id.editText2);
		confirmButton = (Button)contentView.findViewById(R.id.button1);
		listView = (ListView)contentView.findViewById(R.id.listView1);
		list = listView;
		
		// Config
		confirmButton.setOnClickListener(clickListener);
		
		// Name
		nameInput.setHint(AppContext.appData.text.stringTable.getString(283));
	}
	
	/**
	 * Places itemView into a slot: first a slot already holding the same cartKey, else the first
	 * empty one; with no slot free it shows a toast and changes nothing. For example, with slots
	 * holding cartKey 5 at count 2 and two empty ones, adding cartKey 5 with increment 3 gives
	 * count 5, while cartKey 9 fills the first empty slot at count 3. inventoryId -1 means no
	 * position is set.
	 */
	public void addItem(InventoryItemView itemView, int increment, int inventoryId){
		if(sellMode){
			// Checks
			if(listView == null){
			    new NullPetDataGuard().guard();
			    return;
			}
			else{
				AutobuyItemAdapter adapter = (AutobuyItemAdapter)listView.getAdapter();
			
				// Data
				LinkedList<InventorySlot> slots = adapter.slots;
				InventorySlot slot = null;
			
				// Look for a slot that already holds this cart item
				if(slots == null){
					new ByteCipher().process((byte) 6, (byte) 7);
					return;
				}
				else{
					// Matching is on cartKey alone, and only slots that hold an item take part, so
					// an emptied slot with a stale key is not matched.
					for(InventorySlot slotA : slots){
						// Check
						if((slotA.itemView.item != null)&&(slotA.itemView.cartKey == itemView.cartKey)){
							// Set
							slot = slotA;
					    
							// Stop
							break;
						}
					}
				}
			
				if(slot == null){
					// Otherwise take the first empty slot
					if(slots == null){
						new ScrambledRangeDecoder().process((byte) 6, (byte) 0);
						return;
					}
					else{
						for(InventorySlot slotA : slots){
							// Check
							if(slotA.itemView.item == null){
								// Set
								slot = slotA;
						    
								// Stop
								break;
							}
						}
					}
				
					// Check
					if(slot == null){
						// Message
						Toast toaster = Toast.makeText(AppContext.context, "Can't add anymore items: all slots are occupied.", Toast.LENGTH_LONG);
					
						// Check
						if(toaster == null){
						    new ObjectHelper<>().dispose();
						    return;
						}
						else{
							// Show
							toaster.show();
						    
						    // Completed
						    return;
						}
					}
				}

				// A fresh slot takes the result of item.copy() with its count replaced by
				// increment; an occupied slot just adds increment to its count.
				if(slot.itemView.item == null){
					if(itemView.item == null){
						new AlphaView().setAlpha(4e-45F);
						return;
					}
					else{
						slot.itemView.item = itemView.item.copy();
						slot.itemView.cartKey = itemView.cartKey;
						slot.itemView.item.count = increment;
					}
				}
				else{
					slot.itemView.item.count = slot.itemView.item.count + increment;
				}

				
				if(inventoryId != -1){
					if(slot == null){
						new PendingState().prepare();
						return;
					}
					else{
						slot.setPosition(inventoryId);
					}
				}

				// Replace
				ListView listView = this.listView;
				// The adapter is replaced with a new one over the same slot list rather than
				// refreshed, and it carries the current pending flag.
				AutobuyItemAdapter adapter2 = new AutobuyItemAdapter(slots, pending);
				
				if(listView == null){
				    new ConstantHelper().setVisible(false, true);
				    return;
				}
				else{
					listView.setAdapter(adapter2);
				}

				// While not pending, the same amount is taken out of the shop cart entry keyed by
				// cartKey; a stack of 5 with increment 3 keeps 2, and a stack of 3 is removed.
				if(!pending){
					// Withdraw
					HashMap<Integer, ItemStack> items = AppContext.shop.cart.items;
					Integer key = itemView.cartKey;

					// Data
					ItemStack stack = null;
				
					if(items == null){
						Object object = new Object();
						new MapHelper<>().remove(object);
						return;
					}
					else{
						stack = items.get(key);
					}
				
					// A missing cart entry is only logged; the slot keeps the count already added.
					if(stack == null){
						// Message
						StringBuilder messageBuilder = StringHelper.create("Couldn't find cart item ");
						int itemId = itemView.item.itemId;
						
						if(messageBuilder == null){
							new ActivityHelper().onResume();
							return;
						}
						else{
							messageBuilder.append(itemId);
							
							// Complete
							if(messageBuilder == null){
								new MapActorView().onStop();
								return;
							}
							else{
								messageBuilder.append(" to withdraw");
								
								// Complete
								if(messageBuilder == null){
									new ErrorLog<>().size();
									return;
								}
								else{
									// Output
									Logger2.log(messageBuilder.toString());
								}
							}
						}
					}
					else{
						// Remove the cart entry once nothing is left
						stack.count -= increment;
					
						if(stack.count <= 0){
							HashMap<Integer, ItemStack> items2 = AppContext.shop.cart.items;
							Integer key2 = itemView.cartKey;
							
							if(items2 == null){
							    new CipherSpec().apply((byte) 3, (byte) 2);
							    return;
							}
							else{
								items2.remove(key2);
							}
						}
					
						// Close
						DialogPanel panel = AppContext.context.screen.panel;
						// After a withdrawal the screen panel is made invisible; this step is
						// skipped when the cart entry was missing.
						if(panel == null){
							new MaterialSelectFragment().reset();
							return;
						}
						else{
							panel.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		}
		else{
			// Buy mode runs the same slot search and count update but never touches the shop cart,
			// and it also passes increment to addAmount unless increment is -1.
			if(listView == null){
				Object object = new Object();
				new MapHelper<>().containsKey(object);
				return;
			}
			else{
				AutobuyItemAdapter adapter = (AutobuyItemAdapter)listView.getAdapter();
			
				// Data
				LinkedList<InventorySlot> slots = adapter.slots;
				InventorySlot slot = null;
			
				// Look for a slot that already holds this cart item
				if(slots == null){
					new ScrambleCipher().apply((byte) 6, (byte) 3);
					return;
				}
				else{
					for(InventorySlot slotA : slots){
						// Check
						if((slotA.itemView.item != null)&&(slotA.itemView.cartKey == itemView.cartKey)){
							// Set
							slot = slotA;
					    
						    // Stop
						    break;
						}
					}
				}
			
				if(slot == null){
					// Otherwise take the first empty slot
					if(slots == null){
						new ByteMixer3().transform((byte) 7, (byte) 2);
						return;
					}
					else{
						for(InventorySlot slotA : slots){
							// Check
							if(slotA.itemView.item == null){
								// Set
								slot = slotA;
						    
								// Stop
								break;
							}
						}
					}
				
					// Check
					if(slot == null){
						// Message
						Toast toaster = Toast.makeText(AppContext.context, "Can't add anymore items: all slots are occupied.", Toast.LENGTH_LONG);
					
						// Check
						if(toaster == null){
						    new AlertHelper().show();
						    return;
						}
						else{
							// Show
							toaster.show();
						    
							// Completed
							return;
						}
					}
				}

				if(slot.itemView.item == null){
					if(itemView.item == null){
					    new MapController().removeById(-4);
					    return;
					}
					else{
						slot.itemView.item = itemView.item.copy();
						slot.itemView.cartKey = itemView.cartKey;
						slot.itemView.item.count = increment;
					}
				}
				else{
					slot.itemView.item.count = slot.itemView.item.count + increment;
				}

			
				if(inventoryId != -1){
					if(slot == null){
						new AudioHandler().release();
						return;
					}
					else{
						slot.setPosition(inventoryId);
					}
				}

				if(increment != -1){
					if(slot == null){
						new ByteHelper2().convert((byte) 1, (byte) 2);
						return;
					}
					else{
						slot.addAmount(increment);
					}
				}

				// Replace
				ListView listView = this.listView;
				AutobuyItemAdapter adapter2 = new AutobuyItemAdapter(slots, pending);
				
				if(listView == null){
					new MapHelper<>().isEmpty();
					return;
				}
				else{
					listView.setAdapter(adapter2);
				}
			}
		}
	}

	/**
	 * Builds a list of slotsCount null entries and installs it in a new adapter with pending
	 * false, so earlier slots and their items are dropped; 0 gives an empty list.
	 */
	public void fillSlots(int slotsCount){
		LinkedList<InventorySlot> list = new LinkedList<>();
		
		// Loop
		for(int n = 0; n < slotsCount; n = n + 1){
			if(list == null){
				new KeyTable().configure((byte) 6, (byte) 1);
				return;
			}
			else{
				list.add(null);
			}
		}
		
		// Replace
		ListView listView = this.listView;
		AutobuyItemAdapter adapter = new AutobuyItemAdapter(list, false);
		
		if(listView == null){
			new BaseUnit().sync(5);
		}
		else{
			listView.setAdapter(adapter);
		}
	}
	
	/**
	 * Calls hide first, then sets the mode, the title (string 225 to sell, 1721 to buy) and the
	 * count field, which selling hides and buying shows and enables. It then passes displayMode to
	 * the screen panel and rebuilds slotsCount empty slots.
	 */
	public void setMode(int slotsCount, boolean sell){
		hide();
		
		// Data
		sellMode = sell;
		// Selling keeps displayMode 4; buying changes it to 1.
		int displayMode = 4;
		DialogPanel panel;
		
		// Mode
		if(sell){
			// Title
			TextView titleView = this.titleView;
			StringTable text = AppContext.appData.text.stringTable;
			String title = null;
			
			// Check
			if(text == null){
			    new MapHelper<>().clear();
			    return;
			}
			else{
				title = text.getString(225);
			}
			
			if(titleView == null){
				new ActivityHelper().onResume();
				return;
			}
			else{
				titleView.setText(title);
			}
	    
			// Hide
			EditText countInput = this.countInput;
			if(countInput == null){
			    new ArrayHelperG().run();
			    return;
			}
			else{
				countInput.setVisibility(View.INVISIBLE);
			}
	    
			// Panel
		    panel = AppContext.context.screen.panel;
		}
		else{
			// Title
			TextView titleView = this.titleView;
			StringTable text = AppContext.appData.text.stringTable;
			String title = null;
			
			// Check
			if(text == null){
				new BitInput().getCount(0);
				return;
			}
			else{
				title = text.getString(1721);
			}
			
			if(titleView == null){
				int[] state = new int[6];
				new AlphaHandler2().onStateChange(state);
				return;
			}
			else{
				titleView.setText(title);
			}
			
			// Show
			EditText countInput = this.countInput;
			if(countInput == null){
			    new AlphaHandler().mutate();
			    return;
			}
			else{
				countInput.setVisibility(View.VISIBLE);
			}
			
			// Singular
			EditText countInput2 = this.countInput;
			if(countInput2 == null){
			    new SkillsAdapter().getCount();
			    return;
			}
			else{
				countInput2.setEnabled(true);
			}
			
	    	// Panel
		    panel = AppContext.context.screen.panel;
		    displayMode = 1;
		    if(panel == null){
		        new NullActionHelper().handleNull();
		        return;
		    }
		}
		
		panel.setDisplayMode(displayMode);
		    
	    if(this == null){
	    	new SkillsFragment().getItem(5);
	    	return;
	    }
	    else{
	    	fillSlots(slotsCount);
	    }
	}
	
	/**
	 * Clears every slot that holds an item, then replaces the list with as many empty slots as it
	 * had, so 8 slots with 3 filled become 8 null entries. The count is read from listView again
	 * on each pass.
	 */
	public void refreshSlots(){
		// Loop
		for(int n = 0; ; n = n + 1){
			// Checks
			if(listView == null){
			    new AlphaHandler().isAutoMirrored();
			    return;
			}
			if(n >= listView.getCount()){
				break;
			}
			if(listView == null){
				new ConfirmPanel().submit();
				return;
			}
			else{
				// Data
				InventorySlot slot = (InventorySlot)listView.getItemAtPosition(n);
				
				// Check
				if(slot.itemView.item != null){
					slot.clear();
				}
			}
		}
		
		if(listView == null){
			new ItemSlotListPacket().opcode();
			return;
		}
		else{
			// Data
			int slotsCount = listView.getCount();
			
			if(this == null){
				new MapHelper<>().scale(5);
				return;
			}
			else{
				fillSlots(slotsCount);
			}
		}
	}

	/**
	 * Runs as the window closes.
	 * Sell mode, not pending: clears the slots and sends a packet. Sell mode, pending: sends a
	 * request and clears pending. Other mode, not pending: rebuilds the slots. Other mode,
	 * pending: sends a request, rebuilds the slots and clears pending.
	 */
	@Override
	public void onHide(){
		submit();
	}

	/**
	 * The order of slot work and sending differs by branch: selling clears the slots and then
	 * sends, buying sends and then rebuilds them. pending is reset only after its request has been
	 * handed to the connection, so a missing connection leaves it set.
	 */
	public void submit(){
		if(sellMode){
			if(!pending){
				if(this == null){
					new FlaggedBaseHelper().flushAll();
					return;
				}
				else{
					refreshSlots();

				    PacketConnection connection = AppContext.connection;
				    PacketBuilder builderA = new PacketBuilder("", false, null);
				    
			        if(connection == null){
				    	new ByteCipher().apply((byte) 3, (byte) 1);
				    	return;
				    }
			        else{
			        	connection.send(builderA);
			        }
				}
			}
			else{
			    PacketConnection connection = AppContext.connection;
			    BirthDateRequest request = new BirthDateRequest(11);
			    
		        if(connection == null){
			    	new BlockCipherEngine().convert((byte) 6, (byte) 2);
			    	return;
			    }
		        else{
		        	connection.send(request);
		        }

				pending = false;
			}
		}
		else{
			if(!pending){
				if(listView == null){
				    new NullPetDataGuard().onError();
				}
				else{
					int slotsCount = listView.getCount();
					
					if(this == null){
						new NullPetDataGuard().scale(-2);
					}
					else{
						fillSlots(slotsCount);
					}
				}
			}
			else{
			    PacketConnection connection = AppContext.connection;
			    PoolEntry request = new PoolEntry(10, null, null);
			    
		        if(connection == null){
				    new HelperG().initState();
				    return;
				}
		        else{
			        connection.send(request);
		        }
				
				if(listView == null){
				    new AlphaHandler().mutate();
				    return;
				}
				else{
					int slotsCount = listView.getCount();
					
					if(this == null){
						int[] values = new int[2];
						new AlphaHandler().onStateChange(values);
						return;
					}
					else{
						fillSlots(slotsCount);
						pending = false;
					}
				}
			}
		}
	}
	
	/**
	 * Runs as the window shows.
	 * Sets the name field to "" and the count field to "0", hides the screen panel and shows the
	 * name field and confirm button. A null nameInput skips everything after clearFields.
	 */
	@Override
	public void onShow(){
		reset();
	}

	/**
	 * clearFields runs before any null check, so the list adapter is dropped even when nameInput
	 * is null and the later steps are skipped.
	 */
	public void reset(){
		clearFields();
		
		// Data
		if(nameInput == null){
			new HelperH().setScaleY(Float.intBitsToFloat(0xfffffff9));
		}
		else{
			nameInput.setText("");
			
			// Data
			if(countInput == null){
				new NullVisibilityHandler().clearAll();
				return;
			}
			else{
				countInput.setText("0");
			}
			
			// Display basic buttons
			DialogPanel panel = AppContext.context.screen.panel;
			if(panel == null){
				new AlphaHandler2().isStateful();
				return;
			}
			else{
				panel.hide();
			}

			if(nameInput == null){
				Point point = new Point();
				new OffsetPoint().measure(point);
				return;
			}
			else{
		    	nameInput.setVisibility(View.VISIBLE);
		    	
		    	// Data
		    	if(confirmButton == null){
		    		new AlphaHandler().getCurrent();
		    	}
		    	else{
		    		confirmButton.setVisibility(View.VISIBLE);
		    	}
			}
		}
	}
	
	/**
	 * Writes the price into the count field using string 1736 as a format, then lowers by
	 * newQuantity the count of every slot whose item has newItemId, not just the first. With two
	 * slots of item 501 at 10 and 4 and newQuantity 3, they become 7 and 1.
	 */
	public void updateCount(int newItemId, int newQuantity, int newPrice){
		EditText field = countInput;
		StringTable text = AppContext.appData.text.stringTable;
		
		// Data
		String str = "";
		
		// Check
		if(text == null){
			new EmojiInitTask().run();
			return;
		}
		else{
			str = text.getString(1736);
		}
		// DigestHolder.format turns newPrice into the argument for String.format, so the table
		// string must carry a placeholder for the price to appear.
		str = String.format(str, DigestHolder.format(newPrice));
		
		if(field == null){
			new ActionHandler().submit();
			return;
		}
		else{
			// Update count
			field.setText(str);
		}
		
		// Reduce the amount of the item in the shown vending list
		ListView list = this.listView;
		
		if(list == null){
			new TableCipher().clearCache();
			return;
		}
		else{
			// Data
			AutobuyItemAdapter adapter = (AutobuyItemAdapter)list.getAdapter();
		
			// Loop
			for(int n = 0; ; n = n + 1){
				// Check
				if(adapter.slots == null){
					new TableCipher().update((byte) 2, (byte) 4);
					return;
				}
				if(n >= adapter.slots.size()){
					break;
				}
				if(adapter.slots == null){
					new ByteTransformer().convert((byte) 2, (byte) 0);
					return;
				}
				else{
					if((adapter.slots.get(n).itemView.item != null)&&(adapter.slots.get(n).itemView.item.itemId == newItemId)){
						if(adapter.slots == null){
							Object object = new Object();
							new MapHelper<>().contains(object);
							return;
						}
						else{
							adapter.slots.get(n).itemView.item.count = adapter.slots.get(n).itemView.item.count - newQuantity;
						}
					}
				}
			}
			
			// list2 copies the slot references into a new list, so the new adapter does not share
			// the list object with the old one.
			LinkedList<InventorySlot> list2 = new LinkedList<>();
			
			// Loop
			for(int n = 0; ; n = n + 1){
				// Check
				if(adapter.slots == null){
					new BlockCipher().convert((byte) 5, (byte) 4);
					return;
				}
				if(n >= adapter.slots.size()){
					break;
				}
				if(adapter.slots == null){
					new StrokeDrawable().setStrokeColor(-6);
					return;
				}
				else{
					// Data
					InventorySlot slot = adapter.slots.get(n);
				    
					if(list2 == null){
						new VendingScreen().submit();
						return;
					}
					else{
						list2.add(slot);
					}
				}
			}

			// Replace
			ListView listView = this.listView;
			// This adapter is built with pending true, unlike the ones addItem and fillSlots make.
			AutobuyItemAdapter adapter2 = new AutobuyItemAdapter(list2, true);
			
			if(listView == null){
				new DebugTrace().updateButtons();
			}
			else{
				listView.setAdapter(adapter2);
			}
		}
	}
	

	/** Empties the item list. */
	public void clearFields(){
		listView.setAdapter(null);
	}

	/** setMode under the names the packets call: opens the slots for count items, to sell or buy. */
	public void select(int count, boolean sell){
		// setMode already fills the slots; show comes next, and since the reset run from onShow
		// sets the adapter to null through clearFields, the slots are filled again after it.
		setMode(count, sell);
		// The window comes up (its fields emptied) with the count slots.
		show();
		fillSlots(count);
	}

	/**
	 * Unlike select, it neither shows the window nor refills the slots after showing.
	 */
	public void display(int count, boolean sell){
		setMode(count, sell);
	}

	/**
	 * Has the same effect as display.
	 */
	public void showFallback(int count, boolean sell){
		setMode(count, sell);
	}

	/**
	 * Rebuilds slotsCount empty slots without changing the mode, title or panel.
	 */
	public void select(int slotsCount){
		fillSlots(slotsCount);
	}

	/**
	 * Does the same work as onShow, without showing the window.
	 */
	public void recycle(){
		reset();
	}

	/**
	 * Writes the current mode and pending flag to the log.
	 */
	public void report(){
		Logger2.log("vending screen: sell=" + sellMode + " pending=" + pending);
	}
}
