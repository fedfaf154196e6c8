/*
 * Tests a string against both an allowed rule and a banned rule.
 */
package unnamed;

public interface StringChecker {
    public boolean isAllowed(String s);
    public boolean isBanned(String s);
}
