/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.alrevio.taxi.driver;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.alrevio.taxi.driver.permission.JPUSH_MESSAGE";
  }
}
