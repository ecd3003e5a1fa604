/*
 * Deferred path of BroadcastBridge: holds one delivery's context and intent and, when Dispatcher
 * runs it, invokes the owner's invoker with the same argument order as the direct path.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.content.Context;
import android.content.Intent;

/**
 * Runs the receiver's invoker for a broadcast that is handled asynchronously.
 */
final class ReceiverTask extends Task {

    private BroadcastBridge owner;
    private Context context;
    private Intent intent;

    ReceiverTask(BroadcastBridge owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        BroadcastBridge owner = this.owner;
        owner.invoker.invoke(owner.scope, owner.env, ViewBridge.concatArgs(owner.args, owner, this.context, this.intent));
    }

}
