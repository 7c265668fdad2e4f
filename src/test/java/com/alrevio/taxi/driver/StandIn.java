package com.alrevio.taxi.driver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the MQTT broker and the stand-in backend (stubs/server) once, each as its own process,
 * and talks to the backend's admin paths. Each test calls start(), which resets a running backend,
 * so it begins from the server's data file.
 */
public final class StandIn {
    private StandIn() {
    }

    public static synchronized void start() throws Exception {
        if (!listening(1883)) {
            startBroker();
        }
        if (listening(443)) {
            admin("POST", "/_admin/reset", null);
            return;
        }
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "server.StandInServer")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.contains("stand-in server ready")) {
            System.out.println(line);
        }
        Thread drain = new Thread(() -> out.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
    }

    /** The MQTT broker the app and the stand-in meet at: Debian's mosquitto on 127.0.0.1:1883. */
    private static void startBroker() throws Exception {
        File conf = new File("target/mosquitto.conf");
        Files.write(conf.toPath(), "listener 1883 127.0.0.1\nallow_anonymous true\n".getBytes(StandardCharsets.UTF_8));
        Process broker = new ProcessBuilder("mosquitto", "-c", conf.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File("target/mosquitto.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        for (int i = 0; i < 100 && !listening(1883); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Calls an admin path of the stand-in over plain HTTP (any method) and returns the body; throws UncheckedIOException on an
     * HTTP error or a failed call, IllegalStateException when interrupted.
     */
    public static String admin(String method, String path, String json) {
        java.net.http.HttpRequest request = java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://api.driver.example" + path))
                .method(method, json == null ? java.net.http.HttpRequest.BodyPublishers.noBody()
                        : java.net.http.HttpRequest.BodyPublishers.ofString(json)).build();
        java.net.http.HttpResponse<String> response;
        try {
            response = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (response.statusCode() >= 400) throw new UncheckedIOException(new IOException("HTTP " + response.statusCode() + " " + response.body()));
        return response.body();
    }
}
