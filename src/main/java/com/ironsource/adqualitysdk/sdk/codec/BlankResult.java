/*
 * Implements a filter whose evaluation gives back a fresh result holding null, cleared before
 * return, and whose text form is built by decodeText from the class's character table. Every
 * method advances the static step and rotation counters modulo 128; they are shared by all
 * instances with no locking.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;

public final class BlankResult extends Filter {
	private static int step, rotation=1;
	private static int length = 172;
	private static boolean flagA=true;
	private static boolean flagB=true;
	private static char[] table = { };

	@Override
	public final EvalResult evaluate( EvalScope scope,  EvalEnvironment env) {
		// A new result is made on each call, so no two callers ever share one instance.
		EvalResult result = new EvalResult(null);
		result.clear();
		int state = step + 39;
		rotation = state % 128;
		int parity = state % 2;
		return result;
	}

	@Override
	public final String toString() {
		int state = step + 77;
		rotation = state % 128;
		int parity = state % 2;

		// makeMeasureSpec(0, 0) is 0, so the offset passed is 127; with flagA set, only the text2
		// bytes and this offset take part and the two null arguments are not read.
		String ret = decodeText(null,null,
				View.MeasureSpec.makeMeasureSpec(0, 0) + 127,"").intern();
		int state2 = rotation + 3;
		step = state2 % 128;
		if (state2 % 2 == 0) {
			return ret;
		}
		throw null;
	}

	// Decodes a string by reading the character table backwards through the given indices
	private static String decodeText(String text1,int[] table,int offset,String text2) {
		byte[] bytes = null;
		char[] chars = null;

		try {
			if (text2 != null) {
				bytes = text2.getBytes("ISO-8859-1");
			}

			if (text1 != null) {
				chars = text1.toCharArray();
			}

			// The DecodeState2 lock guards its static length and index fields, which the loops
			// below use as counters, so concurrent decodes cannot interleave.
			synchronized (DecodeState2.lock) {
				char[] temp =  BlankResult.table;
				char[] result;
				int delta = length;
				// Exactly one branch runs: flagA takes indices from the text2 bytes, flagB from
				// the text1 chars, otherwise from the int array; each walks its source from last
				// to first and subtracts delta (172) from the looked-up char, e.g. indices [3, 5]
				// with offset 0 give table[5]-172 then table[3]-172.
				if (flagA) {
					result = new char[DecodeState2.length = bytes.length];
					DecodeState2.index = 0;

					while(DecodeState2.index < DecodeState2.length) {
						result[DecodeState2.index] = (char)(temp[bytes[DecodeState2.length - 1 - DecodeState2.index] +
								offset] - delta);
						++DecodeState2.index;
					}
					return new String(result);
				}else if (flagB) {
					result = new char[DecodeState2.length = chars.length];
					DecodeState2.index = 0;

					while(DecodeState2.index < DecodeState2.length) {
						result[DecodeState2.index] = (char)(temp[chars[DecodeState2.length - 1 - DecodeState2.index]
								- offset] - delta);
						++DecodeState2.index;
					}
					return new String(result);
				} else {
					result = new char[DecodeState2.length = table.length];
					DecodeState2.index = 0;

					while(DecodeState2.index < DecodeState2.length) {
						result[DecodeState2.index] = (char)(temp[table[DecodeState2.length - 1 - DecodeState2.index] - offset] -delta);
						++DecodeState2.index;
					}
					return new String(result);
				}

			}
		} catch (Throwable error) {
			Throwable cause = error;
			throw rethrow(cause);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}
}
