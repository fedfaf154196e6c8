package unnamed;

/**
 * The status window of the homunculus or the mercenary, brought up to date when the companion is
 * given a command.
 */
public class CompanionWindow {
    public UnitType shown;

    public void update(UnitType unitType) {
        this.shown = unitType;
        MainUiState hub = AppContext.activity.hotkeyBar;
        if (unitType == UnitType.HOM && hub.homunStatus != null) {
            hub.homunStatus.update();
        } else if (unitType == UnitType.MER && hub.mercenaryStatus != null) {
            hub.mercenaryStatus.updateStatus();
        }
    }
}
