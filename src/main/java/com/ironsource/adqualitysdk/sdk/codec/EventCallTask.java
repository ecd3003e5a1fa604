/*
 * Defers an event call as a Task. When run, it passes the stored name, flag and argument list to
 * the environment's dispatch.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class EventCallTask extends Task {
    private EventCallContext outer;
    private String eventName;
    private boolean flag;
    private List args;

    EventCallTask(EventCallContext outer, String eventName, boolean flag, List args) {
        super();
        this.outer = outer;
        this.eventName = eventName;
        this.flag = flag;
        this.args = args;
    }

    @Override
    public final void run() {
        // The first flag is always false; only the second comes from the caller.
        EvalEnvironment.access$21000(outer.environment, eventName, false, flag, args);
    }
}
