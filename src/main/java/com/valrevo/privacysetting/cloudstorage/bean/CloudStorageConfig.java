package com.valrevo.privacysetting.cloudstorage.bean;

import com.valrevo.mvvm.base.bean.BaseBean;

/**
 * What the user lets the app keep in the cloud (api/appdata/upload/config/...): the user experience
 * plan and the four storage switches. A field the server leaves out keeps its default here: the
 * plan off, storage on.
 */
public class CloudStorageConfig implements BaseBean {
    private boolean isExperiencePlanOn = false;
    private boolean isPersonalInfoOn = true;
    private boolean isExerciseDataOn = true;
    private boolean isHealthDataOn = true;
    private boolean isSettingInfoOn = true;

    public boolean isExperiencePlanOn() {
        return isExperiencePlanOn;
    }

    public void setExperiencePlanOn(boolean experiencePlanOn) {
        isExperiencePlanOn = experiencePlanOn;
    }

    /**
     * The plan switch as the dialog writes it: 1 on, anything else (2) off.
     */
    public void setExperienceOn(int state) {
        isExperiencePlanOn = state == 1;
    }

    public boolean isPersonalInfoOn() {
        return isPersonalInfoOn;
    }

    public void setPersonalInfoOn(boolean personalInfoOn) {
        isPersonalInfoOn = personalInfoOn;
    }

    public boolean isExerciseDataOn() {
        return isExerciseDataOn;
    }

    public void setExerciseDataOn(boolean exerciseDataOn) {
        isExerciseDataOn = exerciseDataOn;
    }

    public boolean isHealthDataOn() {
        return isHealthDataOn;
    }

    public void setHealthDataOn(boolean healthDataOn) {
        isHealthDataOn = healthDataOn;
    }

    public boolean isSettingInfoOn() {
        return isSettingInfoOn;
    }

    public void setSettingInfoOn(boolean settingInfoOn) {
        isSettingInfoOn = settingInfoOn;
    }
}
