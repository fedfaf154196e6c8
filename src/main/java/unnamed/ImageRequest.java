package unnamed;

/**
 * A picture asked for a shop row: the row it goes to and the key it is cached under.
 */
public class ImageRequest {
    public ProductViewHolder holder;
    public String key;

    public ImageRequest(ProductViewHolder holder, String key) {
        this.holder = holder;
        this.key = key;
    }
}
