/*
 * Declares a single no-argument run method for units of work.
 */
package unnamed;

public interface Task {
  public void run();
}
