package unnamed;

/**
 * The kind of a unit on the map. The attack button picks its image by ordinal: 6 (MOB), 7 (PET)
 * and 8 (HOM).
 */
public enum UnitType {
    PC, NPC, ITEM, SKILL, CHAT, ELEM, MOB, PET, HOM, MER
}
