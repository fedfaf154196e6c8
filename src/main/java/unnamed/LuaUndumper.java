/*
 * Reads a compiled Lua chunk from a byte array and turns part of its root function's instructions
 * into text lines of global and table assignments. undump checks the signature and reads header
 * bytes that set the byte order and the instruction field widths. It stores those widths in
 * instance fields and in the static sizes array, then parses a LuaPrototype from the same buffer,
 * so the header must be fully consumed first. It then walks the root instructions once, tracking
 * register contents in a RegisterFile and appending text to a DataBuffer. readBytes and readString
 * read length-prefixed strings, and a static block fills OPCODE_MODES through packMode.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.TreeMap;

public class LuaUndumper {
	public static final int[] OPCODE_MODES;
	/**
	 * readString decodes with a strict decoder, so bytes that are not valid in this charset make
	 * it return an empty string instead of a partly decoded one.
	 */
	static final String DEFAULT_STRING_ENCODING = "EUC-KR";

	public int sizeABC;
	public int sizeB;
	public int sizeAB;
	public int sizeCInstr;
	public int sizeCArg;
	/**
	 * Holds half of the largest value that fits in sizeAB bits; with sizeAB 18 it is (2^18-1)>>1 =
	 * 131071.
	 */
	public int maxBx;
	public int sizeC;
	public int sizeAC;
	public int sizeA;
	/** The instruction layout Instruction decodes by (sizes and bit positions of its fields). */
	public int sizeOp, sizeD, posA, posB, posC, posD;
	/** The instruction field sizes (op, A, B, C) of the dump being read. */
	public static int[] sizes = new int[4];

	
	/**
	 * Returns the generated text, or null when the signature does not match; a version byte other
	 * than 0x50 throws RuntimeException, and a buffer too short for the header throws
	 * BufferUnderflowException.
	 */
	public byte[] undump (byte[] code) {
		ByteBuffer bb = ByteBuffer.wrap(code);
		int endianess;
		int type;
		int instructionSize;
		int integralFlag;

		byte[] signature = new byte[4];

		if(bb != null) {
			bb.get(signature);

			if(!checkSignature(signature)) {
				System.err.println("Invalid Signature=" + signature);
				return null;
			}
		} else {
			return new byte[7];
		}

		int version = bb.get();

		if(bb != null) {
			endianess = bb.get();

			// Any value other than 1 selects big-endian, and this order governs every later
			// multibyte read, including the length prefixes in readBytes.
			if(endianess == 1) bb.order(ByteOrder.LITTLE_ENDIAN);
			else bb.order(ByteOrder.BIG_ENDIAN);
		} else {
			return new byte[1];
		}

		if(bb != null) {
			bb.get();
		} else {
			return new byte[1];
		}

		if(bb != null) {
			bb.get();
		} else {
			return new byte[3];
		}

		if(bb != null) {
			bb.get();
		} else {
			return new byte[6];
		}

		if(bb != null) {
			integralFlag = bb.get();
		} else {
			return new byte[0];
		}

		if(bb != null) {
			bb.get();
		} else {
			return new byte[5];
		}

		if(bb != null) {
			type = bb.get();
		} else {
			return new byte[0];
		}

		if(bb != null) {
			instructionSize = bb.get();
		} else {
			return new byte[5];
		}

		if(bb != null) {
			bb.get();
		} else {
			return new byte[5];
		}

		// The eight bytes of the test number are skipped.
		((java.nio.Buffer) bb).position(bb.position() + 8);

		// With integralFlag 6, type 9 and instructionSize 9 this gives sizeA 9, sizeB 9, sizeAB
		// 18, sizeC 6, sizeAC 15 and sizeABC 24.
		sizeA =  instructionSize & 0xff;
		sizeB =  (type & 0xff);
		sizeAB = sizeA + sizeB;

		sizeC =  (integralFlag & 0xff);
		sizeAC = sizeA + sizeC;

		sizeABC = sizeAB + sizeC;

		sizeCInstr = (sizeC & 0xff);
		sizeCArg = (sizeC & 0xff);

		maxBx = (1 << sizeAB) - 1;
		maxBx = maxBx >> 1;

		// The opcode takes the low bits, then C, B and A; Bx is B and C read as one field. In
		// Instruction, sizeC/posC give C, sizeD/posD give B and sizeB/posB give Bx.
		sizeOp = integralFlag & 0xff;
		// sizeC is overwritten here, so sizeCInstr and sizeCArg keep the integralFlag width while
		// sizeC now holds instructionSize.
		sizeD = type & 0xff;
		sizeC = instructionSize & 0xff;
		sizeB = sizeAB;
		// Continuing the example, posC and posB are 6, posD is 15 and posA is 24.
		posC = posB = sizeOp;
		posD = posC + sizeC;
		posA = posD + sizeD;
		// Being static, sizes is shared by every instance and reflects only the most recent undump
		// call.
		sizes = new int[]{sizeOp, sizeA, sizeD, sizeC};

		if(version == 0x50) {
			// Parse from Proto
			LuaPrototype root = new LuaPrototype(this, bb, null);

			DataBuffer outputCode = new DataBuffer(2, (StringHelper) null);

			RegisterFile regs = new RegisterFile(this, null);


			// A nonzero imm makes the next loop pass consume one instruction without handling it.
			int imm = 0;

			for(int i = 0; i < root.instructions.length;) {
				Instruction instruction = root.instructions[i];

				SortKey k;

				// Skip the instruction following a LOADBOOL-like jump
				if(imm != 0) {
					imm = 0;
					i++;
					
					continue;
				}

				// The case numbers are the categories returned by ActionTable.typeOf, not raw
				// opcodes.
				switch (ActionTable.typeOf(instruction.opcode)) {
				case 1: // R(A) := Kst(Bx)
					int A = instruction.a;

					SortKey value = root.constants[instruction.bx];

					if(true) {
						regs.setRegister(A, value);
					} else {
						return null;
					}
					break;

				case 2:
					k = new SortKey(root.context, null);

					k.type = 2;
					k.value = instruction.b;

					if(true) {
						regs.setRegister(instruction.a, k);
					} else {
						return null;
					}

					// Check imm
					if(instruction.c != 0) {
						// Whenever C is nonzero, the instruction right after this one is skipped.
						imm = 1;
					}
					break;

				case 5: // R(A) := Gbl[Kst(Bx)]
					k = new SortKey(root.context, null);
					k.flag = 1;
					k.rawBytes = ((byte[]) root.constants[instruction.bx].value);

					if(true) {
						regs.setRegister(instruction.a, k);
					} else {
						return null;
					}

					break;

				case 6: // R(A) = R(B)[RK(C)]

					k = new SortKey(root.context, null);
					k.type = 11;
					int A_temp = instruction.b;
					if(true) {
						k.keyBytes = regs.encodeKey(A_temp);

						A_temp = instruction.c;

						// Operands of 250 and above index the constant table with 250 subtracted,
						// so C of 253 reads root.constants[3].
						if(A_temp < 250) {
							k.valueBytes = ((byte[]) regs.getRegister(A_temp).value);
						} else {
							k.valueBytes = ((byte[]) root.constants[A_temp - 250].value);
						}

						regs.setRegister(instruction.a, k);
					} else {
						return null;
					}

					break;

				case 7: // Gbl[Kst(Bx)]  := R(A)
					// Emits one line of the form "name = value", where the name is the constant's
					// bytes.
					byte[] glob = (byte[]) root.constants[instruction.bx].value;
					outputCode.writeAll(glob);
					outputCode.writeAll(" = ".getBytes());

					SortKey value1;

					if(instruction.a < 250 && ( null != regs.registers[instruction.a])) {
						value1 = regs.registers[instruction.a];
						outputCode.writeAll(regs.dump(value1, 0, false, false , false));
					} else {
						outputCode.writeAll(((byte[])null));
					}


					value1 = regs.getRegister(instruction.a);

					// A register of type 6 also gets a trailing semicolon; that case falls through
					// into default, which only breaks.
					switch (value1.type) {

					case 6:
						outputCode.writeAll((";").getBytes());

					default:
						break;
					}

					outputCode.writeAll(("\n").getBytes());

					break;

				case 9: // R(A)[RC(B)] := RK(C)

					// The register must hold a TreeMap value, as case 10 creates, or the cast
					// below fails.
					SortKey A_expression = regs.getRegister(instruction.a);
					SortKey RKC;
					SortKey RCB; // RC(B)

					if(instruction.b < 250) {
						RCB  = regs.getRegister(instruction.b);
					} else {
						RCB  = root.constants[instruction.b - 250];
					}

					if(instruction.c < 250) {
						RKC = regs.getRegister(instruction.c);
					} else {
						RKC = root.constants[instruction.c - 250];
					}

					((TreeMap) A_expression.value).put(RCB, RKC);

					regs.setRegister(instruction.a, A_expression);

					// Dump instruction
					if(A_expression.flag != 0) {
						// Only tables whose flag is nonzero produce a line, written as the encoded
						// register, the key dump, " = " and the value dump.
						outputCode.writeAll(regs.encodeKey(instruction.a));
						outputCode.writeAll(regs.dump(RCB, 0, true, true, false));
						outputCode.writeAll((" = ").getBytes());
						outputCode.writeAll(regs.dump(RKC, 0, true, true, false));
						outputCode.writeAll(("\n").getBytes());
					}
					break;

				// Consumes the instruction without changing registers or output.
				case 27:
					break;

				case 31:
					int A_FOR = instruction.a;
					SortKey val = regs.getRegister(A_FOR);

					val.marked = true;

					SortKey Aplus;

					// Store R(A+1)...R(A+n) into the table held in R(A)
					for(int idx = 1; idx <= instruction.bx % 32+1; idx++) {
						Aplus = new SortKey(root.context, null);
						Aplus.type = 4;
						// The loop runs bx%32+1 times; for bx 3 the keys are 1.0 through 4.0,
						// mapped to registers A+1 through A+4.
						Aplus.value = new Double ((instruction.bx % 32)+idx-instruction.bx);

						SortKey item = regs.getRegister(instruction.a+idx);

						((TreeMap) val.value).put(Aplus, item);
					}

					regs.setRegister(instruction.a,val);

					break;

				// Registers set here are the ones cases 9 and 31 later fill by casting their value
				// to TreeMap.
				case 10: // new { }
					k = new SortKey(root.context, null);
					k.type = 6;
					k.value = new TreeMap(); 
					regs.setRegister(instruction.a, k);
					break;
				default:
					// Unknown categories only print a warning, and the loop moves on to the next
					// instruction.
					StringBuilder warning = Strings.builder("WARNING: Unparsed opcode ");
					warning.append(ProtocolUtils.opName(instruction.opcode));
					warning.append("!\n");
					System.err.println(warning.toString());
					break;
				}

				i++;
			}

			byte[] value = outputCode.toByteArray();

			return value;
		}

		// Reached after the whole header has been read, since the version check happens only here.
		throw new RuntimeException("Only supporting v5.0, sorry :(");
	}

	/**
	 * Packs the flags into one int: isKC at bit 0 (a value of 2 sets bit 1), then regA, regB,
	 * regC, isKA, isKB and setsA at bits 2 to 7; packMode(0,1,0,0,1,0,0) gives 4|32 = 36.
	 */
	public static final int packMode(
			int setsA,
			int regA,
			int regB,
			int regC,
			int isKA,
			int isKB,
			int isKC) {
		return (setsA<<7) | (regA<<2) | (regB<<3) | (regC<<4)
				| (isKA<<5) | (isKB<<6) | isKC ;
	}

	/**
	 * Builds n one-bits shifted up by p, so bitMask(6,0) is 0x3F and bitMask(9,6) is 0x7FC0; n of
	 * 32 yields 0 because Java uses only the low five bits of an int shift count.
	 */
	public static final int bitMask(int n, int p) {
		return (~((~0)<<(n))<<(p));
	}


	/**
	 * An absent string or a decoding failure returns an empty string, and the failure's stack
	 * trace goes to standard error.
	 */
	public static String readString(LuaUndumper undumper, ByteBuffer buf) {
		byte[] bytes = undumper.readBytes(buf);

		if(bytes != null) {
			try {
				return new String(Charset.forName(DEFAULT_STRING_ENCODING).newDecoder().decode(ByteBuffer.wrap(bytes)).toString());
			} catch (CharacterCodingException e) {
				e.printStackTrace();
			}
		}

		return "";
	}

	/**
	 * Expects at least four bytes and compares them with a fixed constant, printing a message and
	 * returning false on any mismatch.
	 */
	public static boolean checkSignature(byte[] signature) {
		if(signature[0] != 0x1b || signature[1] != 0x4c || signature[2] != 0x75 ||signature[3] != 0x61) {
			System.err.println("Invalid lua signature");
			return false;
		}
		return true;
	}

	/**
	 * Reads an int length prefix, then that many bytes, and cuts the result at the first zero
	 * byte, so a length of 6 over "abc", 0, "de" returns 3 bytes while the position still advances
	 * past all 6.
	 */
	public final byte[] readBytes(ByteBuffer buf) {
		int sz = buf.getInt();

		// A zero or negative length reads nothing further and returns null.
		if(sz <=0) return null;

		if(sz > buf.remaining()) {
			throw new BufferUnderflowException();
		}

		byte[] bytes = new byte[sz];

		if(buf != null) {  
			buf.get(bytes);
		} else {
			return new byte[2];
		}

		for(int i = 0; i < sz; i++) {
			if(bytes[i] == 0)
				return Arrays.copyOf(bytes,i);
		}

		return bytes;
	}
	static {
		// Each entry is built by packMode, so its flags can be read back with the same bit
		// positions it uses.
		OPCODE_MODES = new int[] {		 
				packMode(0, 1, 0, 0, 1, 0, 0),
				packMode(0, 0, 0, 0, 1, 1, 1),
				packMode(0, 0, 0, 0, 1, 0, 0),
				packMode(0, 1, 0, 0, 1, 0, 0),
				packMode(0, 0, 0, 0, 1, 0, 0),
				packMode(0, 0, 0, 0, 1, 1, 1),
				packMode(0, 1, 0, 1, 1, 0, 0),
				packMode(0, 0, 0, 0, 0, 1, 1),
				packMode(0, 0, 0, 0, 0, 0, 0),
				packMode(0, 0, 1, 1, 0, 0, 0),
				packMode(0, 0, 0, 0, 1, 0, 0),
				packMode(0, 1, 0, 1, 1, 0, 0),
				packMode(0, 0, 1, 1, 1, 0, 0),
				packMode(0, 0, 1, 1, 1, 0, 0),
				packMode(0, 0, 1, 1, 1, 0, 0),
				packMode(0, 0, 1, 1, 1, 0, 0),
				packMode(0, 0, 1, 1, 1, 0, 0),
				packMode(0, 1, 0, 0, 1, 0, 0),
				packMode(0, 1, 0, 0, 1, 0, 0),
				packMode(0, 1, 0, 1, 1, 0, 0),
				packMode(0, 0, 0, 0, 0, 0, 2),
				packMode(1, 0, 1, 1, 0, 0, 0),
				packMode(1, 0, 1, 1, 0, 0, 0),
				packMode(1, 0, 1, 1, 0, 0, 0),
				packMode(1, 1, 0, 0, 1, 0, 0),
				packMode(0, 0, 0, 0, 0, 0, 0),
				packMode(0, 0, 0, 0, 0, 0, 0),
				packMode(0, 0, 0, 0, 0, 0, 0),
				packMode(0, 0, 0, 0, 0, 0, 2),
				packMode(1, 0, 0, 0, 0, 0, 0),
				packMode(0, 0, 0, 0, 0, 0, 2),
				packMode(0, 0, 0, 0, 0, 0, 1),
				packMode(0, 0, 0, 0, 0, 0, 1),
				packMode(0, 0, 0, 0, 0, 0, 0),
				packMode(0, 0, 0, 0, 1, 0, 1)};
	}



}
