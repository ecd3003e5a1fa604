package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class EventCallContext implements CallContext {
    final EvalEnvironment environment;

    EventCallContext(EvalEnvironment cp1) {
        environment = cp1;
    }

    @Override
    public final void onEvent(String s, List<Object> list) {
        EvalEnvironment.access$21000(environment, s, true, false, list);
        EvalEnvironment.access$20400(environment, new EventCallTask(this, s, false, list), false);
        EvalEnvironment.access$20400(environment, new EventCallTask(this, s, true, list), true);
    }
}
