// Part of the stand-in for the app's backend (not available): publishes what the real backend
// pushes to the app over MQTT, to the broker the app uses (a real one: mosquitto on
// 127.0.0.1:1883, system property server.mqtt). Connects on first use.
package server;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public final class Push {
    private static MqttClient client;

    private Push() {
    }

    /** Publishes the text (usually JSON) to the topic, at least once. */
    public static synchronized void publish(String topic, String text) {
        try {
            if (client == null || !client.isConnected()) {
                client = new MqttClient(System.getProperty("server.mqtt", "tcp://127.0.0.1:1883"),
                        "stand-in-server", new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                client.connect(options);
            }
            client.publish(topic, text.getBytes(java.nio.charset.StandardCharsets.UTF_8), 1, false);
        } catch (MqttException e) {
            throw new IllegalStateException("MQTT broker not reachable: " + e.getMessage(), e);
        }
    }
}
