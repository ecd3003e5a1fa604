package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class AbstractDecoder extends BaseInfoProvider {
    private static int counter;
    private static int position = 1;
    private static int[] table = {};

    @Override
    public final BaseBridge createConfig() {
        MetricsConfig metricsConfig = new MetricsConfig(getKey());
        int i = counter + 83;
        position = i % 128;
        return metricsConfig;
    }

    @Override
    public final String getKey() {
        int i = position + 105;
        counter = i % 128;
        return ((i % 2 != 0 ? 84 : 65) != 65
                ? decode(new int[]{},
                87 >> TextUtils.indexOf("", "", 0))
                : decode(new int[]{},
                TextUtils.indexOf("", "", 0) + 9)).intern();
    }

    // Decrypts the encoded words two at a time with a 16-round Feistel cipher
    private static String decode(int[] encoded, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] keyTable = table.clone();
            CipherState.index = 0;
            while (true) {
                int pos = CipherState.index;
                if (pos >= encoded.length) {
                    return new String(output, 0, length);
                }
                int word = encoded[pos];
                char high1 = block[0] = (char) (word >> 16);
                char low1 = block[1] = (char) word;
                char high2 = block[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                char low2 = block[3] = (char) encoded[pos];
                CipherState.left = (high1 << 16) + low1;
                CipherState.right = (high2 << 16) + low2;
                CipherState.expandKey(keyTable);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= keyTable[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keyTable[16];
                CipherState.left ^= keyTable[17];
                int leftWord = CipherState.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = CipherState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                CipherState.expandKey(keyTable);
                int current = CipherState.index;
                output[current << 1] = block[0];
                output[(current << 1) + 1] = block[1];
                output[(current << 1) + 2] = block[2];
                output[(current << 1) + 3] = block[3];
                CipherState.index = current + 2;
            }
        }
    }

    public static final class CipherDecoder extends AbstractDecoder {
        private static int counter;
        private static int position = 1;
        private static int value = 811593780;
        private static short[] shortTable;
        private static int table = 60;
        private static int valueKey = -267603965;
        private static byte[] values = {};

        @Override
        public final String getTag() {
            int i = counter + 33;
            position = i % 128;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String result = decode(267604065 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    -811593780 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                    View.resolveSize(0, 0) - 17).intern();
            int next = position + 51;
            counter = next % 128;
            if ((next % 2 != 0 ? 56 : 79) == 79) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final Class getTargetClass() {
            int i = position + 63;
            counter = i % 128;
            if ((i % 2 != 0 ? 1 : 0) == 0) {
                return PAGSdk.class;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Rebuilds the string as running sums of table deltas, read backwards
        private static String decode(int start, short shift, int offset, byte mask, int lengthOffset) {
            String result;
            synchronized (DecodeState3.lock) {
                StringBuilder builder = new StringBuilder();
                int base = table;
                int length = lengthOffset + base;
                int lengthFromTable;
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    byte[] bytes = values;
                    if (bytes != null) {
                        length = (byte) (bytes[value + offset] + base);
                    } else {
                        length = (short) (shortTable[value + offset] + base);
                    }
                }
                if (length > 0) {
                    DecodeState3.pointer = offset + length - 2 + value + (lengthFromTable != 0 ? 1 : 0);
                    DecodeState3.mask = mask;
                    builder.append(DecodeState3.current = (char) (start + valueKey));
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.counter = 1;
                    while (DecodeState3.counter < length) {
                        byte[] bytes = values;
                        if (bytes != null) {
                            byte delta = bytes[DecodeState3.pointer--];
                            DecodeState3.current = (char) (DecodeState3.previous + ((byte) (delta + shift) ^ DecodeState3.mask));
                        } else {
                            short delta = shortTable[DecodeState3.pointer--];
                            DecodeState3.current = (char) (DecodeState3.previous + ((short) (delta + shift) ^ DecodeState3.mask));
                        }
                        builder.append(DecodeState3.current);
                        DecodeState3.previous = DecodeState3.current;
                        DecodeState3.counter++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }

    public static final class CharCipherDecoder extends AbstractDecoder {
        private static int counter = 1;
        private static char key = '\u0005';
        private static int position;
        private static char[] values = {};

        @Override
        public final String getTag() {
            int i = position + 65;
            counter = i % 128;
            return ((i % 2 == 0 ? 75 : 43) != 43
                    ? decode(40 / (ViewConfiguration.getLongPressTimeout() - 20),
                    (byte) (18 >> KeyEvent.keyCodeFromString("")),
                    "")
                    : decode((ViewConfiguration.getLongPressTimeout() >> 16) + 35,
                    (byte) (KeyEvent.keyCodeFromString("") + 92),
                    ""))
                    .intern();
        }

        @Override
        public final Class getTargetClass() {
            int i = position;
            int step = i + 103;
            counter = step % 128;
            Class<TTAdSdk> targetClass = TTAdSdk.class;
            int next = i + 97;
            counter = next % 128;
            return targetClass;
        }

        // Decodes char pairs against a square alphabet grid, like a Playfair cipher
        private static String decode(int length, byte shift, String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (PairDecodeState.lock) {
                char[] alphabet = values;
                char c = key;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    PairDecodeState.index = 0;
                    while (PairDecodeState.index < length) {
                        PairDecodeState.first = source[PairDecodeState.index];
                        PairDecodeState.second = source[PairDecodeState.index + 1];
                        if (PairDecodeState.first == PairDecodeState.second) {
                            output[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                            output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                        } else {
                            PairDecodeState.row1 = PairDecodeState.first / c;
                            PairDecodeState.col1 = PairDecodeState.first % c;
                            PairDecodeState.row2 = PairDecodeState.second / c;
                            PairDecodeState.col2 = PairDecodeState.second % c;
                            if (PairDecodeState.col1 == PairDecodeState.col2) {
                                PairDecodeState.row1 = ((PairDecodeState.row1 + c) - 1) % c;
                                PairDecodeState.row2 = ((PairDecodeState.row2 + c) - 1) % c;
                                output[PairDecodeState.index] = alphabet[(PairDecodeState.row1 * c) + PairDecodeState.col1];
                                output[PairDecodeState.index + 1] = alphabet[(PairDecodeState.row2 * c) + PairDecodeState.col2];
                            } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                                PairDecodeState.col1 = ((PairDecodeState.col1 + c) - 1) % c;
                                PairDecodeState.col2 = ((PairDecodeState.col2 + c) - 1) % c;
                                output[PairDecodeState.index] = alphabet[(PairDecodeState.row1 * c) + PairDecodeState.col1];
                                output[PairDecodeState.index + 1] = alphabet[(PairDecodeState.row2 * c) + PairDecodeState.col2];
                            } else {
                                output[PairDecodeState.index] = alphabet[(PairDecodeState.row1 * c) + PairDecodeState.col2];
                                output[PairDecodeState.index + 1] = alphabet[(PairDecodeState.row2 * c) + PairDecodeState.col1];
                            }
                        }
                        PairDecodeState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }
    }
}
