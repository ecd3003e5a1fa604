/*
 * Turns broadcast deliveries into script calls: each received intent invokes the stored
 * MethodInvoker with this receiver, the context and the intent followed by the stored args, either
 * directly inside onReceive or later through a ReceiverTask posted to Dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Broadcast receiver that forwards received intents to a script invoker.
 */
final class BroadcastBridge extends BroadcastReceiver {

    private ViewBridge bridge;
    /**
     * Set once at construction; true runs the invoker on the call that delivers the broadcast,
     * false defers it to a posted task.
     */
    private boolean sync;
    final MethodInvoker invoker;
    final EvalScope scope;
    final EvalEnvironment env;
    final List args;

    BroadcastBridge(ViewBridge bridge, boolean sync, MethodInvoker invoker, EvalScope scope, EvalEnvironment env, List args) {
        this.bridge = bridge;
        this.sync = sync;
        this.invoker = invoker;
        this.scope = scope;
        this.env = env;
        this.args = args;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.sync) {
            this.invoker.invoke(this.scope, this.env, ViewBridge.concatArgs(this.args, this, context, intent));
        } else {
            Dispatcher.post(new ReceiverTask(this, context, intent));
        }
    }
}
