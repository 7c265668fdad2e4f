/*
 * Builds and matches topic strings for the driver app's MQTT traffic, keeps one lazily connected
 * Paho client, and turns each arriving message into an EventBus Message whose what field names the
 * kind of topic. Subscribe and unsubscribe calls go through getMQTT, which reconnects first if
 * needed, and they mirror the subscribed topics into the "mqtt" MMKV store. After an automatic
 * reconnect the callback re-subscribes from that store, because the clean session drops the
 * broker's subscriptions. The nested MacSignature helper computes Base64 HMAC-SHA1 signatures over
 * text or over sorted topic lists.
 */
package com.alrevio.taxi.driver.app.utils;

import android.os.Message;

import com.blankj.utilcode.util.EncodeUtils;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.MqttEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class MqttClientUtil {

    static final String clientId = "GID_AndroidDriver@@@ClientID_" + MMKVUtil.getInstance("account").getLong("driverId") + "_" + UUID.randomUUID().toString().substring(0, 5);
    /**
     * In-memory list of subscribed filters, created on the first subscribe. It can hold
     * duplicates, while the stored copy is a set.
     */
    static ArrayList<String> topicFilters;
    /**
     * The single shared client. getMQTT replaces it whenever it is null or disconnected.
     */
    static MqttClient myMQTTClient;

    /**
     * Each topic builder below wraps an id between fixed segments. For example, MONITOR(42) gives
     * driver/42/monitor/.
     */
    public static String MONITOR(long driverId) {
        return "driver/" + driverId + "/monitor/";
    }

    public static String SUB(long driverId) {
        return "driver/" + driverId + "/designated/";
    }

    public static String SUB_CALL_STATE(long callId) {
        return "calling/designated/" + callId + "/state/";
    }

    public static String SUB_RIDE_STATE(long rideId) {
        return "ride/designated/" + rideId + "/state/";
    }

    public static String REALTIME_CALL_STATE(long callId) {
        return "calling/realtime/" + callId + "/state/";
    }

    public static String RIDE(long rideId) {
        return "ride/" + rideId + "/state/";
    }

    public static String APPOINT_RIDE(long taskId) {
        return "ride/appointment/" + taskId + "/state/";
    }

    public static String DRIVER_PAYMENT(long driverId) {
        return "taxi/driver/" + driverId + "/payment/";
    }

    public static String DRIVER_STREET_PAYMENT(long driverId) {
        return "taxi/driver/" + driverId + "/street/payment/";
    }

    public static String DRIVER_MESSAGE(long driverId) {
        return "driver/" + driverId + "/message/";
    }

    public static String DRIVER_STATE(long driverId) {
        return "driver/" + driverId + "/state/";
    }

    public static String DRIVER_APPOINT_MESSAGE(long driverId) {
        return "ride/appointment/driver/" + driverId + "/message/";
    }

    public static String REMOTE_LOGIN(long driverId) {
        return "member/driver/" + driverId + "/token/";
    }

    public static String REGION_TOPIC(long regionId) {
        return "region/" + regionId + "/driver/message/";
    }

    public static String SHORTCUT_CALL(long driverId) {
        return "driver/" + driverId + "/shortcut/";
    }

    public static String SHORTCUT_CALL_STATE(long callId) {
        return "calling/shortcut/" + callId + "/state/";
    }

    public static String SHORTCUT_RIDE_STATE(long rideId) {
        return "ride/shortcut/" + rideId + "/state/";
    }

    public static String DRIVER_NOTIFY_REGION(int regionId) {
        return "driver/notify/" + regionId + "/region/";
    }

    public static String DRIVER_NOTIFY_COMPANY(int companyId) {
        return "driver/notify/" + companyId + "/company/";
    }

    public static String DRIVER_NOTIFY_DRIVER(long driverId) {
        return "driver/notify/" + driverId + "/self/";
    }

    public static String AUTO_DEVICE_STATE(long deviceId) { return "auto/" + deviceId + "/device/state/"; }

    public static String AUTO_RIDE_PUSH(long deviceId) { return "auto/" + deviceId + "/ride/push/"; }

    /**
     * The matchers test only a prefix and a suffix, so several shapes overlap. For example,
     * ride/designated/7/state/ also satisfies isRideState, and messageArrived relies on checking
     * the narrower matcher first.
     */
    public static boolean isAutoDeviceState(String topic) {
        return topic.startsWith("auto/") && topic.endsWith("/device/state/");
    }

    public static boolean isAutoRidePush(String topic) {
        return topic.startsWith("auto/") && topic.endsWith("/ride/push/");
    }

    public static boolean isDriverNotifyAll(String topic) {
        return topic.startsWith("driver/notify/") && topic.endsWith("/all/");
    }

    public static boolean isDriverNotifyRegion(String topic) {
        return topic.startsWith("driver/notify/") && topic.endsWith("/region/");
    }

    public static boolean isDriverNotifyCompany(String topic) {
        return topic.startsWith("driver/notify/") && topic.endsWith("/company/");
    }

    public static boolean isDriverNotifyDriver(String topic) {
        return topic.startsWith("driver/notify/") && topic.endsWith("/self/");
    }

    public static boolean isMonitor(String topic) {
        return topic.startsWith("driver/") && topic.endsWith("/monitor/");
    }

    public static boolean isSub(String topic) {
        return topic.startsWith("driver/") && topic.endsWith("/designated/");
    }

    public static boolean isSubCallState(String topic) {
        return topic.startsWith("calling/designated/") && topic.endsWith("/state/");
    }

    public static boolean isSubRideState(String topic) {
        return topic.startsWith("ride/designated/") && topic.endsWith("/state/");
    }

    public static boolean isShortcut(String topic) {
        return topic.startsWith("driver/") && topic.endsWith("/shortcut/");
    }

    public static boolean isShortcutCallState(String topic) {
        return topic.startsWith("calling/shortcut/") && topic.endsWith("/state/");
    }

    public static boolean isShortcutRideState(String topic) {
        return topic.startsWith("ride/shortcut/") && topic.endsWith("/state/");
    }

    public static boolean isRealtimeCallState(String topic) {
        return topic.startsWith("calling/realtime/") && topic.endsWith("/state/");
    }

    public static boolean isRideState(String topic) {
        return topic.startsWith("ride/") && topic.endsWith("/state/");
    }

    public static boolean isAppointState(String topic) {
        return topic.startsWith("ride/appointment/") && topic.endsWith("/state/");
    }

    public static boolean isAppointMessage(String topic) {
        return topic.startsWith("ride/appointment/driver/") && topic.endsWith("/message/");
    }

    public static boolean isTopicDriverPayment(String topic) {
        return topic.startsWith("taxi/driver/") && topic.endsWith("/payment/");
    }

    public static boolean isTopicDriverStreetPayment(String topic) {
        return topic.startsWith("taxi/driver/") && topic.endsWith("/street/payment/");
    }

    public static boolean isTopicDriverMessage(String topic) {
        return topic.startsWith("driver/") && topic.endsWith("/message/");
    }

    public static boolean isTopicDriverState(String topic) {
        return topic.startsWith("driver/") && topic.endsWith("/state/");
    }

    /**
     * Matches any topic ending in /token/, such as member/driver/42/token/.
     */
    public static boolean isRemoteLogin(String topic) {
        return topic.endsWith("/token/");
    }

    /**
     * Matches every topic under region/, whatever follows.
     */
    public static boolean isRegionTopic(String topic) {
        return topic.startsWith("region/");
    }

    /**
     * Returns the second path segment. driver/42/monitor/ splits into driver, 42 and monitor,
     * giving 42.
     */
    public static String getTopicDriverId(String topic) {
        return topic.split("/")[1];
    }

    public static String getTopicRideId(String topic) {
        return topic.split("/")[1];
    }

    /**
     * Returns the third segment, which holds the id in three-level prefixes;
     * ride/designated/77/state/ gives 77. getTopicCallId, getTopicAppointId and getTopicShortcutId
     * read the same position.
     */
    public static String getTopicSubRideId(String topic) {
        return topic.split("/")[2];
    }

    public static String getTopicCallId(String topic) {
        return topic.split("/")[2];
    }

    public static String getTopicAppointId(String topic) {
        return topic.split("/")[2];
    }

    public static String getTopicShortcutId(String topic) {
        return topic.split("/")[2];
    }

    /**
     * Returns the existing client while it is connected. Otherwise it builds and connects a new
     * one, so any public method here may block on a network connect.
     */
    public static MqttClient getMQTT() {
        Timber.i("clientId: %s", clientId);
        if (myMQTTClient == null || !myMQTTClient.isConnected()) {
            // A disconnected client is torn down before it is replaced, so its connection and
            // callbacks do not linger.
            if (myMQTTClient != null) {
                try {
                    myMQTTClient.disconnectForcibly();
                    myMQTTClient.close();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            MemoryPersistence persistence = new MemoryPersistence();
            MqttConnectOptions options = new MqttConnectOptions();
            try {
                myMQTTClient = new MqttClient("tcp://mqtt.taxi.example:1883", clientId, persistence);
                options.setUserName("MQTT_USERNAME");
                options.setServerURIs(new String[]{"tcp://mqtt.taxi.example:1883"});
                options.setPassword("MQTT_PASSWORD".toCharArray());
                // With a clean session the broker forgets subscriptions between connections, which
                // is why connectComplete re-subscribes after a reconnect.
                options.setCleanSession(true);//是否为持久化客户端,false代表持久化.true代表不持久
                // The keep-alive interval is given in seconds.
                options.setKeepAliveInterval(70);
                // With automatic reconnect, the client reconnects on its own and reports it
                // through connectComplete with reconnect set to true.
                options.setAutomaticReconnect(true);
                myMQTTClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        Timber.w("connect success");
                        // The first connect is followed by explicit subscribe calls, so only a
                        // reconnect replays the stored topics.
                        if (reconnect)
                            reSubscribeTopic();
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        Timber.w("connect connectionLost");
                        Timber.w("cause: %s", cause);
                        // The cause goes to the crash reporter as a caught exception. Reconnecting
                        // is left to the automatic reconnect option.
                        CrashReport.postCatchedException(cause);
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        Timber.w("topic: " + topic + " message: " + message.toString());
                        // Every message is logged and uploaded before any filtering, including
                        // those dropped below.
                        LocalUtil.uploadLog(new MqttEntity.UploadLog(EnumEntity.UploadLogFrom.mqtt, topic, message.toString()));
                        Message msg = new Message();
                        // Matcher order matters because the patterns overlap. Appointment,
                        // shortcut and designated ride states are tested before the general ride
                        // state, and street payment is tested before payment, since the general
                        // forms match them too. A topic that matches nothing leaves what at 0 and
                        // is still posted.
                        if (isMonitor(topic) || isShortcut(topic)) {
                            // 只处理发给当前司机的消息
                            if (Long.parseLong(getTopicDriverId(topic)) != MMKVUtil.getInstance("account").getLong("driverId")) {
                                return;
                            }
                            msg.what = EventBusTags.MQTT_NEW_CALL;
                        } else if (isSub(topic)) {
                            msg.what = EventBusTags.MQTT_NEW_SUB;
                        } else if (isAppointState(topic)) {
                            // The id is placed in the int field arg1, so an id beyond the int
                            // range makes parseInt throw instead of posting.
                            msg.arg1 = Integer.parseInt(getTopicAppointId(topic));
                            msg.what = EventBusTags.MQTT_APPOINT_STATE;
                        } else if (isShortcutRideState(topic)) {
                            msg.arg1 = Integer.parseInt(getTopicShortcutId(topic));
                            msg.what = EventBusTags.MQTT_SHORTCUT_STATE;
                        } else if (isSubRideState(topic)) {
                            msg.arg1 = Integer.parseInt(getTopicSubRideId(topic));
                            msg.what = EventBusTags.MQTT_SUB_RIDE_STATE;
                        } else if (isRideState(topic)) {
                            msg.arg1 = Integer.parseInt(getTopicRideId(topic));
                            msg.what = EventBusTags.MQTT_RIDE_STATE;
                        } else if (isAppointMessage(topic)) {
                            msg.what = EventBusTags.MQTT_APPOINT_MESSAGE;
                        } else if (isTopicDriverStreetPayment(topic)) {
                            msg.what = EventBusTags.MQTT_RIDE_STREET_PAYMENT;
                        } else if (isTopicDriverPayment(topic)) {
                            msg.what = EventBusTags.MQTT_RIDE_PAYMENT;
                        } else if (isTopicDriverMessage(topic)) {
                            msg.what = EventBusTags.MQTT_MESSAGE_NEW;
                        } else if (isTopicDriverState(topic)) {
                            msg.what = EventBusTags.MQTT_DRIVER_STATE;
                        } else if (isRemoteLogin(topic)) {
                            msg.what = EventBusTags.MQTT_REMOTE_LOGIN;
                        } else if (isRegionTopic(topic)) {
                            msg.what = EventBusTags.MQTT_REGION_TOPIC;
                        } else if (isRealtimeCallState(topic)) {
                            msg.arg1 = Integer.parseInt(getTopicCallId(topic));
                            msg.what = EventBusTags.MQTT_REALTIME_CALL_STATE;
                        } else if (isShortcutCallState(topic)) {
                            // Calling shortcut topics keep the id in the third segment, so
                            // calling/shortcut/5/state/ gives 5 through the appointment reader.
                            msg.arg1 = Integer.parseInt(getTopicAppointId(topic));
                            msg.what = EventBusTags.MQTT_SHORTCUT_CALL_STATE;
                        } else if (isSubCallState(topic)) {
                            msg.arg1 = Integer.parseInt(getTopicCallId(topic));
                            msg.what = EventBusTags.MQTT_SUB_CALL_STATE;
                        } else if (isDriverNotifyAll(topic)) {
                            msg.what = EventBusTags.MQTT_NOTIFY_MESSAGE_ALL;
                        } else if (isDriverNotifyRegion(topic)) {
                            msg.what = EventBusTags.MQTT_NOTIFY_MESSAGE_REGION;
                        } else if (isDriverNotifyCompany(topic)) {
                            msg.what = EventBusTags.MQTT_NOTIFY_MESSAGE_COMPANY;
                        } else if (isDriverNotifyDriver(topic)) {
                            msg.what = EventBusTags.MQTT_NOTIFY_MESSAGE_DRIVER;
                        } else if (isAutoDeviceState(topic)) {
                            msg.what = EventBusTags.MQTT_AUTO_DEVICE_STATE;
                        } else if (isAutoRidePush(topic)) {
                            msg.what = EventBusTags.MQTT_AUTO_RIDE_PUSH;
                        }
                        // The raw MqttMessage travels as obj, and receivers decode the payload
                        // themselves.
                        msg.obj = message;
                        // 设备在线时只转发设备状态、设备派单和异地登录消息
                        if ("device_online".equals(MMKVUtil.getInstance("auto").getString("auto_state", "device_offline"))) {
                            if (msg.what == EventBusTags.MQTT_AUTO_DEVICE_STATE || msg.what == EventBusTags.MQTT_AUTO_RIDE_PUSH || msg.what == EventBusTags.MQTT_REMOTE_LOGIN) {
                                EventBus.getDefault().post(msg);
                            }
                        } else {
                            EventBus.getDefault().post(msg);
                        }
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
                // Blocks until connected or throws. On failure the exception is only printed, and
                // a client that is not connected is returned.
                myMQTTClient.connect(options);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return myMQTTClient;

    }

    /**
     * Replaces the built-in dispatch callback on the current client. A later rebuild in getMQTT
     * installs the built-in callback again.
     */
    public static void setMQTTCallBack(MqttCallback callback) {
        getMQTT().setCallback(callback);
    }

    public static void subscribeTopic(String topicFilter) {
        Timber.w("subscribeTopic: " + topicFilter);
        try {
            // Subscribes at QoS 1. The filter is recorded only after the broker call succeeds.
            getMQTT().subscribe(topicFilter, 1);
            if (topicFilters == null)
                topicFilters = new ArrayList<>();
            topicFilters.add(topicFilter);
            // The whole list is rewritten to the store as a set, so duplicates collapse there.
            MMKVUtil.getInstance("mqtt").putSets("topic", new HashSet<>(topicFilters));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void unSubscribeTopic(String topicFilter) {
        Timber.w("unSubscribeTopic: " + topicFilter);
        try {
            getMQTT().unsubscribe(topicFilter);
            if (topicFilters != null && topicFilters.size() != 0) {
                // Removes every copy of the filter, since subscribe may have added it more than
                // once.
                topicFilters.removeAll(Collections.singleton(topicFilter));
                MMKVUtil.getInstance("mqtt").putSets("topic", new HashSet<>(topicFilters));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void reSubscribeTopic() {
        // Reads topics from the MMKV store rather than the in-memory list, so it still works when
        // the list is empty.
        ArrayList<String> arrayList = new ArrayList<>(MMKVUtil.getInstance("mqtt").getStringSet("topic"));
        if (arrayList.size() != 0) {
            for (String topic : arrayList) {
                try {
                    Timber.w("reSubscribeTopic: " + topic);
                    // Re-subscriptions use QoS 0, while subscribeTopic uses QoS 1.
                    getMQTT().subscribe(topic, 0);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void cleanSubscribeTopic() {
        ArrayList<String> arrayList = new ArrayList<>(MMKVUtil.getInstance("mqtt").getStringSet("topic", new HashSet<>()));
        if (arrayList.size() != 0) {
            // One try wraps the whole loop, so the first failed unsubscribe skips the remaining
            // topics. The list and the store are cleared below either way.
            try {
                for (String topic : arrayList) {
                    Timber.w("cleanSubscribeTopic: " + topic);
                    getMQTT().unsubscribe(topic);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        if (topicFilters != null && topicFilters.size() > 0) {
            topicFilters.clear();
        }
        MMKVUtil.getInstance("mqtt").putSets("topic", new HashSet<String>());
    }

    public static String DRIVER_NOTIFY_ALL() {
        return "driver/notify/all/";
    }

    /**
     * Signature helpers. Each result is the Base64 text of an HMAC-SHA1 digest computed over UTF-8
     * bytes.
     */
    public static class MacSignature {

        public static String macSignature(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException {
            String result;
            Charset charset = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(charset), "HmacSHA1");
            mac.init(secret_key);
            byte[] digest = mac.doFinal(data.getBytes(charset));
            // An HMAC-SHA1 digest is 20 bytes, so the Base64 text is 28 characters including
            // padding.
            byte[] hexB = EncodeUtils.base64Encode(digest);
            result = new String(hexB, charset);
            return result;
        }

        public static String publishSignature(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException {
            return macSignature(content, key);
        }

        /**
         * @param topics    一个topic或多个topic
         * @param clientId  客户端clientId，需保证连接到MQTT服务器的时候，clientId与客户端订阅相应topic的时候所传的clientId一致
         * @param secretKey MQTT的secretKey
         * @return 客户端订阅相应topic的时候的签名密码
         */
        public static String subSignature(List<String> topics, String clientId, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException {
            // Sorts the caller's list in place, so the list must be mutable. Sorting makes the
            // signature independent of the order in which the topics were given.
            Collections.sort(topics);
            StringBuilder topicStr = new StringBuilder();
            Iterator<String> iterator = topics.iterator();
            while (iterator.hasNext()) {
                topicStr.append(iterator.next()).append("\n");
            }
            // The signed text is each topic followed by a newline, then the client id. For topics
            // b and a with client c, the signed text is a\nb\nc.
            return macSignature(topicStr.toString() + clientId, secretKey);
        }

        /**
         * @param topic     一个topic
         * @param clientId  客户端clientId，需保证连接到MQTT服务器的时候，clientId与客户端订阅相应topic的时候所传的clientId一致
         * @param secretKey MQTT的secretKey
         * @return 客户端订阅相应topic的时候的签名密码
         */
        public static String subSignature(String topic, String clientId, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException {
            // Wraps the topic in a mutable list because the list overload sorts in place.
            List<String> list = new ArrayList<>();
            list.add(topic);
            return subSignature(list, clientId, secretKey);
        }
    }
}
