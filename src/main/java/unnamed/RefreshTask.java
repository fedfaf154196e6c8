/*
 * Renders the battle view's texture packer into its frame buffer, passing false as the second
 * argument.
 */
package unnamed;

public class RefreshTask
  implements Runnable
{
  @Override
  public void run()
  {
    BattleView battle = AppContext.battleView;
    FrameBuffer buffer = battle.frameBuffer;
    TexturePacker texture = AppContext.battleView.texturePacker;
    
    if(buffer == null) {
      (new ErrorLog<>()).remove(new Object());
    } else {
      buffer.render(texture, false);
    }
  }
}
