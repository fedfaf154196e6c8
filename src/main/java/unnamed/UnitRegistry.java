package unnamed;

/** TODO */
public class UnitRegistry {
    public ActorState player;

}
