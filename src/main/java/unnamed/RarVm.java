/*
 * Implements the memory, operand decoding and built-in data filters of a RAR-style virtual machine
 * over the byte array mem. readOperand and decodeOperand pull variable-length fields from the
 * inherited bit reader, skipping exactly the bits each encoding uses. runFilter transforms input
 * starting at mem[0] using parameters in regs. The RGB, audio, delta and upper-case filters write
 * their output just past the input at mem[dataSize] and record sizes in the global area.
 */
package unnamed;

import java.util.Vector;

public class RarVm extends BitInput {

  private static final int VM_MEMSIZE = 0x40000;
  /**
   * Masking with this wraps an address into the 0x40000-byte memory.
   */
  private static final int VM_MEMMASK = (VM_MEMSIZE - 1);
  /**
   * Filters use this as the upper bound on data size and store result sizes at offsets 0x1c and
   * 0x20 past it.
   */
  private static final int VM_GLOBALMEMADDR = 0x3C000;

  public int lastPos;

  public int flags;

  public int maxLength;

  /**
   * regs[4] holds a filter's data size, regs[6] its file offset, and regs[0] and regs[1]
   * per-filter values.
   */
  public int[] regs = new int[8];

  public int budget = 25000000;

  public byte[] mem = null;

  /**
   * Bits 15-14 of the readBits value choose the encoding. Example: 0x1400 has selector 0, so it
   * returns (0x1400 >> 10) & 0xf = 5 and skips 6 bits.
   */
  public static int readOperand(BitInput in) {
    int operand = (int) in.readBits();
    switch (operand & 0xc000) {
      case 0:
        {
          in.skipBits(6);
          return (operand >> 10) & 0x0f;
        }
      case 0x4000:
        {
          // Zero in bits 13-10 marks a negative byte: bits 9-2 are filled with ones above, so
          // 0x4004 yields 0xffffff01 and 14 bits are consumed.
          if ((operand & 0x3c00) == 0) {
            operand = 0xffffff00 | ((operand >> 2) & 0xff);
            in.skipBits(14);
            return operand;
          } else {
            operand = (operand >> 6) & 0xff;
            in.skipBits(10);
            return operand;
          }
        }
      case 0x8000:
        {
          in.skipBits(2);
          operand = (int) in.readBits();
          in.skipBits(16);
          return operand;
        }
      case 0xc000:
        {
          in.skipBits(2);
          operand = (int) in.readBits() << 16;
          in.skipBits(16);
          operand |= in.readBits();
          in.skipBits(16);
          return operand;
        }
    }
    return operand;
  }

  // Operand types: 1 = register, 2 = immediate, 3 = register-relative memory
  public final void decodeOperand(RarOperand op, boolean byteMode) {
    // Bit 15 set selects a register in bits 14-12, both 15 and 14 clear select an immediate, and
    // anything else addresses memory.
    int data = (int) readBits();
    if ((data & 0x8000) != 0) {
      op.type = 1;
      op.register = op.value = ((data >> 12) & 7);
      skipBits(4);
    } else if ((data & 0xc000) == 0) {
      op.type = 2;
      if (byteMode) {
        op.value = ((data >> 6) & 0xff);
        skipBits(10);
      } else {
        skipBits(2);
        op.value = readOperand(this);
      }
    } else {
      op.type = 3;
      // Bit 13 clear means a register pointer with zero offset; otherwise bit 12 chooses between a
      // register in bits 11-9 plus an offset, or an offset alone, read by readOperand.
      if ((data & 0x2000) == 0) {
        op.value = ((data >> 10) & 7);
        op.offset = 0;
        op.register = op.value;
        skipBits(6);
      } else {
        if ((data & 0x1000) == 0) {
          op.value = ((data >> 9) & 7);
          op.register = op.value;
          skipBits(7);
        } else {
          op.value = 0;
          skipBits(4);
        }
        op.offset = readOperand(this);
      }
    }
  }

  /**
   * Byte mode gives a signed byte from mem but an unsigned byte from other buffers; word mode
   * reads mem through StringTable.readInt and other buffers most significant byte first.
   */
  public final int readValue(boolean byteMode, byte[] buf, int offset) {
    if (byteMode) {
      if (mem == buf) {
        return buf[offset];
      }
      return buf[offset] & 0xff;
    } else {
      if (mem == buf) {
        return StringTable.readInt(buf, offset);
      }
      int value = 0;
      value |= (buf[offset] & 0xff);
      value <<= 8;
      value |= (buf[offset + 1] & 0xff);
      value <<= 8;
      value |= (buf[offset + 2] & 0xff);
      value <<= 8;
      value |= (buf[offset + 3] & 0xff);
      return value;
    }
  }

