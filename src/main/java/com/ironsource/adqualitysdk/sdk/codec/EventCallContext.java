/*
 * Forwards an event name and its arguments into an EvalEnvironment: one direct access call first,
 * then two EventCallTask objects, the first flagged false and the second true, handed over in that
 * order with matching boolean flags.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;

final class EventCallContext implements CallContext {
    final EvalEnvironment environment;

    EventCallContext(EvalEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public final void onEvent(String eventName, List<Object> args) {
        EvalEnvironment.access$21000(environment, eventName, true, false, args);
        EvalEnvironment.access$20400(environment, new EventCallTask(this, eventName, false, args), false);
        EvalEnvironment.access$20400(environment, new EventCallTask(this, eventName, true, args), true);
    }
}
