/*
 * Holds the user's height, weight, gender code and birthday as plain fields.
 */
package com.talbeto.sdk.bean;

import java.util.Date;

/**
 * User profile: height in cm, weight in kg, gender (0 male, 1 female), birthday.
 */
public class TGProfile {
    private int height;
    private int weight;
    /**
     * Any int is accepted. The default 0 reads as male under the class doc, so an unset profile
     * cannot be told apart from one set to male.
     */
    private int gender;
    /**
     * Held by reference and null until set.
     */
    private Date birthday;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }
}
