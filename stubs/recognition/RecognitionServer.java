// Stand-in for the photo recognition service (none can be reached here): a small HTTP server on
// this machine. POST /recognize?mode=<mode> with the photo as the body answers a JSON array of
// results computed from what it is sent: the mode as root, and words from the photo's colour and
// size; the second result has no baike info.
// Start: java stubs/recognition/RecognitionServer.java [port]
// (the default port is the one of the app's recognition_url setting)
package recognition;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class RecognitionServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        start(port);
        System.out.println("recognition stand-in on http://127.0.0.1:" + port + "/recognize");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/recognize", RecognitionServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String mode = query != null && query.startsWith("mode=")
                ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
        byte[] photo = exchange.getRequestBody().readAllBytes();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
        String size = image == null ? photo.length + " 字节" : image.getWidth() + "×" + image.getHeight() + " 像素";
        String json = "[" + result(colour(image) + mode, mode, "照片 " + size)
                + "," + result(photo.length + " 字节的照片", mode, null) + "]";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The name of the strongest channel of the photo's average colour. */
    private static String colour(BufferedImage image) {
        if (image == null) {
            return "未知颜色的";
        }
        long red = 0, green = 0, blue = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xff;
                green += (rgb >> 8) & 0xff;
                blue += rgb & 0xff;
            }
        }
        return green >= red && green >= blue ? "绿色" : red >= blue ? "红色" : "蓝色";
    }

    private static String result(String keyword, String root, String baikeInfo) {
        return "{\"keyword\":" + quote(keyword) + ",\"root\":" + quote(root)
                + (baikeInfo == null ? "" : ",\"baikeInfo\":" + quote(baikeInfo)) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
