/*
 * Final download step, type 7: execute persists the engine state, and onExecute resets the
 * complete code to 0, reinstates the engine's current step and notifies the listener.
 */
package com.amap.api.col.mapcore;

/**
 * 步骤 完成
 * 
 */
public final class CompleteStep extends ActionStep {

    public CompleteStep(OfflineMapDownloadInfo engine) {
        super(7, engine);
    }


    @Override
    public final void execute() {
        this.engine.saveState();
    }


    @Override
    public void onExecute() {
        mergeFrom(this.engine.currentStep);
        this.engine.setCompleteCode(0);
        this.engine.setStep(this.engine.currentStep);
        this.engine.getListener().onChanged();
    }

}
