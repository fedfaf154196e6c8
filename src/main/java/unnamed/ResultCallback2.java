package unnamed;

/**
 * Single-method callback that receives a LocaleInfo result.
 */
public interface ResultCallback2 {

    void onResult(LocaleInfo localeInfo);
}
