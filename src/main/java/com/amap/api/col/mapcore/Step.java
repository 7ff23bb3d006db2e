/*
 * Base for the offline-download steps: each holds a numeric step type and the
 * OfflineMapDownloadInfo engine it acts on, and subclasses override the on* hooks. The default
 * hooks only compute the class name and discard it.
 */
package com.amap.api.col.mapcore;

/**
 * 步骤抽象类
 */
public abstract class Step implements StepCallback {
    
    /**
     * 步骤
     */
    public int stepType;
    public OfflineMapDownloadInfo engine = null;


    public Step(int stepType, OfflineMapDownloadInfo engine) {
        this.stepType = stepType;
        this.engine = engine;
    }

    public void onCreate() {
        this.getClass().toString();
    }

    public void onPrepare() {
        this.getClass().toString();
    }

    public void onProgress(int progress) {
        this.getClass().toString();
    }

    /**
     * Reads the other step's type and both class names without storing anything on this step.
     */
    public final void mergeFrom(Step step) {
        int stepType = step.stepType;
        this.getClass().toString();
        step.getClass().toString();
    }

    public void onExecute() {
        this.getClass().toString();
    }

    public final int getStepType(){
        return this.stepType;
    }

    public void onCancel() {
        this.getClass().toString();
    }

    public void onError() {
        this.getClass().toString();
    }

    public void onFinish() {
        this.getClass().toString();
    }

}
