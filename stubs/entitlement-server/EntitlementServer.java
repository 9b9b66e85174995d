package entitlementserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the entitlement server, the outside sign-in service the app's EntitlementService
 * talks to (setting Entitlement/ServerUrl); it is not part of the project.
 *
 * Request: POST to / with a form body (application/x-www-form-urlencoded, UTF-8) userName=...&password=...
 * Answer: 200, application/xml: {@code <signInResult><token>...</token></signInResult>} with a fresh
 * random token when the users file lists that user with that password, else
 * {@code <signInResult><error>...</error></signInResult>}.
 *
 * Run: java stubs/entitlement-server/EntitlementServer.java stubs/entitlement-server/users.txt [port]
 * (users file: one name:password a line; port 8421 by default; listens on localhost only).
 */
public class EntitlementServer {

    public static void main(String[] args) throws IOException {
        final int port = args.length > 1 ? Integer.parseInt(args[1]) : 8421;
        start(port, Path.of(args[0]));
        System.out.println("Entitlement server stand-in on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port, Path usersFile) throws IOException {
        final Map<String, String> users = new HashMap<>();
        for (String line : Files.readAllLines(usersFile, UTF_8)) {
            final int colon = line.indexOf(':');
            if (colon > 0) {
                users.put(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        final SecureRandom random = new SecureRandom();
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            final Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                final String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    form.put(URLDecoder.decode(nameValue[0], UTF_8), URLDecoder.decode(nameValue[1], UTF_8));
                }
            }
            final String password = users.get(form.get("userName"));
            final String result;
            if ("POST".equals(exchange.getRequestMethod()) && password != null && password.equals(form.get("password"))) {
                final byte[] token = new byte[16];
                random.nextBytes(token);
                result = "<token>" + HexFormat.of().formatHex(token) + "</token>";
            } else {
                result = "<error>Unknown user name or wrong password</error>";
            }
            final byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><signInResult>" + result + "</signInResult>").getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
