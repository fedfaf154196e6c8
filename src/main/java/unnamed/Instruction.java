/*
 * Decodes one 32-bit word read from the buffer into an opcode and operand fields, using the field
 * sizes and positions held by the parent prototype's undumper. The low two bits of the opcode's
 * mode entry pick the layout: iABC fills a, c and b; iABx fills a and bx; iAsBx fills only a.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Common elements of a Lua opcode
 */
public class Instruction {
  public int raw;
  public int a, b, c, d;
  /** The opcode (low sizeOp bits) and, for iABx, the Bx argument. */
  public int opcode, bx;
  public int opInfo;
  
  public Instruction(LuaPrototype parent, ByteBuffer buffer, int index) {
    // Advances the buffer by four bytes, read in the buffer's current byte order.
    raw = buffer.getInt();
    opcode = raw & LuaUndumper.bitMask(parent.undumper.sizeOp, 0);
    
    if (index < parent.constants.length) {
      SortKey constant = parent.constants[index];
    }
    
   opInfo = ProtocolUtils.getTable()[opcode];
    
    switch(LuaUndumper.OPCODE_MODES[opcode]& 3) {
      case 0: { // iABC
       
        a = raw >> parent.undumper.posA;
        c = LuaUndumper.bitMask(parent.undumper.sizeC, 0) & (raw >> parent.undumper.posC);
        b = LuaUndumper.bitMask(parent.undumper.sizeD, 0) & (raw >> parent.undumper.posD);
      }
      break;

      case 1: { // iABx
        a = raw >> parent.undumper.posA;
        bx = LuaUndumper.bitMask(parent.undumper.sizeB, 0) & (raw >> parent.undumper.posB);
       
      }
      break;
      
      case 2: { // iAsBx
        a = raw >> parent.undumper.posA;
      }
      break;
    }
  }
}
