package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexAccessExpression extends BinaryExpression {

	public IndexAccessExpression(Expression left, Expression right, ProtectedValue protectedValue) {
		super(left, right, protectedValue);
	}

	@Override
	public EvalResult evaluate(EvalScope evalScope, EvalEnvironment bridge) {
		int step = stateCounter + 111;
		stateIndex = step % 128;
		EvalResult rightValue = getRight().run(evalScope, bridge);

		try {
			Object sourceObject = getLeft().run(evalScope, bridge).getValue();

			if (sourceObject instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) sourceObject;
				return new EvalResult(jsonObject.opt((String) rightValue.getValue()));
			} else if (sourceObject instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray) sourceObject;
				return new EvalResult(jsonArray.opt(rightValue.getNumber().intValue()));
			} else if (sourceObject instanceof Map) {
				Map<?, ?> map = (Map) sourceObject;
				EvalResult mapValue = new EvalResult(map.get(rightValue.getValue()));
				step = stateIndex + 29;
				stateCounter = step % 128;
				return mapValue;
			} else if (sourceObject instanceof List) {
				List<?> list = (List<?>) sourceObject;
				return new EvalResult(list.get(rightValue.getNumber().intValue()));
			} else if (sourceObject.getClass().isArray()) {
				return new EvalResult(((Object[]) sourceObject)[rightValue.getNumber().intValue()]);
			} else {
				Logger.log(bridge.getTag(),
						decodeString(42 - TextUtils.getTrimmedLength(""),
								(byte) ((KeyEvent.getMaxKeyCode() >> 16) + 104), "").intern()
								+ this + getName()
								+ decodeString(Color.argb(0, 0, 0, 0) + 41,
								(byte) (120 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern()
								+ sourceObject, null);
			}
		} catch (Exception e) {
			Logger.log(bridge.getTag(),
					decodeString(42 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (104 - Color.red(0)), "")
							.intern() + this + getName(), e);
		}

		return new EvalResult(null);
	}

	private static int stateIndex;
	private static int stateCounter = 1;
	private static char stateKey = '\u0005';
	private static char[] stateTable = {};

	private static String decodeString(int tag, byte offset, String data) {
		char[] input = data != null ? data.toCharArray() : null;
		synchronized (PairDecodeState.lock) {
			char[] alphabet = stateTable;
			int dimension = stateKey;
			char[] output = new char[tag];
			int padding = tag % 2;
			if (padding != 0) {
				output[tag -= padding--] = (char) (input[tag] - offset);
			}
			if (tag > 1) {
				PairDecodeState.index = 0;
				while (PairDecodeState.index < tag) {
					PairDecodeState.first = input[PairDecodeState.index];
					PairDecodeState.second = input[PairDecodeState.index + 1];
					if (PairDecodeState.first == PairDecodeState.second) {
						output[PairDecodeState.index] = (char) (PairDecodeState.first - offset);
						output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - offset);
					} else {
						PairDecodeState.row1 = PairDecodeState.first / dimension;
						PairDecodeState.col1 = PairDecodeState.first % dimension;
						PairDecodeState.row2 = PairDecodeState.second / dimension;
						PairDecodeState.col2 = PairDecodeState.second % dimension;
						if (PairDecodeState.col1 == PairDecodeState.col2) {
							PairDecodeState.row1 = (PairDecodeState.row1 + dimension - 1) % dimension;
							PairDecodeState.row2 = (PairDecodeState.row2 + dimension - 1) % dimension;
							int firstPosition = PairDecodeState.row1 * dimension + PairDecodeState.col1;
							int secondPosition = PairDecodeState.row2 * dimension + PairDecodeState.col2;
							output[PairDecodeState.index] = alphabet[firstPosition];
							output[PairDecodeState.index + 1] = alphabet[secondPosition];
						} else if (PairDecodeState.row1 == PairDecodeState.row2) {
							PairDecodeState.col1 = (PairDecodeState.col1 + dimension - 1) % dimension;
							PairDecodeState.col2 = (PairDecodeState.col2 + dimension - 1) % dimension;
							int firstPosition = PairDecodeState.row1 * dimension + PairDecodeState.col1;
							int secondPosition = PairDecodeState.row2 * dimension + PairDecodeState.col2;
							output[PairDecodeState.index] = alphabet[firstPosition];
							output[PairDecodeState.index + 1] = alphabet[secondPosition];
						} else {
							int firstPosition = PairDecodeState.row1 * dimension + PairDecodeState.col2;
							int secondPosition = PairDecodeState.row2 * dimension + PairDecodeState.col1;
							output[PairDecodeState.index] = alphabet[firstPosition];
							output[PairDecodeState.index + 1] = alphabet[secondPosition];
						}
					}
					PairDecodeState.index = PairDecodeState.index + 2;
				}
			}
			return new String(output);
		}
	}

}
