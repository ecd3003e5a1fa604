package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class EventCallTask extends Task {
    private EventCallContext outer;
    private String eventName;
    private boolean flag;
    private List args;

    EventCallTask(EventCallContext o, String s, boolean z, List list) {
        super();
        outer = o;
        eventName = s;
        flag = z;
        args = list;
    }

    @Override
    public final void run() {
        EvalEnvironment.access$21000(outer.environment, eventName, false, flag, args);
    }
}
