package unnamed;

/**
 * onResult always takes EdgeInsets2, whatever K and V are.
 */
public interface Callback2<K, V> {
    public void onResult(EdgeInsets2 result); 
}
