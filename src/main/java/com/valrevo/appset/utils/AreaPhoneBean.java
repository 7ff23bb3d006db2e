/*
 * Serializable holder for one area's names, dialing code, initial letter and locale.
 */
package com.valrevo.appset.utils;

import java.io.Serializable;

public class AreaPhoneBean implements Serializable {
    public String name;
    public String name_py;
    public String en_name;
    public String code;
    //首字母,拼音首字母
    public String fisrtSpell;
    public String locale;
}
