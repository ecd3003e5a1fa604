package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;

import java.util.Collections;

final class InvokedViewFilter implements ViewFilter {
    private EvalEnvironment environment;
    private MethodInvoker invoker;

    InvokedViewFilter(EvalEnvironment cp1, MethodInvoker dq1) {
        environment = cp1;
        invoker = dq1;
    }

    @Override
    public final boolean test(View view) {
        return invoker.invoke(EvalEnvironment.access$19600(environment), environment, Collections.singletonList(view)).asBoolean();
    }
}
