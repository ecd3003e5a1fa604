/*
 * Turns a MethodInvoker into a ViewFilter. Each tested view is passed as the only argument, and
 * the invoker's result, read as a boolean, decides whether the view matches.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;

import java.util.Collections;

final class InvokedViewFilter implements ViewFilter {
    private EvalEnvironment environment;
    private MethodInvoker invoker;

    InvokedViewFilter(EvalEnvironment environment, MethodInvoker invoker) {
        this.environment = environment;
        this.invoker = invoker;
    }

    @Override
    public final boolean test(View view) {
        return invoker.invoke(EvalEnvironment.access$19600(environment), environment, Collections.singletonList(view)).asBoolean();
    }
}
