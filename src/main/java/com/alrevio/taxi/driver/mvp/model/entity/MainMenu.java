/*
 * Menu entry whose key and title are given at construction; redDot starts false.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

public class MainMenu {
    public MainMenu(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public boolean redDot;
    public String key;
    public String title;
}
