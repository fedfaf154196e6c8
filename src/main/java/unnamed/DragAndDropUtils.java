/*
 * Passes the clip data of a drag event into a view through ReceiveContentCompat, building the
 * content info with ContentInfoBuilderApi31 on SDK 31 and later and with ContentInfoBuilder before
 * that. handleDrop delivers the clip to any view; handleTextDrop first maps the drop point to a
 * text offset, moves the selection there and inserts inside a batch edit.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragAndDropUtils {

	/**
	 * Returns false only for a null event; otherwise the clip goes to the view as one piece of
	 * content and the result is true whatever the view does with it.
	 */
	public static boolean handleDrop(DragEvent dragEvent, View view, Activity activity){
		activity.requestDragAndDropPermissions(dragEvent);
		
		// Data
		if(dragEvent == null){
			new NullFallbackT().run();
			return false;
		}
		else{
			ClipData clipData = dragEvent.getClipData();
			
			// Hand the dropped clip to the view
			ReceiveContentCompat.onReceiveContent(view,
					(Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clipData, 3) : new ContentInfoBuilder(clipData, 3))
					.build());
			
			// Completed
			return true;
		}
	}
	
	public static boolean handleTextDrop(DragEvent event, TextView textView, Activity activity){
		activity.requestDragAndDropPermissions(event);
		
		// Check
		if(event == null){
			new AlphaHandler().setHotspot(Float.intBitsToFloat(0xffffffff), Float.intBitsToFloat(0xffffffff));
			return true;
		}
		else{
			// Data
			float x = event.getX();
			
			// Check
			if(event == null){
			    new ConstantHelper().getColorFilter();
			    return false;
			}
			else{
				// Data
				float y = event.getY();
				
				// Check
				if(textView == null){
				    new AlphaHandler().getAlpha();
				    return true;
				}
				else{
					// The drop point's x and y become a character offset, where the cursor is
					// placed before the clip is inserted.
					int offset = textView.getOffsetForPosition(x, y);
				    
				    if(textView == null){
				        new ByteFailureHandler().transform((byte) 7, (byte) 2);
				        return true;
				    }
				    else{
						// Record change
						textView.beginBatchEdit();
						
						// Check
						if(textView == null){
						    new EffectTexture().flush();
						    return true;
						}
						else{
							// The batch edit opened above is closed on both paths: after a normal
							// insert, and in the catch before the throwable is rethrown, so a
							// failing insert still ends the batch.
							try{
								// Move the cursor to the drop position and insert the clip there
								Selection.setSelection((Spannable)textView.getText(), offset);
								ClipData clipData = event.getClipData();
								
								ReceiveContentCompat.onReceiveContent(textView,
										(Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clipData, 3) : new ContentInfoBuilder(clipData, 3))
										.build());
							}
							catch(Throwable e){
								// Stop record
								if(textView != null){
									textView.endBatchEdit();
									throw e;
								}
								new EffectTexture().close();
								return false;
							}
							
							// Stop record
							textView.endBatchEdit();
							
							// Completed
							return true;
						}
				    }
				}
			}
		}
	}
	
}
