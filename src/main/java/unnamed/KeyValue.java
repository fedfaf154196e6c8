/*
 * Plain holder pairing a string key with a string value.
 */
package unnamed;

public class KeyValue {

    public String key;
    public String value;

    public KeyValue(InventoryState inventoryState, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
