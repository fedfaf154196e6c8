package unnamed;

/**
 * Single-method callback that receives a LocaleInfo: the locale settings to configure with.
 */
public interface ResultCallback2 {

    void setLocale(LocaleInfo localeInfo);
}
