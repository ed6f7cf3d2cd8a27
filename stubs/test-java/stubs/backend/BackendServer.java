// Stand-in for the app's API server: answers each path /a/b with the file <data>/a/b.json.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class BackendServer {
    private final int port;
    private final File dataDir;
    private HttpServer server;

    public BackendServer(int port, File dataDir) {
        this.port = port;
        this.dataDir = dataDir;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            while (in.read() != -1) { /* drain the form body */ }
        }
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        File file = new File(dataDir, path + ".json");
        boolean ok = !path.isEmpty() && !path.contains("..") && file.isFile();
        byte[] body = ok ? Files.readAllBytes(file.toPath()) : "{\"code\":404,\"msg\":\"not found\"}".getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(ok ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
