/*
 * Builds a static table of per-skill presentation data, indexed by skill id. Each entry holds cast
 * and alternate effects, sub, pillar and hit effects, a sound file, start and end callbacks, and a
 * list of effect slots. The static block fills chosen indices, starting each entry from
 * SkillFactory or a fresh instance and then overriding fields, and it points several indices at
 * one shared instance. Once every entry is placed, a final pass copies each entry's effect and
 * callback fields into the four handler-facing fields, so those fields reflect only values set
 * before that pass. beginSpell, clearEffects and addSlot return the instance so setup calls can be
 * chained.
 */
package unnamed;

public class SkillData {

	/**
	 * Starts null and is only created by addSlot, so entries that never call it keep it null, such
	 * as the shared trap instance built with new SkillData.
	 */
	public Slot[] slots;
	public EffectCode subEffect, pillarEffect, altEffect;
	/**
	 * The chained initializer also assigns altEffect, so a fresh instance has effect and altEffect
	 * both BASH, and hitEffect HIT1.
	 */
	public EffectCode effect = altEffect = EffectCode.BASH, hitEffect = EffectCode.HIT1;
	public String soundFile;
	/**
	 * These defaults hold for instances made with new SkillData; entries taken from SkillFactory
	 * start from whatever the factory returns.
	 */
	public Callback startCallback = Callback.CAST_BEGIN, endCallback = Callback.CAST;

	/**
	 * Indexed directly by skill id; the highest id filled here is 690 and every index not assigned
	 * below stays null, so a lookup can return null.
	 */
	public static final SkillData[] SKILLS = new SkillData[13000];
	/** The same table under the names the packet handlers read it by. */
	public static final SkillData[] ALL = SKILLS, all = SKILLS, skills = SKILLS;

	/**
	 * The effects and callbacks as the packet handlers read them: effectCode is the cast effect
	 * (altEffect, BEGINSPELL for spells), altEffectCode the other effect, castCallback the start
	 * and callback the end callback. Filled from those fields once the table is built.
	 */
	public EffectCode effectCode, altEffectCode;
	/**
	 * Only the pass at the end of the static block fills these four fields, so an instance created
	 * later, or one never placed in SKILLS, keeps them null until they are set by other means.
	 */
	public Callback castCallback, callback;

