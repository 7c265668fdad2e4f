/*
 * One message in the driver's message list. It holds plain text in contentStr and structured text
 * in contentJson, with an isPlainText flag alongside them. It also has a category, a link kind and
 * target, tts text, timestamps, ids, and an optional red-packet extra.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class MessageItem {
    public long id;
    public String iconKey;
    public String contentStr;
    public ContentJson contentJson;
    public EnumEntity.MessageCategory eventCategory;
    public boolean isPlainText;
    public EnumEntity.MessageLinkCategory linkCategory;
    public String tts;
    public String linkTo;
    public long createTimestamp;
    public long messageId;
    public long refId;
    public RedPacketExtra extra;

    public static class ContentJson {
        public String main;
        public String secondary;
    }

    /**
     * Red-packet details: the amount as a string and an isVerified flag.
     */
    public static class RedPacketExtra {
        public String amount;
        public boolean isVerified;
    }
}
