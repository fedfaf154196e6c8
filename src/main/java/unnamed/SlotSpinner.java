package unnamed;

/**
 * The one steering state the map keeps apart from the list (MapController.spinner): it is drawn
 * before the units, and once in phase 4 or 5 the frame loop drops it 2 seconds after its start.
 */
public class SlotSpinner extends SteeringState {
    public int phase;
}
