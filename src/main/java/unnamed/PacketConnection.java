package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The connection to a game server (login, char or map) or to the master server. A reader thread
 * frames the incoming stream - [u16 id][u16 length, variable packets only][body], little-endian -
 * finding each packet's length from its handler's dry run, and queues the packets; update() hands
 * them to their handlers on the UI thread. Packets given to send() are written by a writer thread
 * in the same framing.
 */
public class PacketConnection extends GameConnection {

    public static final int CONNECT_TIMEOUT = 10000;

    public Session session = new Session();
    /** Tears the connection down when an update fails. */
    public PacketConnection manager = this;
    /** The handler table; it also places the fields of the shuffled outgoing packets. */
    public PacketHandlerTable encoder;
    public PacketHandlerTable packetWriter;
    public LoginStage state;
    public int sessionId;

    // Time sync (0x7F): local time = server tick + offset.
    public long pingSentAt;
    public long latency;
    public long offset;
    public long nowNanos;
    public long baseNanos;

    // Map-load flags: dirty on map enter, busy while the map loads, ready once its screen is built.
    public boolean dirty;
    public boolean busy;
    public boolean ready;

    /** Reply of the master server to the data file list request. */
    public Packet fileListPacket;

    public String host;
    public int port;
    public ActivityHelper activity;
    public Runnable onConnected;
    public Runnable onFailed;
    public Runnable onDisconnected;

    /** The open link; a new one for every connect, so the threads of an old one end on their own. */
    public Link link;
    public volatile ConnectionException failure;

    public final LinkedBlockingQueue<Received> incoming = new LinkedBlockingQueue<>();
    public final ArrayList<ByteSink> pending = new ArrayList<>();
    /** Handler of each packet id with its measured sizes, from the handler table. */
    public final HashMap<Short, StatsEntry> readers = new HashMap<>();

    /** One framed packet waiting for its handler. */
    public static class Received {
        public ChunkReader reader;
        public ByteBuffer body;
        public int count;
        public int size;
    }

    /** One socket with its write queue and its reader and writer threads. */
    public static class Link {
        public final Socket socket = new Socket();
        public final LinkedBlockingQueue<byte[]> outgoing = new LinkedBlockingQueue<>();
        public volatile boolean closed;

        public void close() {
            this.closed = true;
            this.outgoing.add(new byte[0]);
            try {
                this.socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public PacketConnection() {
    }

    /**
     * Opens a TCP connection to host:port for the given stage. onConnected runs once the socket is
     * open, onFailed when it cannot be opened, onDisconnected when an open link ends; all three run
     * on the UI thread.
     */
    public void connect(String host, int port, LoginStage stage, ActivityHelper ui, Runnable onConnected,
                        Runnable onFailed, Runnable onDisconnected) {
        if (this.link != null) {
            this.link.close();
            this.link = null;
        }
        this.host = host;
        this.port = port;
        this.state = stage;
        this.activity = ui;
        this.onConnected = onConnected;
        this.onFailed = onFailed;
        this.onDisconnected = onDisconnected;
        this.busy = false;
        this.ready = false;
        this.failure = null;
        this.incoming.clear();
        if (this.encoder == null) {
            setTable(new PacketHandlerTable());
        }
        this.baseNanos = System.nanoTime();
        this.nowNanos = this.baseNanos;
        final Link l = new Link();
        this.link = l;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                receive(l);
            }
        }, "PacketConnection-" + host + ":" + port);
        reader.setDaemon(true);
        reader.start();
    }

    /** Takes the handler table and measures each handler once to learn the id it reads. */
    public void setTable(PacketHandlerTable table) {
        this.encoder = table;
        this.packetWriter = table;
        this.readers.clear();
        for (int i = 0; i < table.size(); i++) {
            ChunkReader reader = table.get(i);
            if (reader == null) continue;
            try {
                StatsEntry stats = ProtocolUtils.readStats(reader, null);
                short id = reader.getPacketId();
                if (id != 0 && !this.readers.containsKey(id)) {
                    this.readers.put(id, stats);
                }
            } catch (RuntimeException e) {
                DebugLog2.log("Handler " + i + " cannot be measured: " + e);
            }
        }
    }

