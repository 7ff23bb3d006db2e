/*
 * Plain holder of a contact name and a phone number string; neither is checked, trimmed or
 * formatted here.
 */
package com.talbeto.sdk.bean;

/**
 * A frequent contact.
 */
public class TGContacts {
    private String name;
    private String phoneNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
