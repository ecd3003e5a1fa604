package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class EvalEnvironment$9$2 extends SafeRunnable {
    private EvalEnvironment$9 outer;
    private String eventName;
    private List args;

    EvalEnvironment$9$2(EvalEnvironment$9 o, String s, List list) {
        super();
        outer = o;
        eventName = s;
        args = list;
    }

    @Override
    public final void execute() {
        EvalEnvironment$9.access$14700(outer, eventName, args);
    }
}
