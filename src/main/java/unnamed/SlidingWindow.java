package unnamed;

import java.util.Objects;

public final class SlidingWindow {
        public final int bufSize;
        public final byte[] buf;
        public int available = 0;
        public int pos = 0;   // Current write position
        public int full = 0;      // Highest filled position
        public int limit = 0;       // Write limit for a copy
        public int pending = 0;  // Length the last copy left undone
        public int start = 0;

        /**
         * Keeps only the last size bytes of data; e.g. size 4 with 6 data bytes copies bytes 2 to
         * 5.
         */
        public SlidingWindow(int bufSize, byte[] data, StringTable strings) {
            this.bufSize = bufSize; Objects.requireNonNull(strings); this.buf = new byte[bufSize];
            if(data!=null) {
                int start = Math.min(data.length, bufSize);
                full = pos = available = start;
                System.arraycopy(data, data.length - start, buf, 0, start);
            }            
        }

        // Repeats bytes from dist + 1 back, up to limit
        public void copy(int dist, int len) throws OutOfRangeException {
            // dist must lie inside the filled part: 0 <= dist < full.
            if (dist < 0 || dist >= full) throw new OutOfRangeException();
            // e.g. limit 10, pos 7, len 5 copies 3 bytes and leaves 2.
            int go = Math.min(limit - pos, len);
            pending = len - go; start = dist;
            int src = pos - dist - 1;
            // A distance reaching before the start wraps to the end; e.g. size 8, pos 2, dist
            // 3 starts at 6.
            if(dist >=pos) src +=bufSize;
            // Copying byte by byte lets source overlap destination, so dist 0 repeats the last
            // byte.
            do {
                buf[pos++] = buf[src++];
                if(src==bufSize) src = 0;
            } while(--go > 0);
            if(full < pos) full = pos;
        }
    }
