package unnamed;

/**
 * The parts of the game screen that server text lands in: the chat view, the status panel and
 * the pager of player views.
 */
public class HudView {
    public MessageView chatView;
    public TextDisplayPanel statusPanel = new TextDisplayPanel(AppContext.activity);
    public SelectionView pager = new SelectionView();
}
