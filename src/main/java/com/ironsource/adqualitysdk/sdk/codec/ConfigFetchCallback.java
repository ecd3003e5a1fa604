/*
 * Task queued on the RequestController while it is not ready. When onReady fires, it removes
 * itself from the controller and runs the handler's dispatch again with the saved callback and
 * supplier.
 */
package com.ironsource.adqualitysdk.sdk.codec;

final class ConfigFetchCallback implements Task {
   private ActionHandler.DataSupplier dataSupplier;
   private ResultCallback resultCallback;
   private ConfigFetchTask fetchTask;

   ConfigFetchCallback(ConfigFetchTask task, ResultCallback callback, ActionHandler.DataSupplier supplier) {
      this.fetchTask = task;
      this.resultCallback = callback;
      this.dataSupplier = supplier;
   }

   @Override
   public final void onReady() {
      // Removal happens before dispatch, which may queue a new callback.
      ActionHandler.accessController(this.fetchTask.actionHandler).remove(this);
      ActionHandler.accessDispatch(this.fetchTask.actionHandler, this.resultCallback, this.dataSupplier);
   }
}
