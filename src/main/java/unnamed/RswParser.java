/*
 * Parses an RSW map file held in a byte array into a header, a version number, terrain and
 * lighting settings and a list of typed map objects. parse drives the work. It reads a
 * little-endian header holding the magic, the version bytes, reserved bytes and the referenced
 * .gnd and .gat file names. It then reads the version-gated terrain and lighting fields, and
 * finally an object count followed by one readObject call per object. readObject turns each stored
 * type index into one of four object classes, and each of those reads its own data from the shared
 * buffer. The fields are assigned as parsing goes, so after an exception the instance keeps
 * whatever was read up to that point.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ProcessLifecycleInitializer;

import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.util.Arrays;

public class RswParser {
    /**
     * Major byte plus minor byte divided by ten, so version checks below compare against values
     * such as 1.4 or 2.2.
     */
    public double version;
    /**
     * Can hold null entries, because readObject returns null for type ids it does not map.
     */
    public PacketFilter[] objects;
    public LightingData lighting;
    public SpriteData terrain;
    public RswHeader header;

    /**
     * Reads a 4-byte type index and maps it through ProtocolUtils.typeIds(), then
     * ActionTable.lookup. A lookup result of 1 gives a ByteBufferLoader, 2 a LightObject, 3 an
     * ActorStatePacket and 4 an EffectObject. Any other result is logged and returns null after
     * only the index has been consumed.
     */
    public PacketFilter readObject(ByteBuffer byteBuffer) throws ParseException {
        int intValue = byteBuffer.getInt();
        // A negative index, or one at or past the table length, is rejected; the reported error
        // offset is already 4 bytes past the start of the object.
        if (intValue < 0 || intValue >= ProtocolUtils.typeIds().length) {
            throw new ParseException(StringHelper.format("Invalid object type ", intValue), byteBuffer.position());
        }
        int i = ProtocolUtils.typeIds()[intValue];
        int lookup = ActionTable.lookup(i);
        PacketFilter mapObject = lookup != 1 ? lookup != 2 ? lookup != 3 ? lookup != 4 ? null : new EffectObject(this) : new ActorStatePacket(this) : new LightObject(this) : new ByteBufferLoader(this);
        if (mapObject == null) {
            DebugLog.logger.log(StringHelper.format("Unexpected RSW object type ", intValue));
            return null;
        }
        // The mapped id is stored rather than the raw index read from the file.
        mapObject.typeId = i;
        // The object reads its own fields, leaving the buffer at the start of the next object.
        mapObject.read(byteBuffer);
        return mapObject;
    }

    /** Reads as many floats as the array holds, in the buffer's byte order. */
    public void readInto(ByteBuffer buffer, float[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getFloat();
        }
    }

    public void parse(byte[] data, int offset, int length) throws ParseException {
        try {
            String format;
            PrintStream out = System.out;
            if (out == null) {
                new ConsoleState().reset();
                return;
            }
            out.println("Parsing RSW...");
            ByteBuffer buffer = ByteBuffer.wrap(data);
            if (buffer == null) {
                new ValueSink<>().accept(new Object());
                return;
            }
            // ByteBuffer.order returns the same buffer, now little-endian, so every multi-byte
            // read below uses that order.
            ByteBuffer order = buffer.order(ByteOrder.LITTLE_ENDIAN);
            RswHeader rswHeader = new RswHeader(this);
            this.header = rswHeader;
            if (order == null) {
                new BufferState().clear();
                return;
            }
            // Fills the whole magic array; a buffer that is too short throws
            // BufferUnderflowException, which the outer catch rethrows unchanged.
            order.get(rswHeader.magic);
            String readString = DigestHolder.readString(this.header.magic, 2);
            if (readString == null) {
                new PaintHelper().getStrokeWidth();
                return;
            }
            // An exact, case-sensitive match against "GRSW".
            boolean equals = readString.compareTo("GRSW") == 0;
            if (!equals) {
                StringBuilder newBuilder = StringHelper.newBuilder("Invalid RSW magic: ");
                String magic = DigestHolder.readString(this.header.magic, 2);
                if (newBuilder == null) {
                    new NullFallbackZ().fail((byte) 6, (byte) 5);
                    return;
                }
                newBuilder.append(magic);
                if (newBuilder == null) {
                    new ProcessLifecycleInitializer()._̢͆̈();
                    return;
                }
                format = newBuilder.toString();
                if (order != null) {
                    throw new ParseException(format, order.position());
                }
                new CachedResource().dispose();
                return;
            }
            if (order == null) {
                new ByteSink().write(new byte[5]);
                return;
            }
            // The major and minor version bytes are combined as major + minor / 10.0; for example,
            // bytes 1 and 9 give 1.9, and bytes 2 and 2 give 2.2.
            order.get(this.header.versionBytes);
            // Version is stored as major and minor bytes
            this.version = this.header.versionBytes[0] + (this.header.versionBytes[1] / 10.0d);
            if (order == null) {
                new ComponentActivity().onSaveInstanceState(new Bundle());
                return;
            }
            order.get(this.header.reserved);
            // Only files whose version is exactly 2.2 carry one extra byte here, which is read and
            // discarded.
            if (this.version == 2.2d) {
                if (order == null) {
                    new ItemList().getCount();
                    return;
                }
                order.get();
            }
            if (order == null) {
                new FlagPair().set((byte) 7, (byte) 2);
                return;
            }
            order.get(this.header.gndNameBytes);
            String gndName = DigestHolder.readString(this.header.gndNameBytes, 1);
            if (gndName == null) {
                new NameCache().clear();
                return;
            }
            // Lowercasing makes the extension test case-insensitive, so a name such as "MAP.GND"
            // is accepted.
            String lowerCase = gndName.toLowerCase();
            if (lowerCase == null) {
                new GridSize().resize(3, 3);
                return;
            }
            boolean endsWith = lowerCase.endsWith(".gnd");
            if (!endsWith) {
                StringBuilder newBuilder2 = StringHelper.newBuilder("Invalid RSM GND file reference: ");
                String reference = DigestHolder.readString(this.header.gndNameBytes, 1);
                if (newBuilder2 == null) {
                    new ByteCipherTransform().fail((byte) 7, (byte) 4);
                    return;
                }
                newBuilder2.append(reference);
                if (newBuilder2 == null) {
                    new TextBuffer().clear();
                    return;
                }
                format = newBuilder2.toString();
                if (order != null) {
                    throw new ParseException(format, order.position());
                }
                new FileCache().invalidate();
            } else {
                if (order == null) {
                    new ByteMask().apply((byte) 0, (byte) 7);
                    return;
                }
                // The .gat name is read only after the .gnd name has passed its check, since the
                // two fields are consecutive in the file.
                order.get(this.header.gatNameBytes);
                String gatName = DigestHolder.readString(this.header.gatNameBytes, 1);
                if (gatName == null) {
                    new TextState().reset();
                    return;
                }
                String lowerCase2 = gatName.toLowerCase();
                if (lowerCase2 == null) {
                    new BytePair().swap((byte) 6, (byte) 3);
                    return;
                }
                boolean endsWith2 = lowerCase2.endsWith(".gat");
                if (!endsWith2) {
                    StringBuilder newBuilder3 = StringHelper.newBuilder("Invalid RSM GAT file reference: ");
                    String reference = DigestHolder.readString(this.header.gatNameBytes, 1);
                    if (newBuilder3 == null) {
                        new IntRecord().opcode();
                        return;
                    }
                    newBuilder3.append(reference);
                    if (newBuilder3 == null) {
                        new ByteFilter().filter((byte) 4, (byte) 2);
                        return;
                    }
                    format = newBuilder3.toString();
                    if (order != null) {
                        throw new ParseException(format, order.position());
                    }
                    new BattleView().selectNearestUnit();
                    return;
                }
                // From version 1.4 on, the header carries extra bytes, and their count is set by
                // the size of the array RswHeader allocates.
                if (this.version >= 1.4d) {
                    if (order == null) {
                        new ByteCodec().encode((byte) 6, (byte) 3);
                        return;
                    }
                    order.get(this.header.extraBytes);
                }
                // The terrain object exists for every version; older files leave its height and
                // type at whatever SpriteData sets by default.
                this.terrain = new SpriteData(this);
                if (this.version >= 1.3d) {
                    if (order == null) {
                        new CachedResource().finalize();
                        return;
                    }
                    this.terrain.height = order.getFloat();
                }
                if (this.version >= 1.8d) {
                    if (order == null) {
                        new ByteMask().combine((byte) 6, (byte) 7);
                        return;
                    }
                    this.terrain.type = order.getInt();
                }
                // The three floats from version 1.8 and the int from 1.9 are read and dropped only
                // to keep the buffer aligned with the fields that follow.
                if (this.version >= 1.8d) {
                    if (order == null) {
                        new ActivityHelper().onResume();
                        return;
                    }
                    order.getFloat();
                }
                if (this.version >= 1.8d) {
                    if (order == null) {
                        new MapActorView().onStop();
                        return;
                    }
                    order.getFloat();
                }
                if (this.version >= 1.8d) {
                    if (order == null) {
                        new FrameClock().tick();
                        return;
                    }
                    order.getFloat();
                }
                if (this.version >= 1.9d) {
                    if (order == null) {
                        new ValueHolder<>().toString();
                        return;
                    }
                    order.getInt();
                }
                // Lighting is always created; for files before 1.5, the ambient and diffuse arrays
                // are replaced with fixed defaults below.
                this.lighting = new LightingData(this);
                if (this.version >= 1.5d) {
                    if (order == null) {
                        new MirroredDrawable().isAutoMirrored();
                        return;
                    }
                    // Two ints present from version 1.5 on are skipped without being stored.
                    order.getInt();
                }
                if (this.version >= 1.5d) {
                    if (order == null) {
                        Object second = new Object();
                        Object first = new Object();
                        new ObjectComparator().compare(first, second);
                        return;
                    }
                    order.getInt();
                }
                if (this.version >= 1.5d) {
                    // StringTable.readFloats reads into the array LightingData already allocated.
                    StringTable.readFloats(order, this.lighting.ambient);
                } else {
                    // For files before 1.5, the default is full white ambient light (1, 1, 1) and
                    // a dim diffuse light (0.3, 0.3, 0.3).
                    this.lighting.ambient = new float[]{1.0f, 1.0f, 1.0f};
                }
                if (this.version >= 1.5d) {
                    StringTable.readFloats(order, this.lighting.diffuse);
                } else {
                    this.lighting.diffuse = new float[]{0.3f, 0.3f, 0.3f};
                }
                float opacity;
                // Opacity is stored only from version 1.7 on; older files get fully opaque
                // lighting.
                if (this.version >= 1.7d) {
                    if (order == null) {
                        new MirroredDrawable().setAutoMirrored(false);
                        return;
                    }
                    opacity = order.getFloat();
                } else {
                    opacity = 1.0f;
                }
                this.lighting.opacity = opacity;
                // Files from version 1.6 on hold four ints here, which are read and discarded.
                if (this.version >= 1.6d) {
                    if (order == null) {
                        new StateBuffer().reset();
                        return;
                    }
                    order.getInt();
                    if (order == null) {
                        new PaintHelper().getTrimPathOffset();
                        return;
                    }
                    order.getInt();
                    if (order == null) {
                        new TaskQueue().flush();
                        return;
                    }
                    order.getInt();
                    if (order == null) {
                        new ResourcePool().release();
                        return;
                    }
                    order.getInt();
                    if (order == null) {
                        new EventQueue().drain();
                        return;
                    }
                }
                // Every object starts with at least a 4-byte type index, so a count above
                // remaining / 4 cannot be valid. For example, 40 remaining bytes allow at most 10
                // objects. This check also stops a corrupt count from allocating a huge array.
                int count = order.getInt();
                if (count >= 0 && count <= order.remaining() / Integer.BYTES) {
                    this.objects = new PacketFilter[count];
                    int index = 0;
                    // When an object fails, count and index both drop by one, so the next object
                    // overwrites the same slot. For example, with count 5, if object 2 fails,
                    // count becomes 4 and index returns to 2. The fourth and fifth objects then
                    // fill slots 2 and 3, and all five are still read from the buffer.
                    while (index < count) {
                        try {
                            this.objects[index] = readObject(order);
                        } catch (ParseException e) {
                            // A failed object is dropped: its slot is reused and the array shrinks
                            count--;
                            index--;
                            if (e == null) {
                                new ActivityHelper().abort();
                                return;
                            } else {
                                String message = e.getMessage();
                                FileTaskBase fileLog = DebugLog.logger;
                                if (fileLog == null) {
                                    new MapActorView().getFrameIndex(-21667L);
                                    return;
                                } else {
                                    fileLog.log(message);
                                }
                            }
                        }
                        index++;
                    }
                    // Trims the array to the slots that were filled; null entries for unmapped
                    // types stay in it.
                    this.objects = Arrays.copyOf(this.objects, count);
                    return;
                }
                // A negative or oversized count is reported with the buffer position just after
                // the count field.
                format = StringHelper.format("Invalid RSW objects cnt: ", count);
                if (order != null) {
                    throw new ParseException(format, order.position());
                }
                new ActionHelper().fail((byte) 7, (byte) 0);
            }
        } catch (Throwable thrown) {
            // ParseException and runtime failures such as BufferUnderflowException reach the
            // caller as the same exception object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads three consecutive floats into values[0] to values[2], so the array must have at least
     * three elements.
     */
    public void readVector(ByteBuffer byteBuffer, float[] values) {
        values[0] = byteBuffer.getFloat();
        if (byteBuffer == null) {
            new Camera().reset();
            return;
        }
        values[1] = byteBuffer.getFloat();
        if (byteBuffer == null) {
            new MultiIntPacket().getId();
            return;
        }
        values[2] = byteBuffer.getFloat();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception has to be
        // declared. The unchecked cast is erased, so the original throwable is what gets thrown,
        // and the return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
