/*
 * Exposes a Navigator to whatever code asks for one.
 */
package unnamed;

public interface NavigatorProvider {
    Navigator getNavigator();
}
