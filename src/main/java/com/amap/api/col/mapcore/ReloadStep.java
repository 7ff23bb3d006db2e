/*
 * Step whose type the caller picks: execute asks the engine to reload, and onExecute reinstates
 * the current step, saves state, then notifies the listener.
 */
package com.amap.api.col.mapcore;

public final class ReloadStep extends ActionStep {
    
    public ReloadStep(int stepType, OfflineMapDownloadInfo engine) {
        super(stepType, engine);
    }

    @Override
    public final void execute() {
        this.engine.reload();
    }


    @Override
    public void onExecute() {
        mergeFrom(this.engine.currentStep);
        this.engine.setStep(this.engine.currentStep);
        this.engine.saveState();
        this.engine.getListener().onChanged();
    }
}
