// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService.setUserInfo, BleCommands), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 用户信息 (height cm, weight kg, age years, sex 0 male 1 female)
 */
public class UserInfo {

    /**
     * 身高 (cm)
     */
    private int UserHeight;

    /**
     * 体重 (kg)
     */
    private int UserWeight;

    /**
     * 年龄
     */
    private int Age;

    /**
     * 性别: 0 男, 1 女
     */
    private int Sex;

    public UserInfo(int userHeight, int userWeight, int age, int sex) {
        setUserHeight(userHeight);
        setUserWeight(userWeight);
        setAge(age);
        setSex(sex);
    }

    public UserInfo() {
        super();
    }

    public int getUserHeight() {
        return UserHeight;
    }

    public void setUserHeight(int userHeight) {
        UserHeight = userHeight;
    }

    public int getUserWeight() {
        return UserWeight;
    }

    public void setUserWeight(int userWeight) {
        UserWeight = userWeight;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "UserHeight=" + UserHeight +
                ", UserWeight=" + UserWeight +
                ", Age=" + Age +
                ", Sex=" + Sex +
                '}';
    }
}
