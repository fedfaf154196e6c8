package unnamed;

/**
 * The character-select screen as its pager refresher sees it: the controller that owns the pager.
 */
public class ListScreen {
    public AnimationHelper animation;

    public ListScreen(AnimationHelper animation) {
        this.animation = animation;
    }
}