	static {
		// Each entry below starts from one of three sources: SkillFactory.createSkill,
		// SkillFactory.createSkillCopy or new SkillData. It then overrides only the fields it
		// names, and every other field keeps the value its source gave it.
		SkillData sd = SkillFactory.createSkill();
		sd.endCallback = Callback.SHOOT;
		sd.startCallback = Callback.SHOOT;
		sd.addSlot(new Slot(EffectCode.SPRINKLESAND, 1));
		SKILLS[149] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.SHOOT;
		sd.startCallback = Callback.SHOOT;
		sd.addSlot(new Slot(EffectCode.THROWITEM3));
		SKILLS[152] = sd;

		sd = SkillFactory.createSkill();
		sd.startCallback = Callback.PICK;
		sd.endCallback = Callback.STAND;
		SKILLS[151] = sd;

		sd = new SkillData();
		// Clearing effect leaves altEffect at its BASH default, so after the final pass this entry
		// has effectCode BASH and altEffectCode null.
		sd.effect = null;
		sd.addSlot(new Slot(EffectCode.CARTREVOLUTION, 1));
		SKILLS[153] = sd;

		sd = new SkillData();
		sd.effect = EffectCode.LOUD;
		SKILLS[155] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.endCallback = Callback.ATK1;
		sd.subEffect = EffectCode.HOLYHIT;
		SKILLS[156] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.endCallback = Callback.ATK1;
		sd.effect = EffectCode.ENERGYCOAT;
		SKILLS[157] = sd;

		sd = new SkillData();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.subEffect = EffectCode.HIT2;
		// Ids 46 and 5 hold the same object, so a later change made through either index shows
		// under both.
		SKILLS[46] = SKILLS[5] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.hitEffect = EffectCode.FIREHIT;
		sd.addSlot(new Slot(EffectCode.MAGNUMBREAK));
		SKILLS[7] = sd;

		sd = new SkillData();
		sd.effect = EffectCode.FIRSTAID;
		SKILLS[142] = sd;

		sd = new SkillData();
		sd.addSlot(new Slot(EffectCode.PROVOKE, 1));
		SKILLS[6] = sd;

		sd = new SkillData();
		sd.effect = EffectCode.ENDURE;
		SKILLS[8] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.subEffect = EffectCode.FIREHIT;
		// Null here clears any hit effect the copy started with, and the final pass leaves
		// hitEffect untouched.
		sd.hitEffect = null;
		SKILLS[18] = sd;

		// Must be reference copy
		SKILLS[11] = SKILLS[12] = SKILLS[27] = SkillFactory.createSkillCopy();

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.SOULSTRIKE));
		sd.hitEffect = EffectCode.HIT1;
		SKILLS[13] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.ICEARROW, +1));
		sd.hitEffect = EffectCode.COLDHIT;
		SKILLS[14] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.FIREARROW, +1));
		sd.hitEffect = EffectCode.FIREHIT;
		SKILLS[19] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.LIGHTBOLT, +1));
		sd.hitEffect = EffectCode.WINDHIT;
		SKILLS[20] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.FROSTDIVER));
		sd.subEffect = EffectCode.FROSTDIVER2;
		sd.hitEffect = EffectCode.COLDHIT;
		SKILLS[15] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.STONECURSE, +1));
		sd.soundFile = "_stonecurse.wav";
		SKILLS[16] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.FIREBALL));
		sd.hitEffect = EffectCode.FIREHIT;
		SKILLS[17] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.THUNDERSTORM, +1));
		SKILLS[21] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.subEffect = EffectCode.HEAL3;
		sd.addSlot(new Slot(EffectCode.EXIT, +1));
		SKILLS[28] = sd;

		// Inc AGI
		sd = SkillFactory.createSkillCopy();
		sd.startCallback = Callback.CAST;
		sd.endCallback = Callback.STAND;
		sd.addSlot(new Slot(EffectCode.INCAGILITY, +1));
		// Ids 29 and 690 share this one instance, so its slot list and callbacks are the same
		// under both ids.
		SKILLS[29] = SKILLS[690] = sd;

		// Dec AGI
		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.DECAGILITY, +1));
		SKILLS[30] = sd;

		// Aqua
		sd = SkillFactory.createSkillCopy();
		sd.effect = EffectCode.AQUA;
		SKILLS[31] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.effect = EffectCode.SIGNUM;
		SKILLS[32] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.effect = EffectCode.ANGELUS;
		SKILLS[33] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.DECAGILITY, +1));
		// Id 30 is assigned a second time here and replaces the earlier Dec AGI entry; this
		// instance is the one the table keeps and the final pass reads.
		SKILLS[30] = sd;

		// Bless
		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.BLESSING, +1));
		// Ids 34 and 689 share this one instance.
		SKILLS[34] = SKILLS[689] = sd;

		// Cure
		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.CURE, +1));
		SKILLS[35] = sd;

		sd = new SkillData();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.subEffect = EffectCode.COIN;
		SKILLS[42] = sd;

		sd = new SkillData();
		sd.effect = EffectCode.INCAGIDEX;
		sd.addSlot(new Slot(EffectCode.CONCENTRATION));
		SKILLS[45] = sd;

		sd = new SkillData();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.subEffect = EffectCode.HIT1;
		sd.addSlot(new Slot(EffectCode.ARROW_EFFECT, +1));
		SKILLS[47] = sd;

		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.STEAL, +1));
		SKILLS[50] = sd;

		sd = new SkillData();
		sd.subEffect = EffectCode.HIT2;
		SKILLS[52] = sd;

		sd = new SkillData();
		sd.subEffect = EffectCode.HIT2;
		sd.addSlot(new Slot(EffectCode.DETOXICATION, +1));
		SKILLS[53] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.effect = EffectCode.PIERCESELF;
		sd.subEffect = EffectCode.PIERCE;
		sd.hitEffect = null;
		SKILLS[56] = sd;

		sd = new SkillData();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		// Both fields are set, so after the final pass effectCode and altEffectCode are both
		// BRANDISH2.
		sd.effect = sd.altEffect = EffectCode.BRANDISH2;
		sd.addSlot(new Slot(EffectCode.BRANDISHSPEAR, +1));
		sd.hitEffect = null;
		SKILLS[57] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.effect = EffectCode.SPEARSTABSELF;
		sd.subEffect = EffectCode.BOWLINGBASH;
		sd.hitEffect = null;
		SKILLS[58] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.SHOOT;
		sd.startCallback = Callback.SHOOT;
		sd.effect = EffectCode.SPEARBMRSELF;
		sd.addSlot(new Slot(EffectCode.SPEARBMR));
		sd.subEffect = EffectCode.HIT4;
		sd.hitEffect = null;
		SKILLS[59] = sd;

		sd = SkillFactory.createSkill();
		sd.effect = EffectCode.TWOHANDQUICKEN;
		SKILLS[60] = sd;

		sd = SkillFactory.createSkill();
		sd.startCallback = Callback.BATTLESTANCE;
		sd.endCallback = Callback.ATK1;
		SKILLS[61] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.ATK1;
		sd.startCallback = Callback.ATK1;
		sd.effect = EffectCode.BOWLINGSELF;
		sd.hitEffect = EffectCode.BOWLINGBASH;
		SKILLS[62] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.IMPOSITIO, +1));
		SKILLS[66] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.SUFFRAGIUM, +1));
		SKILLS[67] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.ASPERSIO, +1));
		sd.subEffect = EffectCode.HOLYHIT;
		SKILLS[68] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.BENEDICTIO, +1));
		SKILLS[69] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.SANCTUARY, +2));
		SKILLS[70] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.SLOWPOISON, +1));
		SKILLS[71] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.RECOVERY, +1));
		SKILLS[72] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.effect = EffectCode.KYRIE;
		SKILLS[73] = sd;

		// magnificat
		sd = SkillFactory.createSkillCopy();
		// Only effect and subEffect change; altEffect keeps the copy's value, and that value
		// becomes effectCode in the final pass.
		sd.subEffect = sd.effect = EffectCode.MAGNIFICAT;
		SKILLS[74] = sd;

		// gloria
		sd = SkillFactory.createSkillCopy();
		sd.subEffect = sd.effect = EffectCode.GLORIA;
		SKILLS[75] = sd;

		// lex divina
		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.LEXDIVINA, +1));
		SKILLS[76] = sd;

		// turn undead
		sd = SkillFactory.createSkillCopy();
		sd.effect = EffectCode.TURNUNDEAD;
		sd.subEffect = EffectCode.HOLYHIT;
		SKILLS[77] = sd;

		// lex aeterna
		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.LEXAETERNA, +1));
		SKILLS[78] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.MAGNUS, +2));
		sd.subEffect = EffectCode.HOLYHIT;
		sd.hitEffect = null;
		SKILLS[79] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.subEffect = EffectCode.FIREHIT;
		sd.pillarEffect = EffectCode.FIREPILLAR;
		SKILLS[80] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.subEffect = EffectCode.FIREHIT;
		sd.effect = EffectCode.SIGHTRASHER;
		SKILLS[81] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.METEORSTORM, +2));
		sd.subEffect = EffectCode.HIT1;
		sd.hitEffect = null;
		// A null endCallback carries through the final pass, so this entry's callback is null.
		sd.endCallback = null;
		SKILLS[83] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.YUFITEL));
		sd.subEffect = EffectCode.YUFITELHIT;
		SKILLS[84] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.WATERBALL2));
		SKILLS[86] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.LORD, +2));
		sd.subEffect = EffectCode.WINDHIT;
		sd.hitEffect = null;
		SKILLS[85] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.ICEWALL, +2));
		SKILLS[87] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.subEffect = EffectCode.FROSTDIVER2;
		// The local slot variable is reused for the later hand-built slots; each use assigns a new
		// Slot, so no two entries share a slot object.
		Slot slot = new Slot(EffectCode.FROSTDIVER2);
		slot.flags |= 0x4000;
		sd.addSlot(slot);
		SKILLS[88] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.STORMGUST, +2));
		sd.subEffect = EffectCode.COLDHIT;
		sd.hitEffect = null;
		SKILLS[89] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.EARTHSPIKE, +1));
		sd.subEffect = EffectCode.EARTHHIT;
		sd.hitEffect = EffectCode.EARTHHIT;
		SKILLS[90] = sd;

		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.HEAVENSDRIVE, +2));
		sd.subEffect = EffectCode.EARTHHIT;
		sd.hitEffect = EffectCode.EARTHHIT;
		SKILLS[91] = sd;

		sd = SkillFactory.createSkill();
		sd.subEffect = EffectCode.LOCKON;
		SKILLS[93] = sd;

		// repair weapon
		sd = SkillFactory.createSkillCopy();
		sd.addSlot(new Slot(EffectCode.REPAIRWEAPON, +1));
		SKILLS[108] = sd;

		sd = SkillFactory.createSkill();
		sd.endCallback = Callback.ATK1;
		SKILLS[109] = sd;

		/// crash earth
		sd = SkillFactory.createSkill();
		sd.startCallback = Callback.ATK1;
		sd.addSlot(new Slot(EffectCode.CRASHEARTH, +2));
		SKILLS[110] = sd;

		sd = SkillFactory.createSkill();
		sd.effect = EffectCode.HASTEUP;
		SKILLS[111] = sd;

		/// perfection
		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.PERFECTION));
		SKILLS[112] = sd;

		/// overthrust
		sd = SkillFactory.createSkill();
		slot = new Slot(EffectCode.OVERTHRUST);
		slot.linkedEffect = EffectCode.OVERTHRUST;
		sd.addSlot(slot);
		SKILLS[113] = sd;

		sd = SkillFactory.createSkill();
		sd.effect = EffectCode.MAXPOWER;
		SKILLS[114] = sd;

		/// skidtrap
		sd = new SkillData();
		sd.effect = null;
		sd.addSlot(new Slot(EffectCode.SKIDTRAP, +2));
		sd.endCallback = Callback.PICK;
		sd.startCallback = Callback.PICK;
		sd.subEffect = EffectCode.BOWLINGBASH;
		SKILLS[115] = sd;

		/// remove trap
		sd = new SkillData();
		sd.effect = null;
		sd.addSlot(new Slot(EffectCode.REMOVETRAP, +1));
		sd.endCallback = Callback.PICK;
		sd.startCallback = Callback.PICK;
		SKILLS[124] = sd;

		/// Flasher
		sd = new SkillData();
		sd.effect = null;
		sd.endCallback = Callback.PICK;
		sd.startCallback = Callback.PICK;
		sd.hitEffect = EffectCode.FLASHER;
		SKILLS[120] = sd;

		// all other setting traps share one instance
		SkillData setTrap = new SkillData();
		setTrap.effect = null;
		setTrap.endCallback = Callback.PICK;
		setTrap.startCallback = Callback.PICK;

		// Eight trap ids point at one instance, so changing any field through one id changes it
		// for all eight; the final pass visits it eight times and writes the same values each
		// time.
		SKILLS[125] = SKILLS[123] = SKILLS[122] = SKILLS[121] =
				SKILLS[119] = SKILLS[118] = SKILLS[117] = SKILLS[116] = setTrap;

		// blitz beat
		sd = SkillFactory.createSkill();
		sd.subEffect = EffectCode.BLITZBEAT;
		sd.hitEffect = null;
		SKILLS[129] = sd;

		// detecting
		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.DETECTING, +2));
		SKILLS[130] = sd;

		// spring trap
		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.SPRINGTRAP, +1));
		SKILLS[131] = sd;

		/// sonic blow
		sd = SkillFactory.createSkill();
		sd.effect = EffectCode.SONICBLOW;
		sd.addSlot(new Slot(EffectCode.SONICBLOW2));
		sd.hitEffect = EffectCode.SONICBLOWHIT;
		SKILLS[136] = sd;

		/// grimtooth
		sd = SkillFactory.createSkill();
		sd.subEffect = EffectCode.GRIMTOOTHATK;
		sd.addSlot(new Slot(EffectCode.GRIMTOOTH));
		SKILLS[137] = sd;

		/// enchant poison
		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.ENCHANTPOISON, +1));
		SKILLS[138] = sd;

		/// poison react
		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.POISONREACT, +1));
		SKILLS[139] = sd;

		/// venom dust
		sd = SkillFactory.createSkill();
		sd.addSlot(new Slot(EffectCode.VENOMDUST, +2));
		sd.subEffect = EffectCode.VENOMDUST;
		SKILLS[140] = sd;

		sd = new SkillData();
		sd.effect = null;
		// With effect null and altEffect BEGINSPELL7, the final pass gives this entry effectCode
		// BEGINSPELL7 and altEffectCode null.
		sd.altEffect = EffectCode.BEGINSPELL7;
		slot = new Slot(EffectCode.SPLASHER, +1);
		slot.flags |= 0x2000;
		// The two slots are appended in order, so slots ends with SPLASHER at index 0 and
		// ENCHANTPOISON at index 1, each with its own flag bit set.
		sd.addSlot(slot);
		slot = new Slot(EffectCode.ENCHANTPOISON, +1);
		slot.flags |= 0x4000;
		sd.addSlot(slot);
		SKILLS[141] = sd;

		// This pass must come after every assignment above, because it reads each entry's fields
		// once and nothing copies them again. For example, id 155 is a plain new SkillData with
		// effect LOUD, so it gets effectCode BASH (its untouched altEffect) and altEffectCode
		// LOUD. The loop walks all 13000 indices and skips the nulls.
		for (SkillData entry : SKILLS) {
			if (entry != null) {
				entry.effectCode = entry.altEffect;
				entry.altEffectCode = entry.effect;
				entry.castCallback = entry.startCallback;
				entry.callback = entry.endCallback;
			}
		}
	}

	/**
	 * Sets altEffect to BEGINSPELL and clears effect. It does not refresh effectCode or
	 * altEffectCode, so a call after class initialization changes only these two fields.
	 */
	public SkillData beginSpell() {
		altEffect = EffectCode.BEGINSPELL;
		effect = null;
		return this;
	}

	// Grows the slot array by one and appends the given slot
	public SkillData addSlot(Slot slot) {
		// The local array shadows the field, so this.slots is needed to read the old one. On the
		// first call the new length is 1. Otherwise it is one longer: with two existing slots the
		// new length is 3, the loop copies indices 0 and 1, and the new slot lands at index 2. A
		// null argument is stored as given, and each call copies the whole array.
		Slot[] slots = new Slot[this.slots == null ? 1 : this.slots.length + 1];
		int i = 0;
		for (; i < slots.length - 1; i++) slots[i] = this.slots[i];
		slots[i] = slot;
		this.slots = slots;
		return this;
	}

	/** A new plain skill: the same as clearEffects. */
	public SkillData initialize() {
		return clearEffects();
	}

	/** A new spell: the same as beginSpell. */
	public SkillData load() {
		return beginSpell();
	}

	/**
	 * Nulls both effects but leaves hitEffect, subEffect, pillarEffect, the callbacks and slots as
	 * they are; like beginSpell, it does not update effectCode or altEffectCode.
	 */
	public SkillData clearEffects() {
		effect = null;
		altEffect = null;
		return this;
	}

}
