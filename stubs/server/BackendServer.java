/*
 * Stand-in for the app's backend server (the real one is not part of this code). It runs with the
 * JDK alone on a loopback port:
 *
 *     java stubs/server/BackendServer.java [port] [data file] [files folder]
 *
 * (defaults 8686, stubs/server/data.properties, stubs/server/files). It answers the app's form
 * POSTs with {"status":1,"msg":...,"data":...}, status 0 and a message for a refusal, from the data
 * file (accounts with passwords, the four login switches, addresses refused registration), which it
 * reads again on every request. Users and their ids live while it runs; each login gives a new
 * token. Under /files/ it serves the files of the folder, honouring Range. It writes HTTP itself, so
 * header names keep the case that Aria looks for.
 */

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    private final Path dataFile;
    private final Path files;
    private final Map<String, Integer> userIds = new ConcurrentHashMap<>();

    private BackendServer(Path dataFile, Path files) {
        this.dataFile = dataFile;
        this.files = files;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        BackendServer backend = new BackendServer(Path.of(args.length > 1 ? args[1] : "stubs/server/data.properties"),
                Path.of(args.length > 2 ? args[2] : "stubs/server/files").toAbsolutePath().normalize());
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("BackendServer: http://127.0.0.1:" + port + "/");
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> backend.serve(socket)).start();
            }
        }
    }

    /**
     * One request a connection: the request line, the headers, the body of Content-Length bytes.
     */
    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String path = URI.create(requestLine[1]).getPath();
            OutputStream out = socket.getOutputStream();
            if (path.startsWith("/files/")) {
                serveFile(out, files.resolve(path.substring("/files/".length())).normalize(), headers.get("range"));
            } else {
                byte[] json = answer(path, new String(body, StandardCharsets.UTF_8), socket.getInetAddress().getHostAddress()).getBytes(StandardCharsets.UTF_8);
                respond(out, "200 OK", "Content-Type: application/json; charset=utf-8\r\n", json, 0, json.length);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("BackendServer: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static void respond(OutputStream out, String status, String headers, byte[] body, int from, int length) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "Content-Length: " + length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        if (body != null) out.write(body, from, length);
        out.flush();
    }

    private String answer(String path, String formBody, String callerAddress) throws IOException {
        Properties data = new Properties();
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data.load(reader);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : formBody.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        switch (path) {
            case "/user/account_login": {
                String password = data.getProperty("account." + form.get("account"));
                return password != null && password.equals(form.get("password")) ? user(form.get("account")) : refuse("账号或密码错误");
            }
            case "/user/third_login": {
                // The user of login_type with its openid, or else its code or token. A Yidun ("yd")
                // token is the phone number, whose account it is.
                String type = form.get("login_type");
                String key = form.getOrDefault("openid", form.getOrDefault("code", form.get("token")));
                return type == null || key == null ? refuse("登录信息不完整") : user("yd".equals(type) ? key : type + "_" + key);
            }
            case "/user/is_ban":
                return Arrays.asList(data.getProperty("ban", "").split(",")).contains(callerAddress) ? refuse("当前IP已被禁止注册") : success("null");
            case "/user/third_login_type":
                return success(String.format("{\"qq\":%s,\"wx\":%s,\"dy\":%s,\"ks\":%s}", flag(data, "qq"), flag(data, "wx"), flag(data, "dy"), flag(data, "ks")));
            default:
                return refuse("没有这个接口：" + path);
        }
    }

    private String user(String account) {
        int id = userIds.computeIfAbsent(account, a -> userIds.size() + 1);
        return success(String.format("{\"token\":%s,\"user_id\":\"%d\",\"account\":%s}", quote(UUID.randomUUID().toString()), id, quote(account)));
    }

    private static String flag(Properties data, String key) {
        return "1".equals(data.getProperty(key)) ? "1" : "0";
    }

    private static String success(String data) {
        return "{\"status\":1,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String refuse(String msg) {
        return "{\"status\":0,\"msg\":" + quote(msg) + ",\"data\":null}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * The whole file, or with "Range: bytes=from-[to]" that part of it (206).
     */
    private void serveFile(OutputStream out, Path file, String range) throws IOException {
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            respond(out, "404 Not Found", "", null, 0, 0);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        int from = 0;
        int to = bytes.length - 1;
        String status = "200 OK";
        String headers = "Accept-Ranges: bytes\r\nContent-Type: application/octet-stream\r\n";
        if (range != null && range.startsWith("bytes=")) {
            String[] fromTo = range.substring("bytes=".length()).split("-", 2);
            from = Integer.parseInt(fromTo[0].trim());
            if (!fromTo[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(fromTo[1].trim()));
            status = "206 Partial Content";
            headers += "Content-Range: bytes " + from + "-" + to + "/" + bytes.length + "\r\n";
        }
        respond(out, status, headers, bytes, from, to - from + 1);
    }
}