  public final void writeValue(boolean byteMode, byte[] buf, int offset, int value) {
    if (byteMode) {
      if (mem == buf) {
        buf[offset] = (byte) value;
      } else {
        byte v = (byte) (value & 0xff);
        buf[offset] &= 0;
        buf[offset] |= v;
      }
    } else {
      if (mem == buf) {
        StringTable.writeInt(buf, offset, value);
      } else {
        buf[offset] = (byte) ((value >>> 24) & 0xff);
        buf[offset + 1] = (byte) ((value >>> 16) & 0xff);
        buf[offset + 2] = (byte) ((value >>> 8) & 0xff);
        buf[offset + 3] = (byte) (value & 0xff);
      }
    }
  }

  /**
   * The + binds before the mask, so register 5 with offset 0x3ffff reads at 4.
   */
  public final int getOperandValue(RarOperand op) {
    if (op.type == 3) {
      return StringTable.readInt(mem, op.register + op.offset & VM_MEMMASK);
    } else {
      return StringTable.readInt(mem, op.register);
    }
  }

  /**
   * Dispatches on the ordinal. A data size out of range ends that case before the data is
   * transformed.
   */
  public final void runFilter(FilterType filterType) {
    if (filterType == null) {
      return;
    }
    switch (filterType.ordinal()) {
      case 1:
      case 2:
        {
          // x86 call/jump address translation
          int dataSize = regs[4];
          long fileOffset = regs[6];
          if (dataSize < 0 || dataSize >= VM_GLOBALMEMADDR) {
            break;
          }
          byte cmpByte2 = (byte) (filterType == FilterType.VMSF_E8E9 ? 0xe9 : 0xe8);
          int curPos = 0;
          while (curPos < dataSize - 4) {
            byte curByte = mem[curPos++];
            if (curByte == (byte) 0xe8 || curByte == cmpByte2) {
              // curPos already points past the marker, so offset is the file position of the 4
              // address bytes.
              long offset = curPos + fileOffset;
              long addr = readValue(false, mem, curPos);
              // Example: with fileOffset 0 and a marker at 0x10, offset is 0x11 and address 0x100,
              // being below 0x1000000, becomes 0xef.
              if ((addr & ~0x7fffffffL) != 0) {
                if (((addr + offset) & ~0x7fffffffL) == 0) {
                  writeValue(false, mem, curPos, (int) addr + 0x1000000);
                }
              } else {
                if (((addr - 0x1000000) & ~0x7fffffffL) != 0) {
                  writeValue(false, mem, curPos, (int) (addr - offset));
                }
              }
              curPos += 4;
            }
          }
        }
        break;

      case 3:
        {
          // Itanium branch address translation
          int dataSize = regs[4];
          long fileOffset = regs[6];
          if (dataSize < 0 || dataSize >= VM_GLOBALMEMADDR) {
            break;
          }
          byte[] cmdMasks = {4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0};
          // The file offset is counted in 16-byte bundles: it is divided by 16 here and grows by
          // one per bundle.
          fileOffset >>>= 4;
          int curPos = 0;
          while (curPos < dataSize - 21) {
            int b = (mem[curPos] & 0x1f) - 0x10;
            if (b >= 0) {
              byte cmdMask = cmdMasks[b];
              if (cmdMask != 0) {
                for (int i = 0; i <= 2; i++) {
                  if ((cmdMask & (1 << i)) != 0) {
                    // Example: slot 1 starts at bit 46, tests the 4 bits at 83 against 5, then
                    // rewrites the 20 bits from 59, which begin at byte 7, bit 3.
                    int startPos = i * 41 + 5;
                    if (readBitsAt(curPos, startPos + 37, 4) == 5) {
                      startPos += 13;
                      int operand = (int) (readBitsAt(curPos, startPos, 20) - fileOffset) & 0xfffff;
                      int eDataOffset = startPos / 8;
                      int eDataBitOffset = startPos & 7;
                      int andMask = ~(0xfffff << eDataBitOffset);
                      int orMask = operand << eDataBitOffset;
                      for (int j = 0; j < 4; j++) {
                        mem[curPos + eDataOffset + j] &= andMask;
                        mem[curPos + eDataOffset + j] |= orMask;
                        andMask = (andMask >>> 8) | 0xff000000;
                        orMask >>>= 8;
                      }
                    }
                  }
                }
              }
            }
            curPos += 16;
            fileOffset += 1;
          }
        }
        break;

      case 4:
        {
          // RGB image filter
          int dataSize = regs[4];
          // Example: with regs[0] = 300, output byte 400 takes its upper byte from output 103 and
          // its upper-left byte from output 100.
          int width = regs[0] - 3;
          int posR = regs[1];
          int numChannels = 3;
          // The size is stored before validation, so it is written even when the filter stops.
          writeValue(false, mem, VM_GLOBALMEMADDR + 0x20, dataSize);
          if (dataSize >= VM_GLOBALMEMADDR / 2 || posR < 0 || width < 0 || width > dataSize) {
            break;
          }
          int srcPos = 0;
          for (int curChannel = 0; curChannel < numChannels; curChannel++) {
            long prevByte = 0;
            for (int i = curChannel; i < dataSize; i += numChannels) {
              int upperPos = i - width;
              // Before an upper byte exists, the predictor is the channel's previous output. After
              // that, whichever of previous, upper and upper-left is closest to previous + upper -
              // upper-left wins, with ties favouring previous and then upper.
              if (upperPos >= numChannels) {
                int upperIndex = dataSize + upperPos;
                long upperByte = mem[upperIndex] & 0xff;
                long upperLeftByte = mem[upperIndex - numChannels] & 0xff;
                long predicted = prevByte + upperByte - upperLeftByte;
                int pa = Math.abs((int) (predicted - prevByte));
                int pb = Math.abs((int) (predicted - upperByte));
                int pc = Math.abs((int) (predicted - upperLeftByte));
                if (pa > pb || pa > pc) {
                  if (pb <= pc) {
                    prevByte = upperByte;
                  } else {
                    prevByte = upperLeftByte;
                  }
                }
              }
              prevByte = (prevByte - mem[srcPos++]) & 0xffL;
              mem[dataSize + i] = (byte) prevByte;
            }
          }
          // Starting at regs[1], every third output byte and the byte two after it get the byte
          // between them added, wrapping at 256.
          int maxX = dataSize - 2;
          for (int i = posR; i < maxX; i += 3) {
            byte g = mem[dataSize + i + 1];
            mem[dataSize + i] += g;
            mem[dataSize + i + 2] += g;
          }
        }
        break;

      case 5:
        {
          // Audio filter with adaptive prediction
          int dataSize = regs[4];
          int numChannels = regs[0];
          writeValue(false, mem, VM_GLOBALMEMADDR + 0x20, dataSize);
          if (dataSize < 0
              || dataSize >= VM_GLOBALMEMADDR / 2
              || numChannels <= 0
              || numChannels > VM_GLOBALMEMADDR / 2) {
            break;
          }
          int srcPos = 0;
          for (int curChannel = 0; curChannel < numChannels; curChannel++) {
            long[] dif = new long[7];
            long prevDelta = 0;
            int k1 = 0;
            int k2 = 0;
            int k3 = 0;
            int d3 = 0;
            int prevD1 = 0;
            long prevByte = 0;
            int byteCount = 0;
            for (int i = curChannel; i < dataSize; i += numChannels, byteCount++) {
              int d1 = (int) prevDelta;
              int d2 = d1 - prevD1;
              long delta = mem[srcPos++] & 0xff;
              // >>> binds before &, so the weighted sum is divided by 8, reduced to 8 bits, and
              // then the input byte is subtracted.
              long predicted =
                  ((8L * prevByte + k1 * d1 + k2 * d2 + k3 * d3) >>> 3 & 0xffL) - delta;
              mem[dataSize + i] = (byte) predicted;

              int d0 = (byte) delta << 3;
              prevDelta = (byte) (predicted - prevByte);
              dif[0] += Math.abs(d0);
              dif[1] += Math.abs(d0 - d1);
              dif[2] += Math.abs(d0 + d1);
              dif[3] += Math.abs(d0 - d2);
              dif[4] += Math.abs(d0 + d2);
              dif[5] += Math.abs(d0 - d3);
              dif[6] += Math.abs(d0 + d3);

              // At byte counts 0, 32, 64 and so on, the smallest sum moves one weight by one and
              // all sums restart. Ties keep the lower index, a minimum at dif[0] changes nothing,
              // and the weights stay within -17 to 16.
              if ((byteCount & 0x1f) == 0) {
                long minDif = dif[0], numMinDif = 0;
                dif[0] = 0;
                for (int j = 1; j < dif.length; j++) {
                  if (dif[j] < minDif) {
                    minDif = dif[j];
                    numMinDif = j;
                  }
                  dif[j] = 0;
                }
                switch ((int) numMinDif) {
                  case 1:
                    if (k1 >= -16) {
                      k1--;
                    }
                    break;
                  case 2:
                    if (k1 < 16) {
                      k1++;
                    }
                    break;
                  case 3:
                    if (k2 >= -16) {
                      k2--;
                    }
                    break;
                  case 4:
                    if (k2 < 16) {
                      k2++;
                    }
                    break;
                  case 5:
                    if (k3 >= -16) {
                      k3--;
                    }
                    break;
                  case 6:
                    if (k3 < 16) {
                      k3++;
                    }
                    break;
                }
              }
              d3 = d2;
              prevD1 = d1;
              prevByte = predicted;
            }
          }
        }
        break;

      case 6:
        {
          // Delta filter
          int dataSize = regs[4];
          int numChannels = regs[0];
          int srcPos = 0;
          int border = dataSize * 2;
          writeValue(false, mem, VM_GLOBALMEMADDR + 0x20, dataSize);
          if (dataSize < 0
              || dataSize >= VM_GLOBALMEMADDR / 2
              || numChannels <= 0
              || numChannels > VM_GLOBALMEMADDR / 2) {
            break;
          }
          // Example: with dataSize 6 and two channels, input bytes 0-2 fill outputs 6, 8, 10 and
          // bytes 3-5 fill 7, 9, 11, each being the previous output minus the input byte.
          for (int curChannel = 0; curChannel < numChannels; curChannel++) {
            byte prevByte = 0;
            for (int destPos = dataSize + curChannel; destPos < border; destPos += numChannels) {
              mem[destPos] = (prevByte = (byte) (prevByte - mem[srcPos++]));
            }
          }
        }
        break;

      case 7:
        {
          // Upper-case decoding filter
          int dataSize = regs[4];
          int srcPos = 0;
          int destPos = dataSize;
          byte curByte;
          if (dataSize < 0 || dataSize >= VM_GLOBALMEMADDR / 2) {
            break;
          }
          // Byte 2 escapes: 2, 2 yields one 2, and 2 followed by another byte yields that byte
          // minus 32, so 2, 0x61 becomes 0x41.
          while (srcPos < dataSize) {
            curByte = mem[srcPos++];
            if (curByte == 2 && (curByte = mem[srcPos++]) != 2) {
              curByte -= 32;
            }
            mem[destPos++] = curByte;
          }
          writeValue(false, mem, VM_GLOBALMEMADDR + 0x1c, destPos - dataSize);
          writeValue(false, mem, VM_GLOBALMEMADDR + 0x20, dataSize);
        }
        break;

      default:
        break;
    }
  }

