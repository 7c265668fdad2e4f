/*
 * Empty interface with no methods, so any class can implement it without adding anything.
 */
package com.alrevio.taxi.driver.mvp.model.api.cache;

public interface CommonCache {
}
