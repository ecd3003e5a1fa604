package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class PostedActivityEvent extends SafeRunnable {
    private ActivityEventCallbacks outer;
    private String eventName;
    private List args;

    PostedActivityEvent(ActivityEventCallbacks o, String s, List list) {
        super();
        outer = o;
        eventName = s;
        args = list;
    }

    @Override
    public final void execute() {
        ActivityEventCallbacks.access$14700(outer, eventName, args);
    }
}
