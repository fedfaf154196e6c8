/*
 * Parses one function prototype of a Lua binary chunk from a ByteBuffer, reading in a fixed order:
 * source bytes, header bytes, an integer table, local variables, upvalue names, constants, nested
 * prototypes and finally instructions. Counts read through readCount are checked against the bytes
 * remaining before arrays are allocated. Nested prototypes are parsed recursively from the same
 * buffer, so the buffer's position carries the parse forward. A nested prototype with no source of
 * its own inherits its parent's.
 */
package unnamed;

import java.nio.ByteBuffer;

public class LuaPrototype
{
	public final LuaUndumper undumper;
	/** The same undumper, under the name the decompiler makes its values with. */
	public final LuaUndumper context;
	public SortKey[] constants;
	public byte[] sourceBytes;
	public Instruction[] instructions;
	public LuaPrototype[] protos;
	public byte numUpvalues;
	public Integer[] integers;

	public LuaPrototype(LuaUndumper undumper, ByteBuffer buffer, byte[] parentSource)
	{
		this.undumper = this.context = undumper;
		int[] sizes = LuaUndumper.sizes;

		// When readBytes returns null, this prototype uses parentSource instead. For a top-level
		// prototype, that is whatever the caller passes.
		this.sourceBytes = undumper.readBytes(buffer);
		if(this.sourceBytes == null)
			this.sourceBytes = parentSource;

		// The int here and the three bytes after the upvalue count are read only to advance the
		// buffer past them.
		buffer.getInt();
		numUpvalues = buffer.get();
		buffer.get();
		buffer.get();
		buffer.get();

		int numIntegers = readCount(buffer);
		Integer[] integers = new Integer[numIntegers];
		for(int i = 0; i < numIntegers; ++i)
			integers[i] = new Integer(buffer.getInt());

		this.integers = integers;

		int numLocals = readCount(buffer);
		LocalVariable[] locals = new LocalVariable[numLocals];
		for(int i = 0; i < numLocals; ++i)
			locals[i] = new LocalVariable(this, LuaUndumper.readString(this.undumper, buffer), buffer.getInt(), buffer.getInt());

		int numUpvals = readCount(buffer);
		// A missing upvalue-name list (count 0) is accepted. Otherwise the count must equal
		// numUpvalues read as unsigned, e.g. a stored byte of -1 must match 255.
		if(numUpvals != 0 && numUpvals != (numUpvalues&255))
			throw new RuntimeException("Lua says this is not good :( Bad nupvalues!\n");

		String[] upvalueNames = new String[numUpvals];

		for(int i = 0; i < numUpvals; ++i)
			upvalueNames[i] = LuaUndumper.readString(this.undumper, buffer);

		// Read in the constants...
		int nconstants = readCount(buffer);
		SortKey[] loaderConstants = new SortKey[nconstants];

		for(int i = 0; i < nconstants; ++i)
		{
			SortKey c = new SortKey(this.undumper, null);
			byte ctype = buffer.get();
			String[] kinds = ProtocolUtils.getKinds();
			// The type byte indexes the kinds table only when it is in range. Negative or
			// too-large codes get a null kind.
			c.kind = (ctype >= 0 && ctype < kinds.length) ? ProtocolUtils.getKinds()[(int)ctype] : null;

			// Only types 0 (nil), 3 (an 8-byte double) and 4 (string bytes) are handled. Any other
			// code reads no payload bytes and leaves the value null.
			switch(ctype)
			{
				// Nil
				case 0:
					c.value = null;
					break;

				case 3:
					double variableValue = buffer.getDouble();
					c.value = variableValue;
					break;

				// String
				case 4:
					int[] blockSizes = LuaUndumper.sizes;
					c.value = this.undumper.readBytes(buffer);
					break;

				default:
					c.value = null;
					System.err.println("Invalid type ($t) for constant! (position $pos)\n");
					break;

			}

			loaderConstants[i] = c;

		}

		// Not read through readCount, so a negative count passes this check and is treated as no
		// nested prototypes, leaving protos null.
		int numPrototypes = buffer.getInt();
		if(numPrototypes > buffer.remaining())
			throw new RuntimeException("Lua says this is not good :( Bad number of prototypes!\n");
		if(numPrototypes > 0)
		{
			this.protos = new LuaPrototype[numPrototypes];
			for(int i = 0; i < numPrototypes; ++i)
				this.protos[i] = new LuaPrototype(this.undumper, buffer, this.sourceBytes);
		}


		this.constants = loaderConstants;

		// The instruction list is read last. Each Instruction is built from the buffer together
		// with its index.
		int numLines = readCount(buffer);

		Instruction[] instructions = new Instruction[numLines];

		for(int i = 0; i < numLines; ++i)
			instructions[i] = new Instruction(this, buffer, i);


		this.instructions = instructions;
	}

	/**
	 * Reads a 4-byte count and throws if it is negative or exceeds the remaining bytes. For
	 * example, 1000 with 200 bytes left throws before anything is allocated.
	 */
	private static int readCount(ByteBuffer buffer)
	{
		int count = buffer.getInt();
		if(count < 0 || count > buffer.remaining())
			throw new RuntimeException("Lua says this is not good :( Bad element count!\n");
		return count;
	}
}
