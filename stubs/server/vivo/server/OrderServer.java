/*
 * Stand-in for vivo's order server, which no machine here reaches; a test starts it on 127.0.0.1.
 * It checks that the order form holds every field the app sends, not the signature: billing is not
 * rebuilt.
 */
package vivo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves form bodies at /vcoin/trade on a free local port, stores each parsed form in lastOrder,
 * and answers HTTP 200 with a JSON respCode of 200 and a counting order number, or 400 naming the
 * first empty required field.
 */
public class OrderServer implements HttpHandler {

    private static final String[] REQUIRED = {"appId", "cpId", "cpOrderNumber", "orderAmount", "orderTime",
            "notifyUrl", "productName", "productDesc", "signature"};

    private final HttpServer server;
    private final AtomicInteger orders = new AtomicInteger();
    /** The form of the last order received. */
    public volatile Map<String, String> lastOrder;

    public OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vcoin/trade", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/vcoin/trade";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        lastOrder = form;
        String json = "{\"respCode\":\"200\",\"respMsg\":\"ok\",\"orderNumber\":\"SO" + orders.incrementAndGet() + "\"}";
        for (String field : REQUIRED) {
            String value = form.get(field);
            if (value == null || value.isEmpty()) {
                json = "{\"respCode\":\"400\",\"respMsg\":\"missing " + field + "\"}";
                break;
            }
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
