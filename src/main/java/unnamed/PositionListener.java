/*
 * Callback that receives new tile coordinates when a tracked position changes.
 */
package unnamed;

public interface PositionListener {
  void onPositionChanged(int tileX, int tileY);
}
