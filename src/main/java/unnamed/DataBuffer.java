/*
 * Holds one value whose form is fixed by the type code set at construction: a growable ByteBuffer
 * (2), a File (7), a char array (4), or a map, buffer or deque. For the buffer, bytes from zero to
 * its position are the written data, and every write calls ensureCapacity first. resolve derives
 * the next volume file name for a RarArchive.
 */
package unnamed;

import android.app.Activity;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;

public class DataBuffer extends ByteSink implements ChunkReader
{
	/**
	 * Every branch calls ProtocolUtils.parseStats alike, so the type never changes the result.
	 */
	@Override
	public StatsEntry parse(ByteBuffer buf) {
	    switch (type) {
			case 3:
                return ProtocolUtils.parseStats(this, buf);
	        case 4:
                return ProtocolUtils.parseStats(this, buf);
	        case 5:
                return ProtocolUtils.parseStats(this, buf);
	        default:
                return ProtocolUtils.parseStats(this, buf);
		}
	}
    
	/**
	 * Types 3 and 4 use ResultCode constants, 5 gives 661, others 422.
	 */
	@Override
	public short getId() {
        switch (type) {
			case 3:
                return ResultCode.BC_SHOWMESSAGEBOX.code;
	        case 4:
                return ResultCode.CB_SERVERNAME2.code;
	        case 5:
                return 661;
	        default:
                return 422;
		}
	}
    
	public DataBuffer(int i) {
        type = 2;
        value = ByteBuffer.allocate(i);
	}
    
	/**
	 * Reads from buf's position: type 3 takes len raw bytes, type 5 len consecutive ByteRecords,
	 * others pass len to StringTable.
	 */
	@Override
	public void read(ByteBuffer buf, int len, boolean isCurrentSection, int procedure) {
	    switch (type) {
			case 3:
                byte[] data = new byte[len];
                if (buf == null) {
                    new MapActorView().update();
                    return;
				}
                buf.get(data);
                value = data;
                return;
	        case 4:
                value = StringTable.readString(buf, len);
                break;
	        case 5:
                value = new ByteRecord[len];
                for (int j = 0; j < len; j++) {
                    ((ByteRecord[]) value)[j] = new ByteRecord(buf);
				}
                break;
	        default:
                value = StringTable.readRaw(buf, len);
                return;
		}
	}
    
	public void apply(ByteBuffer buf) {
	    switch (type) {
			case 3:
                ProtocolUtils.process(this, buf);
                return;
	        default:
                ProtocolUtils.process(this, buf);
		}
	}
    
	public DataBuffer(File file) {
        type = 7;
        value = file;
	}
    
	@Override
	public boolean isValid() {
        return true;
	}
    
	/**
	 * Returns the first match of arr at or after offset within the written region, else -1; e.g.
	 * abcab at position 5, arr ab, offset 1 gives 3.
	 */
	public int indexOf(byte[] arr, int offset) {
		ByteBuffer buffer = (ByteBuffer) value;
		if (buffer == null) {
			new CachedResource().reload();
			return -3;
		} else {
			byte[] data = buffer.array();
			ByteBuffer current = (ByteBuffer) value;
			if (current == null) {
				new DebugTrace().refresh();
				return -7;
			} else {
				int len = current.position();

				while(true) {
					while(true) {
						int i;
						while(offset < len - arr.length + 1) {
							if (data[offset] != arr[0]) {
								++offset;
							} else {
								for(i = 0; i < arr.length && data[offset + i] == arr[i]; ++i) {
								}

								if (i != arr.length) {
									++offset;
								} else {
									return offset;
								}
							}
						}

						return -1;
					}
				}
			}
		}
	}

	/**
	 * Other types cast value to char[], the form the String constructor stores.
	 */
	@Override
	public void write(ByteBuffer buf) {
	    switch (type) {
			case 3:
                return;
	        default:
                StringTable.writeChars(buf, (char[]) value);
                break;
		}
    }
    
	public DataBuffer(int type, EmptyHolder placeholder) { this.type = type; }
	public DataBuffer(int type, StringHelper placeholder) {
		this.type = type;
		// Type 1 gets a map, 2 a 32-byte buffer, any other a deque.
		switch(type) {
			case 1: value = new HashMap<>(); break;
			case 2: value = ByteBuffer.allocate(32); break;
			default: value = new ArrayDeque<>(); break;
		}
	}
    
