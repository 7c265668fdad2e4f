/*
 * Serializable pair of a company id and its name.
 */
package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

public class Company implements Serializable {
    public int id;
    public String name;
}
