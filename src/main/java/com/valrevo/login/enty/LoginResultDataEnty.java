/*
 * Holds the signed-in user's record as plain fields, each with a getter and a setter. Every field
 * is a boxed type or a String, so any of them may be null; isMan and isCompletedProfile give false
 * instead of failing on null. setPhone is overloaded: the String form sets the phone number, while
 * the int form sets phoneState. Metric and imperial height and weight are separate strings, and
 * nothing here converts one into the other.
 */
package com.valrevo.login.enty;

import android.text.TextUtils;

import com.valrevo.mvvm.base.bean.BaseBean;

/**
 * The signed-in user as the server returns it on login and after a profile change: account,
 * profile (gender "M"/"F", birthday, height and weight in metric and imperial), unit (0 metric,
 * 1 imperial), activity goals and the access token.
 */
public class LoginResultDataEnty implements BaseBean {

    private Long id;
    private Long userId;
    private String username;
    private String nickname;
    private String phone;
    private String fixedPhone;
    private Integer unit;
    private String gender;
    private String birthday;
    private String height;
    private String height_english;
    private String weight;
    private String weight_english;
    private Long steps_goal;
    private Integer calories;
    private Integer standNum;
    private Integer sportsTimes;
    /**
     * A stored flag kept apart from isCompletedProfile, which looks at four fields instead of this
     * value.
     */
    private Integer profile_completed;
    private String accessToken;
    /** How the phone numbers were last bound (2: from the contact-number screen). */
    private Integer phoneState;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Shares its name with the String setter above, yet writes phoneState; an int argument picks
     * this overload, so phone stays unchanged.
     */
    public void setPhone(int phoneState) {
        this.phoneState = phoneState;
    }

    public Integer getPhoneState() {
        return phoneState;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * True only for exactly "M"; null, "F" and lowercase "m" all give false.
     */
    public boolean isMan() {
        return "M".equals(gender);
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight_english() {
        return height_english;
    }

    public void setHeight_english(String height_english) {
        this.height_english = height_english;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_english() {
        return weight_english;
    }

    public void setWeight_english(String weight_english) {
        this.weight_english = weight_english;
    }

    public Long getSteps_goal() {
        return steps_goal;
    }

    public void setSteps_goal(Long steps_goal) {
        this.steps_goal = steps_goal;
    }

    public Integer getCalories() {
        return calories;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public Integer getStandNum() {
        return standNum;
    }

    public void setStandNum(Integer standNum) {
        this.standNum = standNum;
    }

    public Integer getSportsTimes() {
        return sportsTimes;
    }

    public void setSportsTimes(Integer sportsTimes) {
        this.sportsTimes = sportsTimes;
    }

    public Integer getProfile_completed() {
        return profile_completed;
    }

    public void setProfile_completed(Integer profile_completed) {
        this.profile_completed = profile_completed;
    }

    /**
     * The profile is complete once gender, birthday, height and weight are all set.
     */
    public boolean isCompletedProfile() {
        // TextUtils.isEmpty treats null and "" alike: gender "F", a birthday, height "170" and
        // weight "" give false, while a single space counts as set.
        return !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(birthday)
                && !TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
