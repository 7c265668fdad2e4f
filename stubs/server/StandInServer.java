// Stand-in for the app's backend (not available): serves the endpoints the app calls on
// 127.0.0.1, HTTPS on 443 (key store from system property server.keystore, password changeit)
// and HTTP on 80, every host name mapped there by stubs/hosts. Runs as its own process; prints
// "stand-in server ready" once both listeners are up and exits when stdin closes or on SIGTERM.
package server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        State state = new State();
        Router router = new Router(state);
        // Each area registers its own routes.
        AccountRoutes.register(router, state);
        AdRoutes.register(router, state);
        AdminRoutes.register(router, state);
        RewardRoutes.register(router, state);
        ProfileRoutes.register(router, state);
        RideHistoryRoutes.register(router, state);
        WalletRoutes.register(router, state);
        AutoRoutes.register(router, state);
        MemberRoutes.register(router, state);
        PageRoutes.register(router, state);
        RideRoutes.register(router, state);
        PayRoutes.register(router, state);
        CallRoutes.register(router, state);
        DutyRoutes.register(router, state);
        LocateRoutes.register(router, state);
        HomeRoutes.register(router, state);

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", router);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            https.stop(0);
            http.stop(0);
        }));
        System.out.println("stand-in server ready");

        while (System.in.read() != -1) {
            // runs until stdin closes
        }
        System.exit(0);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore", "target/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
