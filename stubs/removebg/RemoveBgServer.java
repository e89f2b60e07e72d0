// Stands in for the remove-background web service that ApiService calls (the vendor's server is not
// available): a small local HTTP server that answers POST /remove-bg.
package removebg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Answers a multipart upload whose file part is an image with that image as a PNG in which every
 * pixel close to the top-left corner's colour is transparent. A request without the right x-api-key
 * header gets 403, one without a readable image 400.
 * Run: java -cp target/classes removebg.RemoveBgServer [port] [api key]; the defaults are the
 * BASE_URL port and the TOKEN of res/xml/remote_config_defaults.xml.
 */
public final class RemoveBgServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_API_KEY = "placeholder-token";
    /** Largest difference of any colour channel from the corner colour that still counts as background. */
    private static final int TOLERANCE = 48;

    private final HttpServer server;
    private final String apiKey;

    public RemoveBgServer(int port, String apiKey) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/remove-bg", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!apiKey.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
                reply(exchange, 403, "Invalid API key");
                return;
            }
            byte[] upload = filePart(exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            BufferedImage image = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
            if (image == null) {
                reply(exchange, 400, "No image in the request");
                return;
            }
            byte[] png = removeBackground(image);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int code, String message) throws IOException {
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] removeBackground(BufferedImage image) throws IOException {
        int width = image.getWidth(), height = image.getHeight();
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int corner = image.getRGB(0, 0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                out.setRGB(x, y, isClose(argb, corner) ? 0 : argb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }

    private static boolean isClose(int a, int b) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)) > TOLERANCE) return false;
        }
        return true;
    }

    /** The body of the first part of a multipart/form-data request that carries a file name. */
    static byte[] filePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF; skipping two bytes lets one search find them all.
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) return null;
            int next = indexOf(body, delimiter, headersEnd + headerEnd.length);
            if (next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) return Arrays.copyOfRange(body, headersEnd + headerEnd.length, next);
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String key = args.length > 1 ? args[1] : DEFAULT_API_KEY;
        new RemoveBgServer(port, key).start();
        System.out.println("remove-bg server listening on http://127.0.0.1:" + port + "/");
    }
}
