/*
 * Implements a conditional filter node. evaluate resolves the condition against the scope and
 * environment and, when it is true, returns the then branch's result. Otherwise it returns the
 * result of the optional else branch, or an EvalResult holding Boolean.FALSE when there is no else
 * branch. toString builds text from decoded fragments, the condition and both branches, and picks
 * one fragment or another depending on whether each branch is a CompositeExpression. equals and
 * hashCode cover all three parts null-safely, so a null part matches only a null part.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ChoiceFilter extends Filter {
    private static int flowState = 1;
    private static int flowCounter;
    private static long longKey = -784270794871588008L;
    /**
     * Resolved on every evaluate call without a null check, so evaluate needs it non-null; equals
     * and hashCode accept null.
     */
    private Expression condition;
    /**
     * Runs when the condition is true, and its result is returned unchanged, so any break or
     * return flag it carries reaches the caller.
     */
    private Filter thenFilter;
    /**
     * Optional branch for a false condition; when it is null a false condition produces
     * Boolean.FALSE instead of running anything.
     */
    private Filter elseFilter;

    /**
     * Stores the parts as given, without validation; filter is the then branch and filter2 the
     * else branch.
     */
    public ChoiceFilter(Expression condition, Filter filter, Filter filter2) {
        this.condition = condition;
        this.thenFilter = filter;
        this.elseFilter = filter2;
    }

    @Override
    public final EvalResult evaluate(EvalScope evalScope, EvalEnvironment evalEnvironment) {
        int i = flowCounter + 67;
        flowState = i % 128;
        int i2 = i % 2;
        // The condition is resolved first and then only one branch is evaluated, so side effects
        // come only from the chosen branch.
        if (this.condition.resolve(evalScope, evalEnvironment).isTrue()) {
            return this.thenFilter.evaluate(evalScope, evalEnvironment);
        }
        Filter filter = this.elseFilter;
        // The 67/13 ternary is only a null test: a null else branch yields 13 and takes the early
        // exit.
        if ((filter != null ? 67 : 13) != 67) {
            // A false condition with no else branch still yields a result object, holding
            // Boolean.FALSE, rather than an EvalResult holding null.
            return new EvalResult(Boolean.FALSE);
        }
        int i3 = flowState + 67;
        flowCounter = i3 % 128;
        int i4 = i3 % 2 != 0 ? 0 : 1;
        EvalResult evaluate = filter.evaluate(evalScope, evalEnvironment);
        if (i4 != 1) {
            try {
                int i5 = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return evaluate;
    }

    @Override
    public final String toString() {
        // Pieces go in fixed order: a decoded prefix, the condition, a decoded separator, a
        // branch-kind fragment, and the then branch. The else fragments and the else branch follow
        // only when an else branch exists.
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47269).intern());
        sb.append(this.condition);
        sb.append(decode("", 54323 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        // A CompositeExpression branch gets one decoded fragment and any other filter gets a
        // different one; the else branch repeats this choice below.
        if (this.thenFilter instanceof CompositeExpression) {
            int i = flowCounter + 87;
            flowState = i % 128;
            int i2 = i % 2;
            sb.append(decode("", 35023 - TextUtils.getCapsMode("", 0, 0)).intern());
        } else {
            sb.append(decode("", 13669 - View.resolveSizeAndState(0, 0, 0)).intern());
        }
        sb.append(this.thenFilter);
        Filter filter = this.elseFilter;
        // With no else branch no else text is written at all, so two filters that differ only by a
        // null else branch print differently.
        if (filter != null) {
            int i = flowCounter + 89;
            flowState = i % 128;
            if ((i % 2 == 0 ? 21 : 99) != 99) {
                boolean isComposite = filter instanceof CompositeExpression;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if ((filter instanceof CompositeExpression ? 1 : 0) != 0) {
                sb.append(decode("", TextUtils.indexOf("", "", 0, 0) + 35023).intern());
            } else {
                sb.append(decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13669).intern());
                int i2 = flowState + 59;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            sb.append(decode("", 43188 - ExpandableListView.getPackedPositionChild(0L))
                    .intern());
            if ((this.elseFilter instanceof CompositeExpression ? 63 : 59) != 59) {
                sb.append(decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35023).intern());
            } else {
                sb.append(decode("", 13717 - AndroidCharacter.getMirror('0')).intern());
            }
            sb.append(this.elseFilter);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the same object, or an object of exactly this runtime class whose
        // condition, then branch and else branch all match, compared in that order.
        int i = 1;
        if (this == obj) {
            int i2 = flowState + 111;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        if (obj != null) {
            Class c = obj.getClass();
            // The 1/42 ternary is an exact-class test: matching classes yield 42 and enter the
            // part-by-part comparison.
            if ((ChoiceFilter.class != c ? 1 : 42) != 1) {
                ChoiceFilter choiceFilter = (ChoiceFilter) obj;
                Expression expression = this.condition;
                if (expression != null ? !expression.equals(choiceFilter.condition) : choiceFilter.condition != null) {
                    return false;
                }
                Filter filter = this.thenFilter;
                // When this then branch is null, the other's must also be null; the inner ternary
                // yields 1 for a null other branch, which passes.
                if (filter != null ? !filter.equals(choiceFilter.thenFilter) : (choiceFilter.thenFilter != null ? 0 : 1) != 1) {
                    return false;
                }
                Filter filter2 = this.elseFilter;
                // Condition and then branch already matched here, so a non-null else branch
                // decides the answer through its own equals.
                if (filter2 != null) {
                    int i2 = flowState + 7;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2 == 0 ? 0 : i;
                    boolean equals = filter2.equals(choiceFilter.elseFilter);
                    if (i3 != 0) {
                        try {
                            int i4 = 5 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return equals;
                }
                // Both else branches are null, so all three parts matched.
                if (choiceFilter.elseFilter == null) {
                    int i2 = flowState;
                    int i3 = i2 + 81;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    int i5 = i2 + 89;
                    flowCounter = i5 % 128;
                    int i6 = i5 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three part hashes with the usual 31 multiplier and uses 0 for a null part,
        // which keeps it consistent with equals. For example, condition hash 2, then hash 3 and a
        // null else give (2*31+3)*31+0 = 2015.
        int i = flowState + 65;
        int i2 = i % 128;
        flowCounter = i2;
        int i3 = i % 2;
        Expression expression = this.condition;
        int i4 = 0;
        int i5;
        // The 11/45 ternary tests for a non-null condition; a null condition contributes 0.
        if ((expression != null ? 11 : 45) != 11) {
            i5 = 0;
        } else {
            i2 += 5;
            flowState = i2 % 128;
            int i6 = i2 % 2;
            i5 = expression.hashCode();
        }
        int i6 = i5 * 31;
        Filter filter = this.thenFilter;
        int i7 = (i6 + ((filter != null ? 9 : 82) != 9 ? 0 : filter.hashCode())) * 31;
        Filter filter2 = this.elseFilter;
        return i7 + ((filter2 != null ? 1 : 0) == 1 ? filter2.hashCode() : i4);
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // Key and index live in shared static fields that serve as the loop state, so the lock is
        // held for the whole loop to keep concurrent decodes from mixing their state.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = i;
            char[] cArr = new char[charArray.length];
            XorCipherState.index = 0;
            while (true) {
                int i2 = XorCipherState.index;
                if (i2 >= charArray.length) {
                    return new String(cArr);
                }
                // Each output char is the input char XORed with key times its position and with
                // longKey, then cut to 16 bits.
                cArr[i2] = (char) (int) (charArray[i2] ^ XorCipherState.key * i2 ^ longKey);
                XorCipherState.index++;
            }
        }
    }
}
