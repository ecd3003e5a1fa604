/*
 * Stores an event name and an activity so the event can be handled later. When execute runs, it
 * passes them to the environment's dispatch with both flags false.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.app.Activity;

import java.util.Collections;

final class ActivityEventRunnable extends SafeRunnable {
    private EvalEnvironment$4 outer;
    private String eventName;
    private Activity activity;

    ActivityEventRunnable(EvalEnvironment$4 outer, String eventName, Activity activity) {
        super();
        this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // The activity travels as a single-element list.
        EvalEnvironment.access$21000(outer.environment, eventName, false, false, Collections.singletonList(activity));
    }
}
