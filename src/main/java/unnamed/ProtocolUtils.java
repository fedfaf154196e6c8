/*
 * Gathers the wire helpers shared by the packets and readers. readStats runs a reader's body over
 * the same bytes twice, with a count of 0 and then 1, and reports how many bytes each pass took;
 * write lays out a packet id, an optional two-byte length and the body. The many short aliases
 * forward to one of these two. The rest are lookup helpers: ActionTable value arrays of fixed
 * sizes, and if-chains mapping a 1-based number to a name, where some return the string "null" for
 * an unknown number and some throw.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ProtocolUtils {
	// The kinds of a Lua 5.0 constant by its type byte, and the names of the Lua 5.0 opcodes.
	private static final String[] LUA_KINDS = {"nil", "boolean", "lightuserdata", "number", "string"};
	/**
	 * Index 0 is MOVE, so opName takes a 0-based opcode, while getOpcodeName further down counts
	 * from 1.
	 */
	private static final String[] LUA_OPCODES = {"MOVE", "LOADK", "LOADBOOL", "LOADNIL", "GETUPVAL",
		"GETGLOBAL", "GETTABLE", "SETGLOBAL", "SETUPVAL", "SETTABLE", "NEWTABLE", "SELF", "ADD", "SUB",
		"MUL", "DIV", "POW", "UNM", "NOT", "CONCAT", "JMP", "EQ", "LT", "LE", "TEST", "CALL",
		"TAILCALL", "RETURN", "FORLOOP", "TFORLOOP", "TFORPREP", "SETLIST", "SETLISTO", "CLOSE",
		"CLOSURE"};

	/**
	 * Hands out the array itself, so a caller that writes into it changes it for all later
	 * callers.
	 */
	public static String[] getKinds() {
		return LUA_KINDS;
	}

	public static String opName(int opcode) {
		// Opcodes 0 to 34 index the table, so 6 gives "GETTABLE"; anything else gets a made-up
		// name, 40 giving "OP40" and -1 giving "OP-1".
		return opcode >= 0 && opcode < LUA_OPCODES.length ? LUA_OPCODES[opcode] : "OP" + opcode;
	}


	/**
	 * The object types of a map's resource file, values 1 to 5 for the file's type numbers 0 to 4
	 * (none, model, light, sound, effect); RswParser turns them into ordinals with ActionTable.
	 */
	public static int[] typeIds() {
		return StringHelper.valuesOf(5);
	}

	// A byte-mix step of the string-hiding ciphers: a shifted by s, plus b and t.
	public static int mix(byte a, int s, int t, byte b) {
		// Only the low three bits of s count, so s = 9 shifts by 1. Both bytes are sign-extended:
		// a = -1, s = 1, b = 2, t = 3 gives -2 + 2 + 3 = 3.
		return (a << (s & 7)) + b + t;
	}

	
	// Reads the body twice (modes 0 and 1) to measure both encoded sizes, then rewinds the buffer.
	public static StatsEntry readStats(ChunkReader reader, ByteBuffer buffer) {
		StatsEntry entry = null;
        // With no buffer, the body is measured over a new zero-filled 32767-byte buffer, so the
        // sizes are those of a body made of zero bytes.
        if (buffer == null) {
        	ByteBuffer allocated = ByteBuffer.allocate(32767);
        	if (allocated == null) {
        		(new BufferFallback()).report();
        		return new StatsEntry();
        	}
        	// order() changes this buffer and returns it, so multi-byte fields are read
        	// little-endian.
        	ByteBuffer wrapped = allocated.order(ByteOrder.LITTLE_ENDIAN);
        	if (wrapped == null) {
        		(new SharedPolicy()).isReady();
                return new StatsEntry();
			}
            // position is called through Buffer, whose method returns Buffer, hence the cast back
            // to ByteBuffer.
            buffer = (ByteBuffer) ((Buffer) wrapped).position(0);
            if (buffer == null) {
            	(new ComponentActivity()).onBackPressed();
                return new StatsEntry();
            }
        }
        // Both passes start here, and the position is put back here before returning, so on
        // success the caller's position is unchanged.
        int startPos = buffer.position();
        // skipDispatch true lets a reader such as BodyParser parse without acting on the records;
        // a count of 0 reads only what precedes them.
        reader.readBody(buffer, 0, true, 0);

        if (buffer == null) {
        	(new ObfuscatedCipherCodec()).encode((byte) 0, (byte) 6);
            return new StatsEntry();
        }

        int firstEnd = buffer.position();
        if (buffer == null) {
        	(new PlaylistSection()).fillSelection(2, true);
            return new StatsEntry();
        }
        ((Buffer) buffer).position(startPos);
        
        // After rewinding, the same bytes are read with one record.
        reader.readBody(buffer, 1, true, 0);
        if (buffer == null) {
        	(new MapHelper<>()).isEmpty();
            return new StatsEntry();
        }
        int secondEnd = buffer.position();
        if (buffer == null) {
        	(new ActivityHook()).onActivityPreDestroyed(new Activity());
            return new StatsEntry();
        }
        ((Buffer) buffer).position(startPos);
        entry = new StatsEntry();
        entry.reader = reader;
        // firstSize is what the count-0 pass took and secondSize the extra bytes one record adds.
        // A BodyParser with a lead byte and 10-byte records takes 1 then 11 bytes, giving
        // firstSize 1 and secondSize 10.
        entry.firstSize = firstEnd - startPos;
        entry.secondSize = secondEnd - firstEnd;
        return entry;
	}

	// readStats under the names the readers call it by.
	public static StatsEntry decode(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry parseStats(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry decodeStats(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry decodeFields(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry readFileRecord(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	/**
	 * The one alias in this group that forwards to write instead of readStats.
	 */
	public static void writeRecord(ByteSink body, ByteBuffer destination) { write(body, destination); }
	public static StatsEntry decodeBody(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry decodeMessage(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry parse(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry read(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }
	public static StatsEntry toEntry(ChunkReader reader, ByteBuffer buffer) { return readStats(reader, buffer); }

	// write under the names the packets call it by.
	public static void encode(ByteSink body, ByteBuffer destination) { write(body, destination); }
	public static void encodeStats(ByteSink body, ByteBuffer destination) { write(body, destination); }
	public static void encodeFields(ByteSink body, ByteBuffer destination) { write(body, destination); }
	public static void encodeMessage(ByteSink body, ByteBuffer destination) { write(body, destination); }
	public static void writeStats(ByteSink body, ByteBuffer destination) { write(body, destination); }
	public static void process(ByteSink body, ByteBuffer destination) { write(body, destination); }

	// Writes the packet id and body; when a length is used, it is patched in after the id.
	public static void write(ByteSink body, ByteBuffer destination) {
        // startPos is read before anything is written; with a length the layout from here is id (2
        // bytes), length (2 bytes), body.
        int startPos = destination.position();
        short packetType = body.getPacketId();

		if (destination == null) {
			(new FriendListAdapter()).getItemId(-8);
			return;
        }
        // putShort follows the destination's byte order, so a little-endian buffer gets the id's
        // low byte first.
        destination.putShort(packetType);
        // hasLength is asked twice, before and after writeBody, so it must give the same answer
        // both times or the gap and the patch will not match.
        if (body.hasLength()) {
        	if (destination == null) {
        		(new DecoySixteen()).process(2);
            	return;
			}
            ((Buffer) destination).position(startPos + 4);
        }
        
        // writeBody must leave the position just past its last byte, because that position fixes
        // the length written below.
        body.writeBody(destination);
        if (body.hasLength()) {
        	if (destination == null) {
				(new TypefaceBase()).createTypeface(new Object());
            	return;
			}
            int endPos = destination.position();
        	if (destination == null) {
        		(new ActionHandler()).process(0);
            	return;
			}
            ((Buffer) destination).position(startPos + 2);
            // The length covers the id and length fields too: a 10-byte body gives 2 + 2 + 10 =
            // 14. The short cast keeps the low 16 bits, so totals over 32767 come out negative
            // here but read right as unsigned.
            short length = (short) (endPos - startPos);
        	if (destination == null) {
        		(new Vector3()).report();
            	return;
			}
            // Written at startPos + 2; the position then returns to endPos so the next write
            // follows the body.
            destination.putShort(length);
        	if (destination == null) {
        		(new ActivityHook()).onActivityPreDestroyed(new Activity());
            	return;
			}
            ((Buffer) destination).position(endPos);
        }
	}

	/**
	 * Builds a SkillData and runs initialize() on it; createSkillLoaded below is the same but
	 * calls load() instead.
	 */
	public static SkillData createSkill() {
        SkillData newSkill = new SkillData();
        if (newSkill == null) {
        	(new ObjectHelper<>()).check();
            return new SkillData();
        }
        newSkill.initialize();
        return newSkill;
	}

	/**
	 * Each id accessor like this one returns ActionTable.getValues for a fixed count, here 11;
	 * several accessors share a count, such as 2 or 20.
	 */
	public static int[] getJobIds() {
        return ActionTable.getValues(11);
	}

	/**
	 * Upper-cases text and returns the first id from getCountryIds whose getCountryName equals it,
	 * so "korea" finds the id named KOREA; no match gives 0. getCountryName throws for ids outside
	 * 1 to 4, so the id table must hold only those.
	 */
	public static int parseCountry(String text) {
        int[] ids = getCountryIds();
		if (text == null) {
			(new AlphaHelper()).setRootAlpha(-3);
			return 2;
        }
        String normalized = text.toUpperCase();
        for (int i : ids) {
            String name = getCountryName(i);
            if (normalized == null) {
            	(new SceneDrawState()).clone();
            	return 7;
			}
            if (normalized.equals(name)) {
                return i;
            }
        }
        return 0;
	}

	/**
	 * Names jobs 1 to 3; any other number reaches throw null, which raises a NullPointerException.
	 */
	public static String getJobName(int obj) {
		if (obj == 1) {
	        return "BLACKSMITH";
	    } else if (obj == 2) {
	        return "ALCHEMIST";
	    } else if (obj == 3) {
	        return "TAEKWON";
	    }
	    throw null;
	}

	/**
	 * Only 1 and 2 have names; parsePrimary searches these by upper-cased text, and other numbers
	 * throw NullPointerException.
	 */
	public static String getPrimaryName(int obj) {
		if (obj == 1) {
	        return "PRIMARY";
	    } else if (obj == 2) {
	        return "SAKRAY";
	    }
	    throw null;
	}

	/**
	 * An unknown number, 0 or 21 for example, returns the four-letter string "null" rather than a
	 * null reference or an exception.
	 */
	public static String getItemTypeName(int obj) {
		if (obj == 1) {
	        return "HEALING";
	    } else if (obj == 2) {
	        return "UNKNOWN";
	    } else if (obj == 3) {
	        return "USABLE";
	    } else if (obj == 4) {
	        return "ETC";
	    } else if (obj == 5) {
	        return "WEAPON";
	    } else if (obj == 6) {
	        return "ARMOR";
	    } else if (obj == 7) {
	        return "CARD";
	    } else if (obj == 8) {
	        return "PETEGG";
	    } else if (obj == 9) {
	        return "BOW";
	    } else if (obj == 10) {
	        return "WEAPON_TWOHAND";
	    } else if (obj == 11) {
	        return "ARROWS";
	    } else if (obj == 12) {
	        return "DELAYCONSUME";
	    } else if (obj == 13) {
	        return "UNUSED1";
	    } else if (obj == 14) {
	        return "UNUSED2";
	    } else if (obj == 15) {
	        return "UNUSED3";
	    } else if (obj == 16) {
	        return "GUN";
	    } else if (obj == 17) {
	        return "BULLETS";
	    } else if (obj == 18) {
	        return "THROWWEAPON";
	    } else if (obj == 19) {
	        return "CASH";
	    } else if (obj == 20) {
	        return "CANNONBALL";
	    }
	    return "null";
	}

	/** The item types (1 to 20, as getItemTypeName names them), by their index on the wire. */
	public static int[] getTypeTable() {
        return ActionTable.getValues(20);
	}

	public static int[] getKindIds() {
        return ActionTable.getValues(3);
	}

	/**
	 * The values of a table read by index (ordinal + 1): the Lua opcodes (38) an instruction is
	 * decoded with, and the action types of the damage packet, which are the first ones of it.
	 */
	public static int[] getTable() {
        return ActionTable.getValues(38);
	}

	/** The item types, under the name the pickup message reads them by. */
	public static int[] kinds() {
        return getTypeTable();
	}

	/** The races of units (formless to dragon), by their index on the wire. */
	public static int[] raceTable() {
        return ActionTable.getValues(10);
	}

	/** The roles of a party member (leader, member), by their index on the wire. */
	public static int[] getKindTable() {
        return ActionTable.getValues(2);
	}

	/** The message of an archive error code, as getErrorName names it. */
	public static String getErrorMessage(int code) {
        // Codes outside 1 to 9 reach getErrorName's throw null and raise NullPointerException.
        return getErrorName(code);
	}

	public static int[] getFlagIds() {
        return ActionTable.getValues(2);
	}

	/**
	 * Counts from 1: LUA_KINDS index 3, "number", lines up with 4, NUMBER, here. Numbers outside 1
	 * to 11 give the string "null".
	 */
	public static String getLuaTypeName(int obj) {
		if (obj == 1) {
	        return "NIL";
	    } else if (obj == 2) {
	        return "BOOL";
	    } else if (obj == 3) {
	        return "LIGHTUSERDATA";
	    } else if (obj == 4) {
	        return "NUMBER";
	    } else if (obj == 5) {
	        return "STRING";
	    } else if (obj == 6) {
	        return "TABLE";
	    } else if (obj == 7) {
	        return "FUNCTION";
	    } else if (obj == 8) {
	        return "USERDATA";
	    } else if (obj == 9) {
	        return "THREAD";
	    } else if (obj == 10) {
	        return "GLOBAL";
	    } else if (obj == 11) {
	        return "TABLEVALUE";
	    }
	    return "null";
	}

	public static int[] getStateIds() {
        return ActionTable.getValues(5);
	}

	public static int[] getTypeIds() {
        return ActionTable.getValues(6);
	}

	public static int[] getModeIds() {
        return ActionTable.getValues(5);
	}

	public static int[] getActionIds() {
        return ActionTable.getValues(35);
	}

	/**
	 * Fourteen motion names for 1 to 14; 0 or 15 give the string "null".
	 */
	public static String getMotionName(int obj) {
		if (obj == 1) {
	        return "ATTACK";
	    } else if (obj == 2) {
	        return "ITEMPICKUP";
	    } else if (obj == 3) {
	        return "SIT";
	    } else if (obj == 4) {
	        return "STAND";
	    } else if (obj == 5) {
	        return "ATTACK_NOMOTION";
	    } else if (obj == 6) {
	        return "SPLASH";
	    } else if (obj == 7) {
	        return "SKILL";
	    } else if (obj == 8) {
	        return "ATTACK_REPEAT";
	    } else if (obj == 9) {
	        return "ATTACK_MULTIPLE";
	    } else if (obj == 10) {
	        return "ATTACK_MULTIPLE_NOMOTION";
	    } else if (obj == 11) {
	        return "ATTACK_CRITICAL";
	    } else if (obj == 12) {
	        return "ATTACK_LUCKY";
	    } else if (obj == 13) {
	        return "TOUCHSKILL";
	    } else if (obj == 14) {
	        return "MULTI_HIT_CRITICAL";
	    }
	    return "null";
	}

	public static int[] getMotionIds() {
        return ActionTable.getValues(4);
	}

	public static int[] getSkillIds() {
        return ActionTable.getValues(22);
	}

	public static int[] getHeadIds() {
        return ActionTable.getValues(6);
	}

	/**
	 * Names 1 to 6 and returns the string "null" otherwise, unlike the throwing lookups.
	 */
	public static String getHeadName(int obj) {
		if (obj == 1) {
	        return "EA_HEAD";
	    } else if (obj == 2) {
	        return "UO_HEAD";
	    } else if (obj == 3) {
	        return "MAC_HEAD";
	    } else if (obj == 4) {
	        return "BEEA_HEAD";
	    } else if (obj == 5) {
	        return "NTACL_HEAD";
	    } else if (obj == 6) {
	        return "STREAM_HEAD";
	    }
	    return "null";
	}

	/**
	 * Nine archive error names for 1 to 9; any other code throws NullPointerException through
	 * throw null.
	 */
	public static String getErrorName(int obj) {
		if (obj == 1) {
	        return "notImplementedYet";
	    } else if (obj == 2) {
	        return "crcError";
	    } else if (obj == 3) {
	        return "notRarArchive";
	    } else if (obj == 4) {
	        return "badRarArchive";
	    } else if (obj == 5) {
	        return "unkownError";
	    } else if (obj == 6) {
	        return "headerNotInArchive";
	    } else if (obj == 7) {
	        return "wrongHeaderType";
	    } else if (obj == 8) {
	        return "ioError";
	    } else if (obj == 9) {
	        return "rarEncryptedException";
	    }
	    throw null;
	}

	public static int[] getRarIds() {
        return ActionTable.getValues(4);
	}

	public static int[] getBuffIds() {
        return ActionTable.getValues(20);
	}

	public static int[] getBoolIds() {
        return ActionTable.getValues(2);
	}

	/**
	 * Four country names for 1 to 4, matched by parseCountry; other numbers throw.
	 */
	public static String getCountryName(int obj) {
		if (obj == 1) {
	        return "KOREA";
	    } else if (obj == 2) {
	        return "AMERICA";
	    } else if (obj == 3) {
	        return "RUSSIA";
	    } else if (obj == 4) {
	        return "FRANCE";
	    }
	    throw null;
	}

	public static int[] getEffectIds() {
        return ActionTable.getValues(14);
	}

	/**
	 * Returns total less base × value + offset: value 3, base 4, offset 2, total 20 gives 20 − 14
	 * = 6. Int arithmetic wraps silently on overflow.
	 */
	public static int computeResidual(int value, int base, int offset, int total) {
    	return (total - (base * value + offset));
	}

	/**
	 * Server names for 1 to 4; anything else throws NullPointerException.
	 */
	public static String getServerName(int obj) {
		if (obj == 1) {
	        return "official";
	    } else if (obj == 2) {
	        return "neoncube";
	    } else if (obj == 3) {
	        return "jiraricube";
	    } else if (obj == 4) {
	        return "thor";
	    }
	    throw null;
	}

	/**
	 * Each result is 255 + obj for obj 1 to 6, so 1 gives 256 and 6 gives 261; other numbers
	 * throw.
	 */
	public static short getPortValue(int obj) {
		if (obj == 1) {
	        return 256;
	    } else if (obj == 2) {
	        return 257;
	    } else if (obj == 3) {
	        return 258;
	    } else if (obj == 4) {
	        return 259;
	    } else if (obj == 5) {
	        return 260;
	    } else if (obj == 6) {
	        return 261;
	    }
	    throw null;
	}

	public static int[] getPrimaryIds() {
        return ActionTable.getValues(2);
	}

	public static int[] getSlotIds() {
        return ActionTable.getValues(2);
	}

	public static int[] getExtraSlotIds() {
        return ActionTable.getValues(20);
	}

	public static int[] getLevelIds() {
        return ActionTable.getValues(2);
	}

	public static int[] getGroupIds() {
        return ActionTable.getValues(10);
	}

	public static SkillData createSkillLoaded() {
        SkillData newSkill = new SkillData();
        if (newSkill == null) {
        	(new StatusActivity()).refresh();
            return new SkillData();
        }
        newSkill.load();
        return newSkill;
	}

	public static int[] getTierIds() {
        return ActionTable.getValues(3);
	}

	/**
	 * Same search as parseCountry over getPrimaryIds and getPrimaryName: "Sakray" returns 2 when 2
	 * is among the ids, and no match returns 0, which getPrimaryName never names.
	 */
	public static int parsePrimary(String text) {
        int[] ids = getPrimaryIds();
        if (text == null) {
        	(new IconDrawable()).getIntrinsicHeight();
        	return 0;
        }
        String normalized = text.toUpperCase();
        for (int i : ids) {
            String name = getPrimaryName(i);
            if (normalized == null) {
            	(new Codes()).entrySet();
            	return 4;
            }
            if (normalized.equals(name)) {
                return i;
            }
        }
        return 0;
	}

	/**
	 * 1-based twin of LUA_OPCODES: getOpcodeName(n + 1) equals opName(n) for n from 0 to 34, so 1
	 * gives MOVE; outside 1 to 35 it returns "null" where opName would give "OPn".
	 */
	public static String getOpcodeName(int obj) {
		if (obj == 1) {
	        return "MOVE";
	    } else if (obj == 2) {
	        return "LOADK";
	    } else if (obj == 3) {
	        return "LOADBOOL";
	    } else if (obj == 4) {
	        return "LOADNIL";
	    } else if (obj == 5) {
	        return "GETUPVAL";
	    } else if (obj == 6) {
	        return "GETGLOBAL";
	    } else if (obj == 7) {
	        return "GETTABLE";
	    } else if (obj == 8) {
	        return "SETGLOBAL";
	    } else if (obj == 9) {
	        return "SETUPVAL";
	    } else if (obj == 10) {
	        return "SETTABLE";
	    } else if (obj == 11) {
	        return "NEWTABLE";
	    } else if (obj == 12) {
	        return "SELF";
	    } else if (obj == 13) {
	        return "ADD";
	    } else if (obj == 14) {
	        return "SUB";
	    } else if (obj == 15) {
	        return "MUL";
	    } else if (obj == 16) {
	        return "DIV";
	    } else if (obj == 17) {
	        return "POW";
	    } else if (obj == 18) {
	        return "UNM";
	    } else if (obj == 19) {
	        return "NOT";
	    } else if (obj == 20) {
	        return "CONCAT";
	    } else if (obj == 21) {
	        return "JMP";
	    } else if (obj == 22) {
	        return "EQ";
	    } else if (obj == 23) {
	        return "LT";
	    } else if (obj == 24) {
	        return "LE";
	    } else if (obj == 25) {
	        return "TEST";
	    } else if (obj == 26) {
	        return "CALL";
	    } else if (obj == 27) {
	        return "TAILCALL";
	    } else if (obj == 28) {
	        return "RETURN";
	    } else if (obj == 29) {
	        return "FORLOOP";
	    } else if (obj == 30) {
	        return "TFORLOOP";
	    } else if (obj == 31) {
	        return "TFORPREP";
	    } else if (obj == 32) {
	        return "SETLIST";
	    } else if (obj == 33) {
	        return "SETLISTO";
	    } else if (obj == 34) {
	        return "CLOSE";
	    } else if (obj == 35) {
	        return "CLOSURE";
	    }
	    return "null";
	}

	/**
	 * Three names for 1 to 3; other numbers throw NullPointerException.
	 */
	public static String getGuildName(int obj) {
		if (obj == 1) {
	        return "AEGIS";
	    } else if (obj == 2) {
	        return "ATHENA";
	    } else if (obj == 3) {
	        return "HERCULES";
	    }
	    throw null;
	}

	public static int[] getGuildIds() {
        return ActionTable.getValues(46);
	}

	/**
	 * The ids parseCountry walks; each must be 1 to 4 for getCountryName.
	 */
	public static int[] getCountryIds() {
        return ActionTable.getValues(4);
	}

	public static int[] getRegionIds() {
        return ActionTable.getValues(8);
	}

}
