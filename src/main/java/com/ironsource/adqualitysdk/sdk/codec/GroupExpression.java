/*
 * Wraps one inner expression. Evaluation runs the inner expression and hands its result back
 * unchanged, and toString surrounds the inner text with two decoded strings. equals and hashCode
 * look only at the inner expression. decodeString applies a 16-round transform to pairs of chars,
 * keyed by keyA to keyD.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.MotionEvent;
import android.widget.ExpandableListView;

public final class GroupExpression extends Expression {

	private Expression inner;
	// Static counters whose parity decides the guarded branches below.
	private static int counter = 1;
	private static int counterBase;
	// Key parts for the block decoder below.
	private static char keyA = '\ua03d';
	private static char keyB = '\ub893';
	private static char keyC = '\u4d72';
	private static char keyD = '\u6902';

	public GroupExpression(Expression inner, ProtectedValue protectedValue) {
		super(protectedValue);
		this.inner = inner;
	}

	@Override
	public EvalResult evaluate(EvalScope evalScope, EvalEnvironment bridge) {
		int step = counter + 67;
		counterBase = step % 128;
		EvalResult result = inner.run(evalScope, bridge);
		step = counterBase + 97;
		counter = step % 128;
		if (step % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
		return result;
	}

	@Override
	public String toString() {
		String text = decodeString("", ExpandableListView.getPackedPositionType(0L) + 1).intern() + inner
				+ decodeString("", -MotionEvent.axisFromString("")).intern();
		int step = counter + 109;
		counterBase = step % 128;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		return text;
	}

	/**
	 * Equal only to another GroupExpression whose inner expressions are equal or are both null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			int step = counter + 11;
			counterBase = step % 128;
			return true;
		}
		if (obj != null) {
			int step = counter + 95;
			counterBase = step % 128;
			if (GroupExpression.class == obj.getClass()) {
				GroupExpression other = (GroupExpression) obj;
				if (inner != null) {
					step = counter + 63;
					counterBase = step % 128;
					boolean equal = inner.equals(other.inner);
					step = counterBase + 39;
					counter = step % 128;
					return equal;
				}
				if (other.inner == null) {
					step = counter + 67;
					counterBase = step % 128;
					if (step % 2 != 0) {
						throw new ArithmeticException("/ by zero");
					}
					return true;
				}
				return false;
			}
		}
		int step = counterBase + 69;
		counter = step % 128;
		return false;
	}

	@Override
	public int hashCode() {
		int step = counter + 95;
		counterBase = step % 128;
		// Returns the inner hash unchanged, so a group shares its inner expression's hash even
		// though equals on the group rejects the bare inner expression.
		if (inner != null) {
			step = counterBase + 59;
			counter = step % 128;
			return inner.hashCode();
		}
		return 0;
	}

	/**
	 * Reads encoded two chars at a time and returns only the first length chars of the decoded
	 * buffer.
	 */
	private static String decodeString(String encoded, int length) {
		char[] data = encoded != null ? encoded.toCharArray() : null;
		// BlockDecodeState.index is a shared static cursor, so the lock makes callers take turns.
		synchronized (BlockDecodeState.lock) {
			char[] decoded = new char[data.length];
			char[] blk = new char[2];
			BlockDecodeState.index = 0;
			while (BlockDecodeState.index < data.length) {
				blk[0] = data[BlockDecodeState.index];
				blk[1] = data[BlockDecodeState.index + 1];
				// 58224 is 16 × 40503 modulo 65536, so the rounds use that multiple and count down
				// by 40503; only the low 16 bits matter after the char casts.
				int sum = 58224;
				for (int i = 0; i < 16; i++) {
					// Each round first updates the second char from the first, then the first from
					// the new second, mixing in two key chars and the running sum.
					blk[1] = (char) (blk[1] - ((blk[0] << 4) + keyC ^ (blk[0] + sum) ^ (blk[0] >>> 5) + keyD));
					blk[0] = (char) (blk[0] - ((blk[1] << 4) + keyA ^ (blk[1] + sum) ^ (blk[1] >>> 5) + keyB));
					sum -= 40503;
				}

				decoded[BlockDecodeState.index] = blk[0];
				decoded[BlockDecodeState.index + 1] = blk[1];
				BlockDecodeState.index += 2;
			}
			return new String(decoded, 0, length);
		}
	}
}
