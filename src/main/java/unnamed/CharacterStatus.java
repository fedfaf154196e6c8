package unnamed;

/**
 * The character's base stats, points and experience as the status packet sends them, with the
 * companion unit it belongs to.
 */
public class CharacterStatus {
    public final Actor actor;
    public UnitInfo unit;
    public int str;
    public int agi;
    public int vit;
    public int intel;
    public int dex;
    public int luk;
    public int statusPoints;
    public int skillPoints;
    public int baseExp;
    public int jobExp;
    public int exp;

    public CharacterStatus(Actor actor) {
        this.actor = actor;
    }
}
