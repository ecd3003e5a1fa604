/*
 * Implements a for-style loop node. evaluate runs the optional init expression once, then
 * repeatedly resolves the condition, evaluates the body, and runs the optional update expression.
 * The loop ends when the condition is false, the body reports a break, or the body reports a
 * return. A return result is handed back unchanged to the caller. Leaving by a false condition or
 * a break builds a new EvalResult holding null instead. toString joins decoded separators with the
 * three expressions and the body. equals and hashCode cover all four parts null-safely.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LoopFilter extends Filter {
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] keyTable = {};
    private static long longKey = 9049744311462724118L;
    /**
     * Runs once before the first condition test; null means nothing runs.
     */
    private Expression init;
    /**
     * Resolved before every pass, including the first, so a condition that is false at the start
     * means the body never runs; it is used without a null check.
     */
    private Expression condition;
    /**
     * Runs after each body pass that neither breaks nor returns; may be null.
     */
    private Expression update;
    /**
     * Evaluated once per pass; the break and return flags of its result steer the loop.
     */
    private Filter body;

    /**
     * Arguments map in order to init, condition, update and body, unchecked.
     */
    public LoopFilter(Expression expression, Expression expression2, Expression expression3, Filter filter) {
        this.init = expression;
        this.condition = expression2;
        this.update = expression3;
        this.body = filter;
    }

    @Override
    public final EvalResult evaluate(EvalScope evalScope, EvalEnvironment evalEnvironment) {
        // The init result is discarded; only its effects on the scope or environment matter.
        evaluateIfPresent(this.init, evalScope, evalEnvironment);
        while (true) {
            loopEnd: {
                // The 53/11 ternary is only the truth test of the condition; a false condition
                // drops out of the labelled block to the exit code.
                if ((this.condition.resolve(evalScope, evalEnvironment).isTrue() ? 53 : 11) == 53) {
                    int i = flowState + 39;
                    flowCounter = i % 128;
                    EvalResult evaluate;
                    if (i % 2 != 0) {
                        evaluate = this.body.evaluate(evalScope, evalEnvironment);
                        boolean isBreak = evaluate.isBreak();
                        int i2;
                        try {
                            int i3 = 46 / 0;
                            i2 = !isBreak ? 64 : 98;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i2 != 64) {
                            break loopEnd;
                        }
                    } else {
                        evaluate = this.body.evaluate(evalScope, evalEnvironment);
                        if (evaluate.isBreak()) {
                            // A break leaves the labelled block and goes straight to the exit
                            // code, so update does not run after the breaking pass.
                            break loopEnd;
                        }
                    }
                    // A return result is passed up as is, so its return flag reaches enclosing
                    // filters, while a break stops at this loop.
                    if ((evaluate.isReturn() ? 32 : 91) != 91) {
                        return evaluate;
                    }
                    // Update runs only after a pass that carried on normally, and control then
                    // goes back to the condition. For example, init i=0, condition i<2 and update
                    // i++ give body passes at i=0 and i=1, and the condition fails at i=2.
                    evaluateIfPresent(this.update, evalScope, evalEnvironment);
                    continue;
                }
            }
            // Reached when the condition turns false or after a break; the body's last result is
            // dropped in favour of an empty one.
            EvalResult evalResult = new EvalResult(null);
            int i = flowState + 39;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                return evalResult;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Resolves an optional expression and returns its result, or an EvalResult holding null when
     * the expression is null; evaluate ignores the returned value.
     */
    private static EvalResult evaluateIfPresent(Expression expression, EvalScope evalScope, EvalEnvironment evalEnvironment) {
        int i = flowCounter;
        int i2 = i + 75;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        if (i3 == 0) {
            int i5;
            try {
                int i6 = 92 / 0;
                i5 = expression != null ? 82 : 39;
            } catch (Throwable e) {
                throw e;
            }
            if (i5 == 82) {
                i += 41;
                flowState = i % 128;
                int i6 = i % 2;
                return expression.resolve(evalScope, evalEnvironment);
            }
        } else if ((expression != null ? 1 : i4) != 0) {
            i += 41;
            flowState = i % 128;
            int i5 = i % 2;
            return expression.resolve(evalScope, evalEnvironment);
        }
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        // Every decoded separator is appended whatever the parts hold, while null init and update
        // just add no text of their own, so the separator layout is the same for every loop.
        StringBuilder sb = new StringBuilder();
        char c = (char) (52564 - (byte) KeyEvent.getModifierMetaStateMask());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        sb.append(decode(c, 6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                android.os.Process.getThreadPriority(0) + 20 >> 6).intern());
        Expression expression = this.init;
        if ((expression != null ? 37 : 7) != 7) {
            sb.append(expression);
        }
        sb.append(decode((char) TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 2,
                4 - TextUtils.indexOf("", '0')).intern());
        // The condition is appended without a null check; StringBuilder writes a null condition as
        // the text null.
        sb.append(this.condition);
        sb.append(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 2 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 5).intern());
        Expression expression2 = this.update;
        if ((expression2 != null ? 3 : 58) != 58) {
            int i = flowCounter + 117;
            flowState = i % 128;
            int i2 = i % 2;
            sb.append(expression2);
        }
        // The last separator and the body are chained onto the same builder, and the whole text
        // becomes the result.
        String str = sb.append(decode((char) (20611 - Drawable.resolveOpacity(0, 0)),
                TextUtils.indexOf("", '0', 0, 0) + 3, (ViewConfiguration.getTapTimeout() >> 16) + 7).intern())
                .append(this.body).toString();
        int i = flowState + 15;
        flowCounter = i % 128;
        int i2 = i % 2;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to itself or to an object of exactly this class whose init, condition, update
        // and body match in that order; the first mismatch returns false.
        int i = flowCounter;
        int i2 = i + 11;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        if (this == obj) {
            i += 99;
            flowState = i % 128;
            int i4 = i % 2;
            return true;
        }
        if ((obj != null ? 25 : 12) == 25) {
            Class c = obj.getClass();
            // An exact class comparison rather than instanceof, so the compared object must be a
            // LoopFilter itself.
            if (LoopFilter.class == c) {
                LoopFilter loopFilter = (LoopFilter) obj;
                Expression expression = this.init;
                if (expression != null) {
                    int i4 = flowCounter + 77;
                    flowState = i4 % 128;
                    int i5 = i4 % 2;
                    if (!expression.equals(loopFilter.init)) {
                        return false;
                    }
                } else if (loopFilter.init != null) {
                    return false;
                }
                Expression expression2 = this.condition;
                // When this condition is null the ternary yields 26 only if the other condition is
                // also null, which counts as a match.
                if (expression2 != null ? expression2.equals(loopFilter.condition) : (loopFilter.condition != null ? 21 : 26) != 21) {
                    Expression expression3 = this.update;
                    if (expression3 != null ? expression3.equals(loopFilter.update) : (loopFilter.update != null ? 43 : 83) != 43) {
                        Filter filter = this.body;
                        Filter filter2 = loopFilter.body;
                        // With the three expressions matched, the body comparison gives the final
                        // answer, again treating two nulls as equal.
                        if (filter != null) {
                            return filter.equals(filter2);
                        }
                        if (filter2 == null) {
                            return true;
                        }
                    }
                    return false;
                }
                // Reached when the conditions differ.
                int i4 = flowState + 3;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                return false;
            }
        }
        int i4 = flowCounter + 37;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-based combination of init, condition, update and body, with 0 for null
        // parts, consistent with equals. For example, part hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        Expression expression = this.init;
        int i = 0;
        // The 0/1 ternary tests for a non-null init.
        int i2 = ((expression != null ? 0 : 1) != 1 ? expression.hashCode() : 0) * 31;
        Expression expression2 = this.condition;
        int hashCode;
        if (expression2 != null) {
            int i3 = flowCounter + 113;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                expression2.hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            hashCode = expression2.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (i2 + hashCode) * 31;
        Expression expression3 = this.update;
        int hashCode2;
        if ((expression3 != null ? 77 : 76) != 76) {
            hashCode2 = expression3.hashCode();
        } else {
            int i4 = flowCounter + 31;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            hashCode2 = 0;
        }
        int i4 = (i3 + hashCode2) * 31;
        Filter filter = this.body;
        if (filter != null) {
            int i5 = flowCounter + 125;
            flowState = i5 % 128;
            if ((i5 % 2 == 0 ? 78 : 66) != 66) {
                filter.hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            i = filter.hashCode();
        }
        return i4 + i;
    }

    // Decodes an obfuscated string literal.
    private static String decode(char c, int i, int i2) {
        // The shared TableCipherState index is the loop counter, so the lock spans the whole loop.
        synchronized (TableCipherState.lock) {
            // i is the output length and i2 the starting offset into keyTable, read from
            // keyTable[i2] through keyTable[i2 + i - 1].
            char[] cArr = new char[i];
            TableCipherState.index = 0;
            while (true) {
                int i3 = TableCipherState.index;
                if (i3 >= i) {
                    return new String(cArr);
                }
                // Each output char mixes a table char with its position times longKey and with c,
                // cut to 16 bits.
                cArr[i3] = (char) (int) (keyTable[i2 + i3] ^ i3 * longKey ^ c);
                i3++;
                TableCipherState.index = i3;
            }
        }
    }
}
