/*
 * Constants shared across the app: the base server addresses, two web document pages, an app
 * download prefix, the MQTT broker endpoint, the success response code and a cash-payment page
 * path.
 */
package com.alrevio.taxi.driver.mvp.model.api;

public interface Api {

    String APP_DOMAIN = "https://taxi-online.example/";
    String MARKET_DOMAIN = "https://taxi-online.example/marketing/";
    String APP_PRIVACY_H5 = "https://taxi-online.example/doc/privacy.html";
    String APP_LAW_H5 = "https://taxi-online.example/doc/index.html";
    /**
     * This is a prefix that ends in a dash, so on its own it is not a complete download address.
     */
    String APP_DOWNLOAD_URL = "https://store.example/packages/driver-app/driver-v-";

    String MQTT_URL = "tcp://taxi-mqtt.example:1883";
    /**
     * A response code of 0 counts as success.
     */
    int REQUEST_SUCCESS = 0;
    /**
     * This is a relative path ending in '=', so it needs a base address in front and a value
     * appended after it.
     */
    String CASH_CODE_URL = "payment/pay_fare.html#!r=";
}
