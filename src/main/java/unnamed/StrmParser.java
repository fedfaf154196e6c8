/*
 * Parses an STRM stream into flat arrays of four-corner shapes, grouped by frame. After it checks
 * the magic and the version, it reads the header and one StrmChannel for each layer beyond the
 * first. It then runs two passes over the channels. The first merges every channel's names into
 * one shared list and counts the shapes that all frames will emit, so each output array is
 * allocated once at its exact size. The second replays the entries frame by frame, adds delta
 * entries onto key entries, and writes each emitted shape's name index, character, colour and
 * corners.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class StrmParser {
   public String[] effectNames;
   /**
    * Holds one value per shape: the shape's position in the shared name list.
    */
   public int[] textureIndices;
   /**
    * Holds eight floats per shape, four x,y corner pairs after rotation and offset.
    */
   public float[] scales;
   /**
    * Holds eight floats per shape, corner pairs built from the entry's base and delta spans.
    */
   public float[] frameData;
   /**
    * Holds four floats per shape: red, green, blue and alpha.
    */
   public float[] rectData;
   public char[] chars;
   /**
    * Entries f and f+1 bound the shapes of frame f. The length is frameCount + 2 so that the last
    * frame also has an end.
    */
   public int[] frameStarts;
   public int version;
   public int reserved;
   /**
    * Frames run from 0 to frameCount inclusive.
    */
   public int frameCount;
   /**
    * First holds the counted total, then is reset and reused as the write position.
    */
   public int effectCount;

   public StrmParser(ByteBuffer buffer) throws IOException {
      // A wrong magic throws IOException, while a wrong version throws RuntimeException.
      String magic = StringTable.readString(buffer, 4, 2);
      if (!magic.equals("STRM")) {
         throw new IOException("Invalid file magic");
      } else {
         this.version = buffer.getInt();
         if (this.version != 148) {
            throw new RuntimeException(StringHelper.create("Invalid file version: ").append(this.version).toString());
         } else {
            this.reserved = buffer.getInt();
            this.frameCount = buffer.getInt();
            int layerCount = buffer.getInt();
            buffer.get(new byte[24]);
            // A header count of 4 parses 3 channels. A count of 0 gives a negative size and throws
            // NegativeArraySizeException.
            int channelCount = layerCount - 1;
            StrmChannel[] channels = new StrmChannel[channelCount];

            for(int i = 0; i < channelCount; ++i) {
               channels[i] = new StrmChannel(this, buffer);
            }

            ArrayList nameList = new ArrayList();
            this.effectCount = 0;
            Integer nextNameId = 0;
            boolean pendingDelta = false;
            int frame = 0;

            for(int channelIndex = 0; channelIndex < channelCount; ++channelIndex) {
               StrmChannel channel = channels[channelIndex];

               // map the channel's own names to indices into the shared name list
               for(int nameIndex = 0; nameIndex < channel.names.length; ++nameIndex) {
                  // indexOf compares with equals, so names shared across channels get one id:
                  // channels [a,b] and [b,c] map to [0,1] and [1,2].
                  channel.nameIndices[nameIndex] = nameList.indexOf(channel.names[nameIndex]);
                  if (channel.nameIndices[nameIndex] < 0) {
                     channel.nameIndices[nameIndex] = nextNameId++;
                     nameList.add(channel.names[nameIndex]);
                  }
               }

               // Only nameIndices is read after this point.
               channel.names = null;
               StrmEntry[] entries = channel.entries;
               int entryTotal = entries.length;
               // Counting starts over for each channel.
               pendingDelta = false;
               frame = 0;

               // A key entry counts once at its own frame. An active delta counts once for every
               // frame until the next key. Key 0, delta 2, key 5 gives frames 0, 2, 3, 4 and 5, so
               // 1 + (5 - 2) + 1 = 5.
               for(int entryIndex = 0; entryIndex < entryTotal; ++entryIndex) {
                  StrmEntry entry = entries[entryIndex];
                  if (entry.type == 0) {
                     if (pendingDelta) {
                        this.effectCount += entry.frame - frame;
                     }

                     ++this.effectCount;
                     frame = entry.frame + 1;
                     pendingDelta = false;
                  } else {
                     if (frame < entry.frame) {
                        frame = entry.frame;
                     }

                     pendingDelta = true;
                  }
               }

               // A delta still active at the end runs through frameCount, so with frame 7 and
               // frameCount 9 it adds 3.
               if (pendingDelta && frame <= this.frameCount) {
                  this.effectCount += this.frameCount + 1 - frame;
               }
            }

            // These are the exact sizes only if the replay below emits what was counted.
            this.scales = new float[this.effectCount * 8];
            this.frameData = new float[this.effectCount * 8];
            this.rectData = new float[this.effectCount * 4];
            this.chars = new char[this.effectCount];
            this.textureIndices = new int[this.effectCount];
            this.frameStarts = new int[this.frameCount + 2];
            this.effectCount = 0;
            this.frameStarts[0] = 0;

            for(frame = 0; frame <= this.frameCount; ++frame) {
               for(int channelIndex = 0; channelIndex < channelCount; ++channelIndex) {
                  StrmChannel channel = channels[channelIndex];
                  // A channel whose key frame lies ahead emits nothing and does not advance.
                  if (channel.keyEntry.frame <= frame) {
                     // advance to the last entry that starts at or before this frame
                     while(channel.entryIndex < channel.entries.length - 1 && channel.entries[channel.entryIndex + 1].frame <= frame) {
                        ++channel.entryIndex;
                        // A non-zero type becomes the active delta. A key entry replaces the key
                        // and ends the delta.
                        if (channel.entries[channel.entryIndex].type != 0) {
                           channel.activeEntry = channel.entries[channel.entryIndex];
                        } else {
                           channel.keyEntry = channel.entries[channel.entryIndex];
                           channel.activeEntry = null;
                        }
                     }

                     if (channel.activeEntry != null) {
                        StrmEntry key = channel.keyEntry;
                        StrmEntry delta = channel.activeEntry;
                        int nameCount = channel.nameIndices.length;
                        // The delta is added into the key entry itself on every frame, so after n
                        // frames the key has moved by n times the delta.
                        key.offsetX += delta.offsetX;
                        key.offsetY += delta.offsetY;
                        key.xBase += delta.xBase;
                        key.yBase += delta.yBase;
                        key.xDelta += delta.xDelta;
                        key.yDelta += delta.yDelta;
                        key.extraA += delta.extraA;
                        key.extraB += delta.extraB;
                        key.extraC += delta.extraC;
                        key.extraD += delta.extraD;

                        for(int corner = 0; corner < 4; ++corner) {
                           key.xs[corner] += delta.xs[corner];
                           key.ys[corner] += delta.ys[corner];
                        }

                        key.red += delta.red;
                        key.green += delta.green;
                        key.blue += delta.blue;
                        key.alpha += delta.alpha;
                        key.angle += delta.angle;
                        // Mode 1 adds freely, 2 clamps at the last name, and 3 wraps with a
                        // modulo.
                        switch(delta.mode) {
                        case 1:
                           key.position += delta.step;
                           break;
                        case 2:
                           key.position += delta.step;
                           key.position = key.position >= (float)nameCount ? (float)(nameCount - 1) : key.position;
                           break;
                        case 3:
                           key.position += delta.step;
                           key.position %= (float)nameCount;
                           break;
                        case 4:
                           // step backwards, wrapping around below zero
                           for(key.position -= delta.step; key.position < 0.0F; key.position += (float)nameCount) {
                           }
                        }
                     } else if (channel.keyEntry.frame < frame) {
                        // With no delta, a key whose frame has passed emits nothing further.
                        continue;
                     }

                     StrmEntry entry = channel.keyEntry;
                     // The modulo keeps mode 1 in range: position 5.7 with 3 names picks 5 % 3 =
                     // 2.
                     int nameId = channel.nameIndices[(int)entry.position % channel.nameIndices.length];
                     int slot = this.effectCount++;
                     this.textureIndices[slot] = nameId;
                     // The high part is shifted four bits, so charHigh 3 and charLow 5 give 53.
                     this.chars[slot] = (char)((entry.charHigh << 4) + entry.charLow);
                     // Shape 3 uses rectData 12 to 15 and corner floats 24 to 31.
                     slot <<= 2;
                     int vertexBase = slot << 1;
                     // colour channels scaled from 0..255 to 0..1
                     this.rectData[slot + 0] = entry.red * 0.003921569F;
                     this.rectData[slot + 1] = entry.green * 0.003921569F;
                     this.rectData[slot + 2] = entry.blue * 0.003921569F;
                     this.rectData[slot + 3] = entry.alpha * 0.003921569F;
                     // The second corner always takes the smaller of xs[0] and xs[1]. When they
                     // are swapped, the xBase/xDelta span is mirrored to match.
                     if (entry.xs[0] >= entry.xs[1]) {
                        this.scales[vertexBase + 2] = entry.xs[1];
                        this.scales[vertexBase + 6] = entry.xs[0];
                        this.scales[vertexBase + 0] = entry.xs[2];
                        this.scales[vertexBase + 4] = entry.xs[3];
                        this.frameData[vertexBase + 2] = entry.xDelta + entry.xBase;
                        this.frameData[vertexBase + 6] = entry.xBase;
                        this.frameData[vertexBase + 0] = this.frameData[vertexBase + 2];
                        this.frameData[vertexBase + 4] = entry.xBase;
                     } else {
                        this.scales[vertexBase + 2] = entry.xs[0];
                        this.scales[vertexBase + 6] = entry.xs[1];
                        this.scales[vertexBase + 0] = entry.xs[3];
                        this.scales[vertexBase + 4] = entry.xs[2];
                        this.frameData[vertexBase + 2] = entry.xBase;
                        this.frameData[vertexBase + 6] = entry.xDelta + entry.xBase;
                        this.frameData[vertexBase + 0] = this.frameData[vertexBase + 2];
                        this.frameData[vertexBase + 4] = this.frameData[vertexBase + 6];
                     }

                     // The same swap applies vertically: ys[1] and ys[2] are ordered and the
                     // yBase/yDelta span is mirrored with them.
                     if (entry.ys[1] >= entry.ys[2]) {
                        this.scales[vertexBase + 7] = entry.ys[2];
                        this.scales[vertexBase + 5] = entry.ys[1];
                        this.scales[vertexBase + 3] = entry.ys[3];
                        this.scales[vertexBase + 1] = entry.ys[0];
                        this.frameData[vertexBase + 7] = entry.yDelta + entry.yBase;
                        this.frameData[vertexBase + 5] = entry.yBase;
                        this.frameData[vertexBase + 3] = this.frameData[vertexBase + 7];
                        this.frameData[vertexBase + 1] = entry.yBase;
                     } else {
                        this.scales[vertexBase + 7] = entry.ys[1];
                        this.scales[vertexBase + 5] = entry.ys[2];
                        this.scales[vertexBase + 3] = entry.ys[0];
                        this.scales[vertexBase + 1] = entry.ys[3];
                        this.frameData[vertexBase + 7] = entry.yBase;
                        this.frameData[vertexBase + 5] = entry.yDelta + entry.yBase;
                        this.frameData[vertexBase + 3] = this.frameData[vertexBase + 7];
                        this.frameData[vertexBase + 1] = this.frameData[vertexBase + 5];
                     }

                     // angle is stored in 1/1024 turns
                     float sin = (float)Math.sin(entry.angle * 0.0061359233F);
                     float cos = (float)Math.cos(entry.angle * 0.0061359233F);

                     // Each corner is rotated about the origin, then shifted by the entry offset
                     // minus 320 on both axes.
                     for(int k = 0; k < 8; k += 2) {
                        float x = this.scales[vertexBase + k + 0];
                        float y = this.scales[vertexBase + k + 1];
                        this.scales[vertexBase + k + 0] = x * cos - y * sin + entry.offsetX - 320.0F;
                        this.scales[vertexBase + k + 1] = y * cos + x * sin + entry.offsetY - 320.0F;
                     }
                  }
               }

               // Written after every channel for this frame, so it also closes the range for the
               // next frame.
               this.frameStarts[frame + 1] = this.effectCount;
            }

            // The effectNames array is indexed by the values stored in textureIndices.
            this.effectNames = (String[])nameList.toArray(new String[nameList.size()]);
         }
      }
   }
}
