package unnamed;

import java.util.Objects;

public final class SlidingWindow {
        public final int size;
        public final byte[] buffer;
        public int available = 0;
        public int writePos = 0;   // Current write position
        public int total = 0;      // Highest filled position
        public int mark = 0;       // Write limit for a copy
        public int remaining = 0;  // Length the last copy left undone
        public int lastDistance = 0;

        /**
         * Keeps only the last size bytes of data; e.g. size 4 with 6 data bytes copies bytes 2 to
         * 5.
         */
        public SlidingWindow(int size, byte[] data, StringTable strings) {
            this.size = size; Objects.requireNonNull(strings); this.buffer = new byte[size];
            if(data!=null) {
                int start = Math.min(data.length, size);
                total = writePos = available = start;
                System.arraycopy(data, data.length - start, buffer, 0, start);
            }            
        }

        // Repeats bytes from dist + 1 back, up to mark
        public void copy(int dist, int len) throws OutOfRangeException {
            // dist must lie inside the filled part: 0 <= dist < total.
            if (dist < 0 || dist >= total) throw new OutOfRangeException();
            // e.g. mark 10, writePos 7, len 5 copies 3 bytes and leaves 2.
            int go = Math.min(mark - writePos, len);
            remaining = len - go; lastDistance = dist;
            int src = writePos - dist - 1;
            // A distance reaching before the start wraps to the end; e.g. size 8, writePos 2, dist
            // 3 starts at 6.
            if(dist >=writePos) src +=size;
            // Copying byte by byte lets source overlap destination, so dist 0 repeats the last
            // byte.
            do {
                buffer[writePos++] = buffer[src++];
                if(src==size) src = 0;
            } while(--go > 0);
            if(total < writePos) total = writePos;
        }
    }
