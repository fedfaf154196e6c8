package unnamed;

/** TODO */
public class LeadershipConfirmListener {
    public LeadershipConfirmListener(LeadershipDialogListener p0) {
    }

    public LeadershipConfirmListener() {
    }

}