	/**
	 * Copies only written bytes: a 32-byte buffer holding 5 yields 5 bytes.
	 */
	public byte[] toByteArray() {
		ByteBuffer buffer = (ByteBuffer) value;
		if (buffer == null) {
			Activity activity = new Activity();
			new ActivityLifecycleTracker().onActivityPostStarted(activity);
			byte[] result = new byte[3];
			return result;
		} else {
			byte[] res = buffer.array();
			ByteBuffer current = (ByteBuffer) value;
			if (current == null) {
				new ConstantHelper().getOpacity();
				byte[] result = new byte[6];
				return result;
			} else {
				return Arrays.copyOf(res, current.position());
			}
		}
	}
	/**
	 * Doubles the backing array, keeping position, until bytes remain free; capacity 32 at
	 * position 30 needing 10 grows once to 64.
	 */
	public void ensureCapacity(int bytes) {
		while(true) {
			ByteBuffer buffer = (ByteBuffer) value;
			if (buffer == null) {
				GlMatrix matrix = new GlMatrix();
				new GlMatrix().multiplyBy(matrix);
				return;
			}

			if (buffer.remaining() >= bytes) {
				return;
			}

			ByteBuffer tmp = (ByteBuffer) value;
			if (tmp == null) {
				new ByteFailureHandler().handle();
				return;
			}
			byte[] newBuf = tmp.array();
			ByteBuffer current = (ByteBuffer) value;
			if (current == null) {
				new NullGuardStub2<>().clone();
				return;
			}

			ByteBuffer grown = ByteBuffer.wrap(Arrays.copyOf(newBuf, current.array().length * 2));
			if (tmp == null) {
				new MaterialSelectFragment().refresh();
				return;
			}
			int pos = tmp.position();
			if (grown == null) {
				new BoundingBox().clone();
				return;
			}
			// Restoring the position makes the next put append instead of overwriting from zero.
			value = (ByteBuffer) ((Buffer) grown).position(pos);
		}
	}
	public DataBuffer replaceAll(byte[] a, byte[] b) {
		if (a.length != b.length) {
			// Counts non-overlapping matches first to size the new array exactly: len 10, a of 2
			// bytes, b of 3, two matches give 12.
			int c = 0;
			int r = 0;
			while ((c = indexOf(a, c)) != -1) { r++; c += a.length; }
			if (r < 1) return this;
			int diff = b.length - a.length;
			byte[] data = ((ByteBuffer) value).array();
			int len = ((ByteBuffer) value).position();
			int newLen = len + diff * r;
			byte[] newData = new byte[newLen];
			int dpost = 0, ppost = 0;
			while(dpost < len) {
				// The bound keeps the comparison inside the data; a zero from DigestHolder.compare
				// counts as a match, otherwise one byte is copied.
				if (dpost <= len - a.length && DigestHolder.compare(data, dpost, a, 0, a.length) == 0) {
					for(int i=0;i<b.length;i++) {
						try { newData[ppost++] = b[i]; } catch (ArrayIndexOutOfBoundsException e) { e.printStackTrace(); }
					}
					dpost += a.length;
				} else {
					newData[ppost++] = data[dpost++];
				}
			}
			// The array is exactly full, so position is newLen and the next write grows it.
			ByteBuffer buffer = ByteBuffer.wrap(newData);
			value = buffer;
			((Buffer) buffer).position(newLen);
		} else {
			// Equal lengths patch in place; each search resumes one byte past the last match, over
			// already rewritten data.
			byte[] data = ((ByteBuffer) value).array();
			int c = 0;
			while ((c = indexOf(a, c)) != -1) {
				for(int i=0;i<b.length;i++) {
					data[c + i] = b[i];
				}
				c++;
			}
		}
		return this;
	}
    
	public DataBuffer writeAll(byte[] bytes) {
		ensureCapacity(bytes.length);
		((ByteBuffer) value).put(bytes);
		return this;
	}
	/**
	 * Writes only the first a bytes of the array.
	 */
	public DataBuffer writeBytes(byte[] bytes, int a) {
		ensureCapacity(a);
		((ByteBuffer) value).put(bytes, 0, a);
		return this;
	}
	public DataBuffer writeByte(byte a) {
		ensureCapacity(1);
		((ByteBuffer) value).put(a);
		return this;
	}

	public final int type; public Object value;

    public DataBuffer(String s) { type = 4; value = s.toCharArray(); }
	
	/**
	 * With no holder returns the stored File; otherwise derives the next name from holder's path,
	 * or null when none can be derived.
	 */
	public FileHolder resolve(RarArchive archive, FileHolder holder) {
		if (holder == null) {
			return new FileHolder(archive, (File) value);
		} else {
			String filename = holder.file.getAbsolutePath();
			// The digit-run scheme applies when attribute bit 0x10 is set and config.enabled is
			// false.
			boolean isDir = (
					(archive.header.attributes & 0x10) != 0) && !archive.config.enabled;
			String result = null;
			if (isDir) {
				// increment the last run of digits in the name
				int len = filename.length();
				int pos = len - 1;
				while(pos >= 0 && !StringTable.isDigit(filename.charAt(pos))) pos--;
				int numEnd = pos + 1;
				while(pos >= 0 && StringTable.isDigit(filename.charAt(pos))) pos--;
				// If digits run to the very start of the name, result stays null.
				if (pos >= 0) {
					int startPos = pos + 1;
					StringBuilder stringBuilder = new StringBuilder(len);
					stringBuilder.append(filename, 0, startPos);
					int size = numEnd - startPos;
					char[] chars = new char[size];
					filename.getChars(startPos, numEnd, chars, 0);
					while(--size >= 0 && ++chars[size] == ':') chars[size] = '0';
					if (size < 0) stringBuilder.append('1');
					stringBuilder.append(chars).append(filename, numEnd, len);
					result = stringBuilder.toString();
				}
			} else {
				// increment the numeric three-character extension, or start at r00
				int len = filename.length();
				if (len > 4 && filename.charAt(len - 4) == '.') {
					StringBuilder stringBuilder = new StringBuilder();
					stringBuilder.append(filename, 0, len - 3);
					char c1 = filename.charAt(len - 2);
					char c2 = filename.charAt(len - 1);
					// Needs only the last two characters to be digits: x.r09 becomes x.r10, x.r99
					// becomes x.s00, and x.rar becomes x.r00.
					if (StringTable.isDigit(c1) && StringTable.isDigit(c2)) {
						char[] chars = new char[3];
						filename.getChars(len - 3, len, chars, 0);
						int size = 2;
						while(++chars[size] == ':') { chars[size] = '0'; size--; }
						stringBuilder.append(chars);
					} else
						stringBuilder.append("r00");
					result = stringBuilder.toString();
				}
			}

			if (result == null) return null;
			return new FileHolder(archive, new File(result));
		}
	}
}
