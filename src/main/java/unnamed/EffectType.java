package unnamed;

/**
 * Kinds of ground effects and traps, keyed by ordinal in SkillEffect.
 */
public enum EffectType {
    ICEWALL,
    FIREWALL,
    WARPPORTAL,
    SANCTUARY,
    MAGNUS,
    PNEUMA,
    SAFETYWALL,
    QUAGMIRE,
    UNUSED8,
    VENOMDUST,
    LANDPROTECTOR,
    UNUSED11,
    HT_SKIDTRAP,
    HT_LANDMINE,
    HT_BLASTMINE,
    UNUSED15,
    UNUSED16,
    HT_ANKLESNARE,
    UNUSED18,
    HT_SHOCKWAVE,
    HT_SANDMAN,
    HT_FLASHER,
    HT_FREEZINGTRAP,
    HT_CLAYMORETRAP,
    HT_TALKIEBOX,
    HT_TRAPBOOM
}
