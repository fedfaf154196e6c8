package unnamed;

/** TODO */
public class Services {
    public ImageSource imageSource;
    public int resources;

    public void execute(SkillCastTask p0) {
    }

}
