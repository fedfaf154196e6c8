package unnamed;

/**
 * A job class group: the first class a line starts from (getBaseClass), the class it leads to
 * (getNextClass), and its flags: BABY for the small forms, TRANSCENDENT for the rebirth line,
 * THIRD (0x8000) for the third classes, FALCON_ALT for the lines whose falcon has its own sprite.
 */
public enum DifficultyLevel {
    NOVICE(null, 0),
    SWORDMAN(NOVICE, 0),
    MAGE(NOVICE, 0),
    ARCHER(NOVICE, 0),
    ACOLYTE(NOVICE, 0),
    MERCHANT(NOVICE, 0),
    THIEF(NOVICE, 0),
    KNIGHT(SWORDMAN, 0),
    CRUSADER(SWORDMAN, 0),
    WIZARD(MAGE, 0),
    SAGE(MAGE, 0),
    HUNTER(ARCHER, 0),
    BARDDANCER(ARCHER, 0),
    PRIEST(ACOLYTE, 0),
    MONK(ACOLYTE, 0),
    BLACKSMITH(MERCHANT, 0),
    ALCHEMIST(MERCHANT, 0),
    ASSASSIN(THIEF, 0),
    ROGUE(THIEF, 0),
    SUPER_NOVICE(NOVICE, 0),
    TAEKWON(NOVICE, 0),
    STAR_GLADIATOR(TAEKWON, 0),
    SOUL_LINKER(TAEKWON, 0),
    GUNSLINGER(NOVICE, 0),
    NINJA(NOVICE, 0),
    SNIPER(HUNTER, 2),
    RANGER(HUNTER, 0x8000),
    SUMMONER(null, 0);

    public static final int BABY = 1;
    public static final int TRANSCENDENT = 2;
    public static final int FALCON_ALT = 4;
    public static final int THIRD = 0x8000;

    public final DifficultyLevel base;
    public final int flags;

    DifficultyLevel(DifficultyLevel base, int flags) {
        this.base = base;
        this.flags = flags;
    }

    public DifficultyLevel getValue() {
        return this;
    }

    public DifficultyLevel getLevel() {
        return this;
    }

    /** The first class of this line (a first class or novice is its own). */
    public DifficultyLevel getBaseClass() {
        DifficultyLevel level = this;
        while (level.base != null && level.base != NOVICE) {
            level = level.base;
        }
        return level;
    }

    /** The first class that follows this one, or null at the end of the line. */
    public DifficultyLevel getNextClass() {
        for (DifficultyLevel level : values()) {
            if (level.base == this && level != SUPER_NOVICE) {
                return level;
            }
        }
        return null;
    }

    /** The small (baby) forms, which use the small sprites. */
    public boolean isFemale() {
        return (flags & BABY) > 0;
    }

    public boolean isBoss() {
        return (flags & BABY) > 0;
    }

    public boolean isWild() {
        return (flags & TRANSCENDENT) > 0;
    }

    public boolean isFlying() {
        return (flags & FALCON_ALT) > 0;
    }
}
