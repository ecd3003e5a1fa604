/*
 * A queued runnable that replays an activity event after dispatchEvent has already emitted it once
 * with the last flag true. Here, execute hands the name and arguments to emitPostedEvent, which
 * emits them with last set to false.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class PostedActivityEvent extends SafeRunnable {
    private ActivityEventCallbacks outer;
    private String eventName;
    private List args;

    PostedActivityEvent(ActivityEventCallbacks outer, String eventName, List args) {
        super();
        this.outer = outer;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public final void execute() {
        ActivityEventCallbacks.emitPostedEvent(outer, eventName, args);
    }
}
