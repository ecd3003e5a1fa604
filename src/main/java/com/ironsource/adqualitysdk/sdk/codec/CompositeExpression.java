/*
 * Runs a block of child filters in order inside one nested scope and gives back the last child's
 * result, stopping early when a child reports an error, a return or a continue. Its text form puts
 * each child's toString between pieces produced by decodeText, and equals and hashCode both work
 * on the contents of the child array. Every method also advances the static step and rotation
 * counters, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class CompositeExpression extends Filter {
	private static int step = 1, rotation;
	private static long key = 7731456265627742861L;
	/**
	 * Filled once in the constructor; the order of the list is the order of evaluation.
	 */
	private Filter[] children;

	public CompositeExpression( List<Filter> list) {
		// The list's elements are copied into a new array, so later changes to the caller's list
		// do not reach this block.
		this.children = new Filter[list.size()];
		list.toArray(this.children);
	}

	@Override
	public final EvalResult evaluate(EvalScope scope, EvalEnvironment env) {
		// With no children the loop never runs and this null-valued result is what the block
		// returns.
		EvalResult result = new EvalResult(null);
		// All children share this one inner scope rather than each getting its own, so a child
		// sees what earlier children put there.
		EvalScope inner = new EvalScope(scope);
		Filter[] cs = this.children;
		int length = cs.length;
		int state = rotation + 71;
		step = state % 128;
		int parity = state % 2;
		int index1 = 0;
		while (index1 < length) {
			// Each child's result replaces the one before, so the block's value is that of the
			// last child run.
			result = cs[index1].evaluate(inner, env);
			if (result.isError()) {
				return result;
			}
			int state2 = rotation + 103;
			step = state2 % 128;
			if (state2 % 2 == 0) {
				boolean isReturn = result.isReturn();
				int ret = 80 / 0;
				if (isReturn) {
					return result;
				}
			} else if (result.isReturn()) {
				return result;
			}
			// Any child that ends the block stops the iteration
			if (result.isContinue()) {
				return result;
			}
			index1++;
		}

		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// The text is an opening piece, then for each child a leading piece, the child's text and
		// a trailing piece, then a closing piece, each decoded with its own factor.
		sb.append(decodeText("",
				41333 - Gravity.getAbsoluteGravity(0, 0)).intern());
		Filter[] arr = this.children;
		int length = arr.length;
		for (int index1 = 0; index1 < length; index1++) {
			int state = rotation + 61;
			step = state % 128;
			int parity = state % 2;
			Filter f = arr[index1];
			sb.append(decodeText("", (ViewConfiguration
					.getPressedStateDuration() >> 16)
					+ 33997).intern());
			sb.append(f.toString());
			sb.append(decodeText("",
					4157 - View.resolveSizeAndState(0, 0, 0)).intern());
		}

		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The sign of the scroll friction (1, 0 or -1) is subtracted from 2222 to give the closing
		// piece's factor.
		sb.append(decodeText("",2222 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern());
		String ret = sb.toString();
		int state = step + 33;
		rotation = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
		return ret;
	}

	@Override
	public final boolean equals(Object other) {
		int counter = rotation;
		int state = counter + 109;
		step = state % 128;
		int parity = state % 2;
		if (this == other) {
			counter += 121;
			step = counter % 128;
			int parity2 = counter % 2;
			return true;
		}
		if (other != null) {
			Class<?> type = other.getClass();
			// The class must match exactly, so only another CompositeExpression is equal;
			// Arrays.equals then compares the children pairwise using each Filter's own equals.
			if (CompositeExpression.class == type) {
				CompositeExpression conExpr = (CompositeExpression) other;
				Filter[] arr = this.children;
				Filter[] local = conExpr.children;
				if (arr == null) {
					return local == null;
				}
				return Arrays.equals(arr, local);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int counter = step;
		int state = counter + 125;
		int next = state % 128;
		rotation = next;
		int parity = state % 2;
		Filter[] arr = this.children;
		if (arr == null) {
			next += 43;
			step = next % 128;
			if (next % 2 != 0) {
				return 0;
			}
			throw null;
		}
		counter += 35;
		rotation = counter % 128;
		int hashCode;
		if (counter % 2 != 0) {
			// Arrays.hashCode combines the children's own hash codes, so it agrees with equals,
			// which compares the same array by content.
			hashCode = Arrays.hashCode(arr);
			int sum = 41 / 0;
		} else {
			hashCode = Arrays.hashCode(arr);
		}
		return hashCode;
	}

	// Decodes an obfuscated string by xor with the factor and key
	private static String decodeText(String text, int delta) {
		char[] components = null;
		if (text != null) {
			components = text.toCharArray();
		}
		// The lock covers the static factor and index of CharDecodeState, which serve as the loop
		// state here.
		synchronized (CharDecodeState.lock) {
			CharDecodeState.factor = delta;
			char[] for_test = new char[components.length];

			CharDecodeState.index = 0;
			while (CharDecodeState.index < components.length) {
				// Multiplication binds before XOR, so each char is c ^ (factor * i) ^ key, cut to
				// 16 bits; at index 0 only the key bits apply, and at index 2 with factor 3 the
				// extra XOR term is 6.
				for_test[CharDecodeState.index] = (char)(components[CharDecodeState.index] ^
						CharDecodeState.factor * CharDecodeState.index ^ key);
				CharDecodeState.index++;
			}
			return new String(for_test);
		}
	}
}
