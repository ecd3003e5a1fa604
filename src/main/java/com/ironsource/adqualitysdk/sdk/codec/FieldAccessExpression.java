/*
 * Reads a named member from the value of another expression. The source expression runs first. If
 * its value is an EvalEnvironment, the name is looked up as a variable; any other object has its
 * declared field of that name read by reflection. Any failure in the reflective read, including a
 * null source value, yields an EvalResult holding null instead of an exception. equals and
 * hashCode use only the source expression and the field name, and toString joins the source text,
 * a decoded separator and the name.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public final class FieldAccessExpression extends Expression {

	// Static counters whose parity decides the guarded branches below.
	private static int counter = 1;
	private static int counterBase;
	private Expression source;
	private String fieldName;

	public FieldAccessExpression(Expression source, String fieldName, ProtectedValue protectedValue) {
		super(protectedValue);
		this.source = source;
		this.fieldName = fieldName;
	}

	@Override
	public EvalResult evaluate(EvalScope evalScope, EvalEnvironment bridge) {
		int step = counterBase + 27;
		counter = step % 128;
		Object sourceObject = source.run(evalScope, bridge).getValue();

		if (sourceObject instanceof EvalEnvironment) {
			EvalEnvironment objectMap = (EvalEnvironment) sourceObject;
			return new EvalResult(objectMap.getVariable(fieldName));
		}
		EvalResult fieldValue;
		try {
			// getDeclaredField sees only fields declared on the exact runtime class, so an
			// inherited field is not found and ends in the catch below.
			Field field = sourceObject.getClass().getDeclaredField(fieldName);
			// Lifts Java access checks so that private fields can be read as well.
			field.setAccessible(true);
			Object result = field.get(sourceObject);
			fieldValue = new EvalResult(result);
		} catch (Exception e) {
			// This also catches the NullPointerException that getClass throws when the source
			// value is null.
			return new EvalResult(null);
		}
		step = counterBase + 5;
		counter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return fieldValue;

	}

	@Override
	public String toString() {
		String text = source.toString() + decodeString("", false, new int[]{}).intern() + fieldName;
		int step = counterBase + 53;
		counter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return text;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			int step = counterBase + 113;
			counter = step % 128;
			if (step % 2 == 0) {
				throw new ArithmeticException("/ by zero");
			}
			return true;
		}
		if (obj == null) {
			return false;
		}
		int step = counter + 49;
		counterBase = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		// The class must match exactly, so an object of any other class is never equal, even if it
		// holds the same pair.
		if (FieldAccessExpression.class != obj.getClass()) {
			return false;
		}
		FieldAccessExpression other = (FieldAccessExpression) obj;
		if (source != null) {
			step = counter + 17;
			counterBase = step % 128;
			if (step % 2 != 0) {
				source.equals(other.source);
				throw null;
			}
			if (!source.equals(other.source)) {
				return false;
			}
		} else {
			if (other.source != null) {
				return false;
			}
		}

		if (fieldName != null) {
			return fieldName.equals(other.fieldName);
		} else {
			return other.fieldName == null;
		}

	}

	/**
	 * Computed as 31 * hash(source) + hash(fieldName), with 0 for a null part; a null source and a
	 * name hash of 5 give 5.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int step = counter + 47;
		counterBase = step % 128;
		int result;
		if (source != null) {
			step = counterBase + 81;
			counter = step % 128;
			result = source.hashCode();
			if (step % 2 == 0) {
				throw new ArithmeticException("/ by zero");
			}
			step = counterBase + 87;
			counter = step % 128;
		} else {
			result = 0;
		}
		return prime * result + ((fieldName != null) ? fieldName.hashCode() : 0);

	}

	/**
	 * params[0] is the start in decodeTable and params[1] the count copied. Encoded bits are
	 * applied first, then params[3] rotates the text, reverse flips it, and params[2] is
	 * subtracted from each char, in that fixed order.
	 */
	private static String decodeString(String encoded, boolean reverse, int[] params) {
		byte delimiter[] = null;
		try {
			delimiter = (encoded != null) ? encoded.getBytes("ISO-8859-1") : null;
		} catch (UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
		// BitDecodeState.index is a shared static cursor, so decoding holds BitDecodeState.lock to
		// stop concurrent callers from moving it.
		synchronized (BitDecodeState.lock) {
			int len = params[0];
			int half = params[1];
			int offset = params[2];
			int pivot = params[3];
			char[] temp = new char[half];
			char[] input = decodeTable;
			System.arraycopy(input, len, temp, 0, half);
			if (delimiter != null) {
				char[] data = new char[half];
				BitDecodeState.index = 0;
				char prev = 0;
				while (BitDecodeState.index < half) {
					// Each output char is twice the table char plus the matching input bit, minus
					// the previous output char, so every char depends on the one before it.
					if (delimiter[BitDecodeState.index] == 1) {
						data[BitDecodeState.index] = (char) ((temp[BitDecodeState.index] << 1) + 1 - prev);
					} else {
						data[BitDecodeState.index] = (char) ((temp[BitDecodeState.index] << 1) - prev);
					}
					prev = data[BitDecodeState.index];
					BitDecodeState.index++;
				}
				temp = data;
			}
			if (pivot > 0) {
				char[] data = new char[half];
				System.arraycopy(temp, 0, data, 0, half);
				// Rotates left by pivot: with half 5 and pivot 2, "abcde" becomes "cdeab".
				System.arraycopy(data, 0, temp, half - pivot, pivot);
				System.arraycopy(data, pivot, temp, 0, half - pivot);
			}
			if (reverse) {
				char[] data = new char[half];
				BitDecodeState.index = 0;
				while (BitDecodeState.index < half) {
					data[BitDecodeState.index] = temp[half - BitDecodeState.index - 1];
					BitDecodeState.index++;
				}
				temp = data;
			}
			if (offset > 0) {
				BitDecodeState.index = 0;
				while (BitDecodeState.index < half) {
					temp[BitDecodeState.index] -= params[2];
					BitDecodeState.index++;
				}
			}
			String result = new String(temp);
			return result;
		}
	}

	private static char[] decodeTable = {
			(char) 23,
	};

	/**
	 * Rethrows a checked exception without declaring it, because the cast to T is erased at
	 * runtime; the return type lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
		throw (T) exception;
	}

}
