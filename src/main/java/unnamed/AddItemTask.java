/*
 * Attaches the runner's unit to the runner's current playback state, sets that state's speed to
 * zero, and appends the same state object to the battle's steering-state list. Each step depends
 * on the runner holding a playback state when run() executes.
 */
package unnamed;

import android.graphics.Rect;

import java.util.LinkedList;

public class AddItemTask
  implements Runnable
{
  public final ShadowConfigRunner runner;
  public final BaseUnit unit;

  public AddItemTask(ShadowConfigRunner runner, BaseUnit unit)
  {
    this.runner = runner;
    this.unit = unit;
  }

  @Override
  public void run()
  {
  	if(runner.playback == null) {
        (new VendingScreen()).recycle();
      } else {
        runner.playback.setUnit(unit);
        if(runner.playback == null) {
          Rect rect = new Rect();
          (new AlphaHandler()).getHotspotBounds(rect);
        } else {
          runner.playback.setSpeed(0);
          LinkedList<SteeringState> list = AppContext.battleView.battle.steeringStates;
          // The reference is read again after setUnit and setSpeed, so the list receives whatever
          // state the runner holds at that point.
          SteeringState playback = runner.playback;
         
          if(list == null) {
            (new InventoryState()).ensureCapacity(3);
          } else {
            list.add(playback);
          }
        }
      }
  }
}
