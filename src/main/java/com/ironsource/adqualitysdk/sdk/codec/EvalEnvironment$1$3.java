package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class EvalEnvironment$1$3 extends Task {
    private EvalEnvironment$1 outer;
    private String eventName;
    private boolean flag;
    private List args;

    EvalEnvironment$1$3(EvalEnvironment$1 o, String s, boolean z, List list) {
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
