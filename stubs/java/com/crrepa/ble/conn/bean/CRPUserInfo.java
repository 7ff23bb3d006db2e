// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * The wearer's profile: weight (kg), height (cm), gender (0 male, 1 female) and age (years).
 */
public class CRPUserInfo {
    private final int weight;
    private final int height;
    private final int gender;
    private final int age;

    public CRPUserInfo(int weight, int height, int gender, int age) {
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.age = age;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }
}
