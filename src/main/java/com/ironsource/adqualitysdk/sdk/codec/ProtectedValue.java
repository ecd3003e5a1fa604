package com.ironsource.adqualitysdk.sdk.codec;

/**
 * A text paired with an integer offset. The separator used by
 * {@link #toString()} is an encoded string that is decoded at runtime.
 */
public final class ProtectedValue {

    // ── State ────────────────────────────────────────────────────────
    private String text;
    private int offset;
    private static char keyA = 9157, keyC = 64076, keyD = 45139, keyE = 48179;

    /**
     * Factory method. Returns {@code null} if the session isn't ready.
     */
    public static ProtectedValue create(String masked, int position) {
        return Session.getInstance().isReady()
                ? new ProtectedValue(masked, position) : null;
    }

    private ProtectedValue(String text, int offset) {
        this.text = text;
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        String decoded = text + loadString("", -android.os.Process.getGidForName("")).intern() + offset;
        return decoded;
    }

    // ── Block cipher decoding two chars per round trip ───────────────

    private static String loadString(String str, int length) {
        char[] in = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] out = new char[in.length];
            DecodeState.index = 0;
            char[] block = new char[2];

            while (DecodeState.index < in.length) {
                block[0] = in[DecodeState.index];
                block[1] = in[DecodeState.index + 1];

                int msum = 58224;

                for (int i = 0; i < 16; ++i) {
                    block[1] -= ((((block[0] << 4) + keyD) ^ (block[0] + msum)) ^ ((block[0] >>> 5) + keyA));
                    block[0] -= ((((block[1] << 4) + keyE) ^ (block[1] + msum)) ^ ((block[1] >>> 5) + keyC));
                    msum -= 40503;
                }

                out[DecodeState.index] = block[0];
                out[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }
            return new String(out, 0, length);
        }
    }
}
