package unnamed;

/**
 * The player classes (jobs) by the id the server sends for them. code is the class the sprites are
 * drawn with; a class with a mounted form (peco, dragon, warg, mado gear) has it as its next
 * class. name is the class's sprite and texture name.
 */
public enum ImageKey {
    NOVICE(0, "novice"),
    SWORDMAN(1, "swordman"),
    MAGE(2, "mage"),
    ARCHER(3, "archer"),
    ACOLYTE(4, "acolyte"),
    MERCHANT(5, "merchant"),
    THIEF(6, "thief"),
    KNIGHT(7, "knight"),
    PRIEST(8, "priest"),
    WIZARD(9, "wizard"),
    BLACKSMITH(10, "blacksmith"),
    HUNTER(11, "hunter"),
    ASSASSIN(12, "assassin"),
    KNIGHT2(13, "knight2"),
    CRUSADER(14, "crusader"),
    MONK(15, "monk"),
    SAGE(16, "sage"),
    ROGUE(17, "rogue"),
    ALCHEMIST(18, "alchemist"),
    BARD(19, "bard"),
    DANCER(20, "dancer"),
    CRUSADER2(21, "crusader2"),
    WEDDING(22, "wedding"),
    SUPER_NOVICE(23, "super_novice"),
    GUNSLINGER(24, "gunslinger"),
    NINJA(25, "ninja"),
    XMAS(26, "xmas"),
    SUMMER(27, "summer"),
    GAMEMASTER(28, "gamemaster"),
    LORD_KNIGHT(4008, "lord_knight"),
    LORD_KNIGHT2(4014, "lord_knight2"),
    PALADIN(4015, "paladin"),
    PALADIN2(4022, "paladin2"),
    BABY_KNIGHT(4030, "baby_knight"),
    BABY_CRUSADER(4037, "baby_crusader"),
    BABY_KNIGHT2(4044, "baby_knight2"),
    BABY_CRUSADER2(4045, "baby_crusader2"),
    RUNE_KNIGHT(4054, "rune_knight"),
    MECHANIC(4058, "mechanic"),
    RUNE_KNIGHT_T(4060, "rune_knight_t"),
    MECHANIC_T(4064, "mechanic_t"),
    ROYAL_GUARD(4066, "royal_guard"),
    RANGER(4056, "ranger"),
    RANGER_T(4062, "ranger_t"),
    ROYAL_GUARD_T(4073, "royal_guard_t"),
    RUNE_KNIGHT2(4080, "rune_knight2"),
    RUNE_KNIGHT_T2(4081, "rune_knight_t2"),
    ROYAL_GUARD2(4082, "royal_guard2"),
    ROYAL_GUARD_T2(4083, "royal_guard_t2"),
    RANGER2(4084, "ranger2"),
    RANGER_T2(4085, "ranger_t2"),
    MECHANIC2(4086, "mechanic2"),
    MECHANIC_T2(4087, "mechanic_t2"),
    BABY_RUNE(4096, "baby_rune"),
    BABY_GUARD(4102, "baby_guard"),
    BABY_RANGER(4098, "baby_ranger"),
    BABY_MECHANIC(4100, "baby_mechanic"),
    BABY_RUNE2(4109, "baby_rune2"),
    BABY_GUARD2(4110, "baby_guard2"),
    BABY_RANGER2(4111, "baby_ranger2"),
    BABY_MECHANIC2(4112, "baby_mechanic2"),
    SUMMONER(4218, "summoner");

    /** The id the server sends, and the class the sprites use (the same number). */
    public final int id;
    public final int code;
    public final String name;
    /** The class group the class belongs to: the group its name starts with (KNIGHT2: KNIGHT). */
    public DifficultyLevel difficulty;

    ImageKey(int id, String name) {
        this.id = id;
        this.code = id;
        this.name = name;
        for (DifficultyLevel level : DifficultyLevel.values())
            if (name().startsWith(level.name()))
                this.difficulty = level;
    }

    /** The class with this id, or null. */
    public static ImageKey byId(int id) {
        for (ImageKey key : values()) {
            if (key.id == id) {
                return key;
            }
        }
        return null;
    }

    public static ImageKey fromId(int id) {
        return byId(id);
    }

    public static ImageKey fromCode(int code) {
        for (ImageKey key : values()) {
            if (key.code == code) {
                return key;
            }
        }
        return null;
    }

    public static ImageKey of(int id) {
        return byId(id);
    }

    public static ImageKey get(int id) {
        return byId(id);
    }

    public static ImageKey forKey(int id) {
        return byId(id);
    }

    /** The mounted form of this class (the next constant named with a 2), or null. */
    public ImageKey getNext(boolean mounted) {
        if (!mounted) {
            return this;
        }
        String next = name() + "2";
        for (ImageKey key : values()) {
            if (key.name().equals(next)) {
                return key;
            }
        }
        return null;
    }

    /** The job line this class is on: the class, its mounted form and its unmounted base. */
    public JobLine getLine() {
        return new JobLine(this);
    }

    public DifficultyLevel getDifficulty() {
        return this.difficulty;
    }

    public DifficultyLevel resolve() {
        return this.difficulty;
    }
}
