/*
 * Supplies the arithmetic for a binary multiply expression: multiply picks the result type from
 * its two operands, and describe returns decoded text for the operator. Both methods advance the
 * shared static step and rotation counters.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.ViewConfiguration;

public final class MultiplyOperator extends BinaryExpression {
	private static int step = 1, rotation;
	private static long key = -2743233807244723057L;
	private static char[] table = { 42 };

	public MultiplyOperator(Expression left, Expression right,ProtectedValue token) {
		super(left, right, token);
	}

	@Override
	public final Number multiply(Number d1, Number d2) {
		if (!(d1 instanceof Double)) {
			int state = step + 81;
			int next = state % 128;
			rotation = next;
			if (state % 2 != 0) {
				boolean rightIsDouble = d2 instanceof Double;
				throw null;
			}
			if (!(d2 instanceof Double)) {
				if (!(d1 instanceof Long)) {
					next += 117;
					step = next % 128;
					int parity = next % 2;
					if (!(d2 instanceof Long)) {
						// Int multiplication wraps silently on overflow, e.g. 65536 * 65536 gives
						// 0.
						return d1.intValue() * d2.intValue();
					}
				}
				Long value = d1.longValue() * d2.longValue();
				int state2 = step + 89;
				rotation = state2 % 128;
				int parity2 = state2 % 2;
				return value;
			}
		}
		return d1.doubleValue() * d2.doubleValue();
	}

	@Override
	public final String describe() {
		int state = step + 65;
		rotation = state % 128;
		char ch1;
		int length;
		int offset;
		if (state % 2 == 0) {
			ch1 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
			length = -android.os.Process.getGidForName("");
			offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
		} else {
			ch1 = (char) ((android.os.Process.getThreadPriority(1) - 99) * 8);
			length = -android.os.Process.getGidForName("");
			offset = ViewConfiguration.getDoubleTapTimeout() * 86;
		}
		String ret = decodeString(ch1, length, offset).intern();
		int state2 = step + 15;
		rotation = state2 % 128;
		if (state2 % 2 != 0) {
			throw null;
		}
		return ret;
	}

	// Decodes a string from the obfuscated character table
	private static String decodeString(char ch, int wrapping, int offset) {
		// Each char is table[offset + i] XOR (i times key) XOR ch, keeping the low 16 bits;
		// wrapping is the number of chars produced.
		synchronized (CipherState.lock) {
			char[] ch2 = new char[wrapping];
			for (CipherState.index = 0; CipherState.index < wrapping; CipherState.index++) {
				ch2[CipherState.index] = (char) (table[offset + CipherState.index]
						^ CipherState.index * key ^ ch);
			}
			return new String(ch2);
		}
	}
}
