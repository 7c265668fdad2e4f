/*
 * Pairs a message category with its text content.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class TopMessage {
    public EnumEntity.MessageCategory category;
    public String content;
}
