/*
 * A task that restarts the helper returned by access$35700 when device info is disabled, or stops
 * it when the worker is no longer running.
 */
package com.ironsource.adqualitysdk.sdk.codec;

final class WorkerStateCheck extends SafeRunnable {

    private ExecutorProvider.Worker worker;

    WorkerStateCheck(ExecutorProvider.Worker worker) {
        this.worker = worker;
    }

    @Override
    public final void execute() {
        if (!this.worker.getTracker().getDeviceInfo().isEnabled()) {
            ExecutorProvider.Worker.access$35700(this.worker).restart();
        } else if (!this.worker.isRunning()) {
            ExecutorProvider.Worker.access$35700(this.worker).stop();
        }
    }
}
