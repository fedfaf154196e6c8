/*
 * A plain stand-in for the game's patch and file server, for runs and tests: a folder served over
 * HTTP on localhost with the JDK's HttpServer (see PatchServer).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A plain stand-in for the patch/file server of the client data: the files of one folder served
 * over HTTP on 127.0.0.1 (GET and HEAD, with Content-Length and Last-Modified; 404 for anything
 * else). Settings (system properties): {@code standin.patchRoot} (the folder), {@code
 * standin.patchPort} (0 = a free port; the port in use is in {@link #port} after start()).
 */
public class PatchServer {
    public final File root;
    public int port;
    public HttpServer server;

    public PatchServer(File root, int port) {
        this.root = root;
        this.port = port;
    }

    /** From the settings {@code standin.patchRoot} and {@code standin.patchPort}. */
    public static PatchServer fromSettings() {
        return new PatchServer(new File(System.getProperty("standin.patchRoot", "patch")),
                Integer.getInteger("standin.patchPort", 0));
    }

    public PatchServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        port = server.getAddress().getPort();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The address of a file under the root. */
    public String url(String name) {
        return "http://127.0.0.1:" + port + "/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
        File file = new File(root, path);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (path.contains("..") || !file.isFile() || !(head || "GET".equals(exchange.getRequestMethod()))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Last-Modified", format.format(new Date(file.lastModified())));
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        PatchServer server = fromSettings().start();
        System.out.println("Patch server on " + server.url(""));
    }
}
