/*
 * Views a 6-byte record at pos inside a byte array, read either as frequency data (summFreq at
 * pos, stats at pos+2) or as a state (symbol at pos, freq at pos+1, successor at pos+2); kind only
 * picks the toString layout. moveForward and moveBack step one record, wrap rebinds the array at
 * offset 0, and swap exchanges whole records.
 */
package unnamed;

public class PpmdState extends ByteSource {
	public final int kind;

public PpmdState(byte[] bytes, int kind) {
    super(bytes);
    this.kind = kind;
}

public void addWithCarry(int value) {
    // Adds value's low byte at pos and its high byte plus the carry at pos+1, so the two bytes act
    // as a low-first 16-bit counter: 0xF0 plus 0x20 stores 0x10 and adds 1 at pos+1; a carry out
    // of pos+1 and bits above 15 are dropped.
    int sum = (this.bytes[this.pos] & 255) + (255 & value);
    int carry = sum >>> 8;
    byte[] data = this.bytes;
    int index = this.pos;
    data[index] = ((byte)(data[index] + (value & 255))) ;
    if(carry > 0 || (value & 65280) != 0) {
        index = this.pos + 1;
        data[index] = ((byte)(data[index] + ((value >>> 8 & 255) + carry))) ;
    }
}

public int getFreq() {
    return this.bytes[this.pos + 1] & 255;
}

public int getStats() {
    return StringTable.readShort(this.bytes, this.pos + 2);
}

public int getSuccessor() {
    return StringTable.readShort(this.bytes, this.pos + 2);
}

public int getSummFreq() {
    return 65535 & StringTable.readWord(this.bytes, this.pos);
}

public int getSymbol() {
    return this.bytes[this.pos] & 255;
}

public void addFreq(int amount) {
    byte[] data = this.bytes;
    int index = this.pos + 1;
    // Wraps modulo 256 and never carries into pos+2.
    data[index] = ((byte)(data[index] + amount)) ;
}

public PpmdState moveBack() {
    this.pos -= 6;
    return this;
}

public PpmdState moveForward() {
    this.pos += 6;
    return this;
}

/**
 * The successor goes through setStats, which writes the same two bytes as setSuccessor.
 */
public void copyFrom(PlaceholderText source) {
    int value = source.symbol;
    if(this == null){
        new ErrorLog<>().iterator();
        return;
    }
    this.setSymbol(value);
    value = source.freq;

    if(this == null){
        new MapHelper<>().fill(6);
        return;
    }

    this.setFreq(value);
    value = source.successor;
    if(this == null){
        new ActivityHelper2().onStop();
        return;
    }

    this.setStats(value);
}

public static void swap(PpmdState first, PpmdState second) {
    byte[] firstBytes = first.bytes;
    byte[] secondBytes = second.bytes;
    int firstIndex = first.pos;
    int secondIndex = second.pos;
    int count = 0;
    // Six bytes per record, the same stride moveForward uses; the two records may lie in different
    // arrays.
    while(count < 6) {
        byte temp = firstBytes[firstIndex];
        firstBytes[firstIndex] = secondBytes[secondIndex];
        secondBytes[secondIndex] = temp;
        ++count;
        ++firstIndex;
        ++secondIndex;
    }
}

@Override
public String toString() {
    String result = null;
    switch(this.kind) {
        case 0: {
            result = "FreqData[\n  pos=" + this.pos + "\n  size=" + 6 + "\n  summFreq=" + this.getSummFreq() + "\n  stats=" + this.getStats() + "\n]";
            break;
        }
        default: {
            result = "State[\n  pos=" + this.pos + "\n  size=" + 6 + "\n  symbol=" + this.getSymbol() + "\n  freq=" + this.getFreq() + "\n  successor=" + this.getSuccessor() + "\n]";
            break;
        }
    }

    return result;
}

public PpmdState wrap(byte[] bytes) {
    this.bytes = bytes;
    this.pos = 0;
    return this;
}

public void setSuccessor(int successor) {
    StringTable.writeShort(this.bytes, this.pos + 2, successor);
}

public void setSymbol(int symbol) {
    this.bytes[this.pos] = ((byte)symbol);
}

public void setSummFreq(int summFreq) {
    // Only the low 16 bits are kept: 70000 is stored as 4464, and getSummFreq reads it back
    // unsigned.
    StringTable.writeWord(this.bytes, this.pos, ((short)summFreq));
}

public void setFreq(int freq) {
    this.bytes[this.pos + 1] = ((byte)freq) ;
}

public void setStats(int stats) {
    StringTable.writeShort(this.bytes, this.pos + 2, stats);
}
}
