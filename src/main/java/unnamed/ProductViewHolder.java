/*
 * Holds one product row's item, price value and image, and fills a row layout with them. The
 * constructor takes the bitmap from the shared cache by image path. On a miss it uses the cache
 * placeholder and queues a BitmapLoader with this holder and path. bind then finds the name,
 * price, amount and image views in the given layout and sets their content.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class ProductViewHolder {
  public ItemStack item;
  public int position = 0;
  public int count;
  public RelativeLayout layout;
  public TextView nameView;
  public TextView priceView;
  public TextView amountView;
  public ImageView imageView;
  public Bitmap bitmap;

  /** The price of one unit: the second constructor argument, which bind shows as the price. */
  public int unitPrice;

  /**
   * The second argument is stored both as position and as unitPrice, and bind formats position as
   * the price text.
   */
  public ProductViewHolder(ItemStack item, int position, int count) {
    this.item = item;
    this.position = position;
    this.unitPrice = position;
    this.count = count;
    var text = GameContext.text;
    var path = GameContext.resources.getImagePath(item.itemId, true, false);
    var cached = GameContext.cache.bitmaps.map.get(path);
    if (cached != null) {
      bitmap = cached;
    } else {
      bitmap = GameContext.cache.bitmaps.placeholder;
      // On a cache miss the placeholder is shown, and loading the image is handed to the text
      // context's async runner along with this holder and the path.
      text.runAsync(new BitmapLoader(this, path));
    }
  }

  public RelativeLayout bind(RelativeLayout layout, boolean isAmountVisible, int position) {
    this.layout = layout;
    nameView = layout.findViewById(R.id.text_view_name);
    priceView = layout.findViewById(R.id.text_view_price);
    amountView = layout.findViewById(R.id.text_view_amount);
    imageView = layout.findViewById(R.id.image_view);
    nameView.setText(item.describe(GameContext.resources.itemRepository));
    nameView.setTextColor(item.getNameColor());
    if (!isAmountVisible) {
      amountView.setText(
          String.format(GameContext.resources.strings.getString(183), item.count));
    } else {
      amountView.setText(
          String.format(GameContext.resources.strings.getString(183), item.count));
    }
    // The price text is resource string 370 followed by the position value as formatted by
    // DigestHolder.
    priceView.setText(
        String.valueOf(
            StringBuilders.of(" ")
                .append(GameContext.resources.strings.getString(370))
                .append(DigestHolder.format(this.position))
                .toString()));
    imageView.setImageBitmap(bitmap);
    if (item == null) {
      nameView.setText(null);
      amountView.setText(null);
      priceView.setText(null);
      imageView.setImageBitmap(null);
    }
    return this.layout;
  }
}
