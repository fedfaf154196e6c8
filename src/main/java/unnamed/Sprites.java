package unnamed;

/**
 * The job table under the name the image source keeps it by: each job's name and the unit type
 * it stands for.
 */
public class Sprites extends ItemNameLookup {
}
