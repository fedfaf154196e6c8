/*
 * Writes record code 430, storing the value as an int or a short depending on the settings.
 */
package unnamed;

public class IntOrShortRecord extends FlaggedBase {
  public IntOrShortRecord(final int value) {
    code = 430;
    if (AppContext.settings.useInt) {
      buffer.putInt(value);
    } else {
      buffer.putShort((short) (value));
    }
  }
}
