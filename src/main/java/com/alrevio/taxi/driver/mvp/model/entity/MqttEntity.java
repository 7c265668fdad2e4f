/*
 * Container for the small payload classes carried over MQTT: ride and shortcut status, payment
 * data, a message id, a driver token, a log upload record, a notify message, device state and
 * sub-call state. Both status classes start at RideState.none. UploadLog is the one class that has
 * behaviour.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class MqttEntity {
    public static class RideStatus {
        public long driverId;
        public long taxiId;
        public EnumEntity.RideState status = EnumEntity.RideState.none;
    }

    public static class ShortcutStatus {
        public EnumEntity.RideState status = EnumEntity.RideState.none;
        public int rideId;
        public boolean isFinished;
        public boolean isCancel;
    }

    public static class Payment {
        public String mobile;
        /**
         * The price is a float, so fractional amounts are approximations in binary, not exact
         * decimals.
         */
        public float price;
        public EnumEntity.PayType type;
        public EnumEntity.PayThrough through;
        public String number;
    }

    public static class StreetPayment {
        public String mobile;
        public float price;
        public EnumEntity.PayThrough through;
    }

    public static class MessageId {
        /**
         * A boxed Long, so the id can be null when it is absent.
         */
        public Long messageId;
    }

    public static class DriverToken {
        public long driverId;
        public String token;
    }

    public static class UploadLog {
        public EnumEntity.UploadLogFrom from;
        public String topic;
        public String message;

        /**
         * from must not be null, because toString calls from.name().
         */
        public UploadLog(EnumEntity.UploadLogFrom from, String topic, String message) {
            this.from = from;
            this.topic = topic;
            this.message = message;
        }

        @Override
        public String toString() {
            // For example, from mqtt, topic t and message m give "from:mqtt,topic:t,message:m". A
            // null topic or message prints as "null".
            return "from:" + from.name() + ",topic:" + topic + ",message:" + message;
        }
    }

    public static class NotifyMessage {
        public long messageId;
        public String title;
        public String voiceContent;
        public String priorityCategory;
        public String mediaCategory;
        public String triggerMessageType;
        public boolean isReporting;
    }

    public static class AutoDeviceState {
        public String state;
        public long driverId;
        public String deviceId;
    }

    public static class SubCallState {
        public EnumEntity.RideCategory category;
        public long rideId;
        public long callId;
        public long driverId;
        public EnumEntity.RideState status;
    }

}
