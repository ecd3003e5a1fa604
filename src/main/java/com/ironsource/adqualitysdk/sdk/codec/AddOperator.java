package com.ironsource.adqualitysdk.sdk.codec;

public final class AddOperator extends BinaryOperation {
	private static int step = 1, rotation;
	private static char[] table = { 21 };

	public AddOperator(Expression left, Expression right,ProtectedValue token) {
		super(left, right, token);
	}

	@Override
	public final EvalResult evaluate(EvalScope scope, EvalEnvironment env) {
		int state = step + 33;
		rotation = state % 128;
		int parity = state % 2;
		EvalResult r1 = left().evaluateOperand(scope, env);
		EvalResult r2 = right().evaluateOperand(scope, env);
		if (!(r1.getValue() instanceof String)) {
			int state2 = step + 105;
			rotation = state2 % 128;
			int parity2 = state2 % 2;
			if (!(r2.getValue() instanceof String)) {
				Number L = r1.getNumber();
				Number R=r2.getNumber();
				if (!(L instanceof Double)) {
					int state3 = rotation + 113;
					step = state3 % 128;
					int parity3 = state3 % 2;
					if (!(R instanceof Double)) {
						if (L instanceof Long || R instanceof Long) {
							return new EvalResult(L.longValue() + R.longValue());
						}
						int sum = L.intValue() + R.intValue();
						return new EvalResult(sum);
					}
				}
				return new EvalResult(L.doubleValue() + R.doubleValue());
			}
		}
		String s = new StringBuilder().append(r1.getValue())
				.append(r2.getValue()).toString();
		return new EvalResult(s);
	}

	@Override
	public final String describe() {
		int state = step + 57;
		rotation = state % 128;
		int parity = state % 2;
		String ret = decodeText("",false, new int[] {}).intern();
		int state2 = rotation + 101;
		step = state2 % 128;
		if (state2 % 2 == 0) {
			int exceptionStmt = 62 / 0;
			return ret;
		}
		return ret;
	}

	// Decodes a string from the obfuscated character table
	private static String decodeText(String text, boolean reorder, int[] indexTable) {
		byte[] bytes = null;
		try {
			if (text != null) {
			bytes = text.getBytes("ISO-8859-1");
			}
			char[] buffer;
			synchronized (DecodeState.lock) {
				int start = indexTable[0];
				int len = indexTable[1];
				int delta = indexTable[2];
				int rotation = indexTable[3];
				char[] table_local = table;
				char[] for_test = new char[len];
				System.arraycopy(table_local, start, for_test, 0, len);


				if (bytes != null) {
					buffer = new char[len];
					char char_prev = '\u0000';

					for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
						if (bytes[DecodeState.index] == 1) {
							buffer[DecodeState.index] = (char)((for_test[DecodeState.index] << 1) + 1 - char_prev);
						} else {
							buffer[DecodeState.index] = (char)((for_test[DecodeState.index] << 1) - char_prev);
						}

						char_prev = buffer[DecodeState.index];
					}
					for_test = buffer;
				}

				if (rotation > 0) {
					buffer = new char[len];
					System.arraycopy(for_test, 0, buffer, 0, len);
					System.arraycopy(buffer, 0, for_test, len - rotation,
							rotation);
					System.arraycopy(buffer, rotation, for_test, 0, len - rotation);
				}

				if (reorder) {
					char[] temp = new char[len];

					for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
						temp[DecodeState.index] = for_test[len - DecodeState.index - 1];
					}

					for_test = temp;
				}

				if (delta > 0) {
					for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
						for_test[DecodeState.index] -= indexTable[2];
					}
				}

				return new String(for_test);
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
