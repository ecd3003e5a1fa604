/*
 * Models an expression with no value: evaluate hands back a new result holding null, and one
 * shared instance is made when the class loads, once initTables has set the decode table and key.
 * toString builds its text with decodeString, choosing the char, length and offset from the parity
 * of the rotation counter.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class EmptyValue extends Expression {
	private static long key;
	private static int step = 1;
	private static char[] table;
	private static EmptyValue instance;
	private static int rotation;

	static {
		// initTables has to run before the instance or any decode, since decodeString reads table
		// and key; putting it first in the static block guarantees that order.
		initTables();
		instance = new EmptyValue();
		int state = step + 71;
		rotation = state % 128;
		int parity = state % 2;
	}

	public EmptyValue() {
		super(ProtectedValue.create("", -1));
	}

	/**
	 * Synchronized on the class, so reading instance and updating the counters do not interleave
	 * across threads.
	 */
	public synchronized static EmptyValue getInstance() {
		int state = step + 71;
		int next = state % 128;
		rotation = next;
		if (state % 2 != 0) {
			throw null;
		}
		EmptyValue current = instance;
		next += 53;
		step = next % 128;
		if (next % 2 != 0) {
			return current;
		}
		int ret = 63 / 0;
		return current;
	}

	@Override
	public final EvalResult evaluate( EvalScope scope,  EvalEnvironment env) {
		EvalResult result = new EvalResult(null);
		int state = step + 57;
		rotation = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
		return result;
	}

	@Override
	public final String toString() {
		char ch1;
		int left;
		int right;
		int state = rotation + 117;
		step = state % 128;
		if (state % 2 != 0) {
			ch1 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
			left = TextUtils.lastIndexOf("", '0', 0) + 5;
			right = -1 - MotionEvent.axisFromString("");
		} else {
			ch1 = (char) (ViewConfiguration.getPressedStateDuration() / 40);
			left = 5 << TextUtils.lastIndexOf("", '\u001c', 0);
			right = MotionEvent.axisFromString("") - 1;
		}
		String ret = decodeString(ch1, left, right).intern();
		int state2 = rotation + 87;
		step = state2 % 128;
		int parity = state2 % 2;
		return ret;
	}

	// Decodes a string from the obfuscated character table
	private static String decodeString(char ch, int len, int offset) {
		// Each output char is table[offset + i] XOR (i times key) XOR ch, cut to 16 bits; len
		// chars are made, so offset + len must stay within the table.
		synchronized (CipherState.lock) {
			char[] result = new char[len];
			for (CipherState.index = 0; CipherState.index < len; CipherState.index++) {
				result[CipherState.index] = (char)(table[offset + CipherState.index] ^
						CipherState.index * key ^ ch);
			}
			return new String(result);
		}
	}

	static void initTables() {
		table = new char[]{  };
		key=-7566637563370046699L;
	}
}