  /**
   * Stores value least significant byte first into four existing slots, since Vector.set does not
   * grow the vector.
   */
  public void setInt(Vector<Byte> a, int index, int value) {
    if (a == null) {
      return;
    }
    index += 0;
    a.set(index, (byte) (value & 0xff));
    index += 1;
    a.set(index, (byte) ((value >>> 8) & 0xff));
    index += 1;
    a.set(index, (byte) ((value >>> 16) & 0xff));
    index += 1;
    a.set(index, (byte) ((value >>> 24) & 0xff));
  }

  /**
   * Positions at or past maxLength cost nothing. Otherwise each call spends one unit, and the call
   * that drops budget to zero returns false without updating lastPos.
   */
  public final boolean checkPos(int pos) {
    if (pos >= maxLength) {
      return true;
    }
    if (--budget <= 0) {
      return false;
    }
    lastPos = pos;
    return true;
  }

  /**
   * Reads four bytes least significant first, so count plus position & 7 must stay within 32 for
   * every requested bit to be present.
   */
  public final int readBitsAt(int base, int position, int count) {
    int index = position / 8;

    int value = 0;
    value |= (mem[index + base] & 0xff);
    value |= (mem[index + 1 + base] & 0xff) << 8;
    value |= (mem[index + 2 + base] & 0xff) << 16;
    value |= (mem[index + 3 + base] & 0xff) << 24;
    value = value >>> (position & 7);

    return value & (-1 >>> (32 - count));
  }

  /**
   * Copies at most length bytes and no more than src holds past srcPos; the inner check stops once
   * i exceeds VM_MEMSIZE - position.
   */
  public void copyInto(int position, byte[] src, int srcPos, int length) {
    if (position < VM_MEMSIZE) {
      for (int i = 0; i < Math.min(src.length - srcPos, length); i++) {
        if (VM_MEMSIZE - position < i) break;
        mem[position + i] = src[srcPos + i];
      }
    }
  }
}
