package com.dallavan.ro;

/**
 * The receive side of the packet path: puts a packet together from the bytes held back from the
 * last read and the bytes just received. With nothing received it hands back an empty packet.
 */
public final class natives {
    private natives() {
    }

    /**
     * Joins pending (may be null) with length bytes of received from offset (length -1: all of
     * them) into out when it has just that size, else into a new array, and returns the packet bytes.
     */
    public static byte[] procpacketrecv(byte[] received, int length, byte[] pending, byte[] out, int offset) {
        int pendingLength = pending == null ? 0 : pending.length;
        int receivedLength = 0;
        if (received != null) {
            receivedLength = length < 0 ? received.length - offset : Math.min(length, received.length - offset);
        }
        int total = pendingLength + receivedLength;
        byte[] packet = out != null && out.length == total ? out : new byte[total];
        if (pendingLength > 0) {
            System.arraycopy(pending, 0, packet, 0, pendingLength);
        }
        if (receivedLength > 0) {
            System.arraycopy(received, offset, packet, pendingLength, receivedLength);
        }
        return packet;
    }
}
