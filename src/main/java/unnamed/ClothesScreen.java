package unnamed;

/** TODO */
public class ClothesScreen {
    public int slots;

}
