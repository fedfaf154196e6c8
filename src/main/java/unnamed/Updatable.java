/*
 * Declares one method, update, taking no arguments and returning nothing.
 */
package unnamed;

public interface Updatable {
    void update();
}