    // The reader thread: opens the socket, starts the writer, then frames packets until the end.
    public void receive(final Link l) {
        Socket s = l.socket;
        try {
            s.connect(new InetSocketAddress(this.host, this.port), CONNECT_TIMEOUT);
            s.setTcpNoDelay(true);
        } catch (IOException e) {
            DebugLog2.log("Failed to connect to " + this.host + ":" + this.port + ": " + e);
            if (l.closed) return;
            l.closed = true;
            this.link = null;
            post(this.onFailed);
            return;
        }
        final OutputStream out;
        DataInputStream in;
        try {
            out = s.getOutputStream();
            in = new DataInputStream(s.getInputStream());
        } catch (IOException e) {
            fail(l, e.toString());
            return;
        }
        Thread writer = new Thread(new Runnable() {
            @Override
            public void run() {
                write(l, out);
            }
        }, "PacketConnection-writer");
        writer.setDaemon(true);
        writer.start();
        post(this.onConnected);
        try {
            byte[] head = new byte[2];
            while (!l.closed) {
                in.readFully(head);
                short id = (short) ((head[0] & 0xFF) | (head[1] & 0xFF) << 8);
                StatsEntry stats = this.readers.get(id);
                if (stats == null) {
                    throw new ConnectionException("Unknown packet 0x" + Integer.toHexString(id & 0xFFFF));
                }
                int fixed = stats.firstSize;
                int element = stats.secondSize;
                int bodyLength = fixed;
                int count = 0;
                if (element > 0) {
                    in.readFully(head);
                    int length = (head[0] & 0xFF) | (head[1] & 0xFF) << 8;
                    bodyLength = length - 4;
                    if (bodyLength < fixed) {
                        throw new ConnectionException("Bad length " + length + " of packet 0x"
                                + Integer.toHexString(id & 0xFFFF));
                    }
                    count = (bodyLength - fixed) / element;
                }
                byte[] body = new byte[bodyLength];
                in.readFully(body);
                Received r = new Received();
                r.reader = stats.reader;
                r.body = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                r.count = count;
                r.size = bodyLength;
                if (l.closed) return;
                this.incoming.add(r);
                post(new UpdateRunnable(this));
            }
        } catch (ConnectionException e) {
            fail(l, e.getMessage());
        } catch (IOException e) {
            fail(l, "Connection to " + this.host + ":" + this.port + " lost: " + e);
        }
    }

    // The writer thread: writes each framed packet in order until the end mark, then closes.
    public void write(Link l, OutputStream out) {
        try {
            while (true) {
                byte[] packet = l.outgoing.take();
                if (packet.length == 0) break;
                out.write(packet);
                out.flush();
            }
        } catch (IOException e) {
            fail(l, "Connection to " + this.host + ":" + this.port + " lost: " + e);
        } catch (InterruptedException e) {
            // closing
        }
        l.close();
    }

    // Ends the link from a thread of the connection: the next update reports it.
    public void fail(Link l, String message) {
        if (l.closed) return;
        if (this.failure == null) {
            this.failure = new ConnectionException(message);
        }
        post(new UpdateRunnable(this));
    }

    public void post(Runnable task) {
        if (task == null) return;
        ActivityHelper ui = this.activity;
        if (ui != null) {
            ui.runOnUiThread(task);
        } else {
            task.run();
        }
    }

    /** Frames the packet and queues it for the writer thread. */
    public void send(ByteSink packet) {
        if (packet == null) return;
        ByteBuffer buf = ByteBuffer.allocate(0x10000).order(ByteOrder.LITTLE_ENDIAN);
        ProtocolUtils.write(packet, buf);
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        Link l = this.link;
        if (l == null || l.closed || bytes.length == 0) return;
        l.outgoing.add(bytes);
    }

    /** Holds a packet until the next update sends it. */
    public void enqueue(ByteSink packet) {
        synchronized (this.pending) {
            this.pending.add(packet);
        }
    }

    /**
     * One step on the UI thread: sends the held packets, then hands every received packet to its
     * handler, unless a map is loading and its screen is not ready yet.
     */
    public void update() throws ConnectionException {
        this.nowNanos = System.nanoTime();
        sendPending();
        ConnectionException e = this.failure;
        if (e != null) {
            this.failure = null;
            throw e;
        }
        if (this.busy) {
            if (!this.ready) return;
            this.busy = false;
        }
        Received r;
        while (!this.busy && (r = this.incoming.poll()) != null) {
            try {
                r.reader.readBody(r.body, r.count, false, r.size);
            } catch (StopSignal stop) {
                // read and deliberately not applied
            } catch (UnhandledPacketException unhandled) {
                DebugLog2.log("Unhandled packet 0x" + Integer.toHexString(r.reader.getPacketId() & 0xFFFF));
            }
        }
    }

    public void sendPending() {
        synchronized (this.pending) {
            for (ByteSink p : this.pending) {
                send(p);
            }
            this.pending.clear();
        }
    }

    /** Holds back the received packets while a map loads (true) or lets them through (false). */
    public void setBusy(boolean busy) {
        this.busy = busy;
        if (busy) {
            this.ready = false;
        } else {
            post(new UpdateRunnable(this));
        }
    }

    /** Writes out what is held and closes the link; its end shows the stored status. */
    public void flush() {
        sendPending();
        Link l = this.link;
        if (l == null) return;
        this.link = null;
        l.closed = true;
        l.outgoing.add(new byte[0]);
        String status = AppContext.statusText;
        AppContext.statusText = null;
        post(status != null ? new DisconnectDialogRunnable2(status) : this.onDisconnected);
    }

    /** Closes the link; packets not yet handled are dropped. */
    public void disconnect() {
        Link l = this.link;
        this.incoming.clear();
        if (l == null) return;
        this.link = null;
        l.outgoing.clear();
        l.close();
        post(this.onDisconnected);
    }

    /** Server tick to local time in milliseconds. */
    public long latency(long serverTick) {
        return serverTick + this.offset;
    }

    public long toLocalTime(int serverTick) {
        return latency(serverTick & 0xFFFFFFFFL);
    }

    /** Asks the server for the emblem of a guild that is not cached yet (0x151). */
    public void requestBitmap(int guildId) {
        send(new OutgoingPacket(guildId, 26));
    }

    /** Asks the server for the emblem shown on a unit's name caption. */
    public void requestIcon(int iconId) {
        requestBitmap(iconId);
    }
}
