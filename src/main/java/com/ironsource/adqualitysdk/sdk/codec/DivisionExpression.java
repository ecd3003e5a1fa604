/*
 * Division node of the expression tree: divide chooses integer, long or double division from the
 * operand types, and getSymbol builds the operator text with decode. decode runs a four-slot
 * keystream while holding StreamCipherState.sLock. Each call also advances the static counters
 * sFlowIndex and sFlowState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;

public final class DivisionExpression
  extends ArithmeticExpression
{
  private static int sFlowIndex;
  private static char sSdkCode = '\u473d';
  private static int mContextCode;
  private static int sFlowState = 1;
  private static long mVersion;
  
  public DivisionExpression(Expression left, Expression right, ProtectedValue protectedValue)
  {
    super(left, right, protectedValue);
  }
  
  /**
   * Any Double operand gives double division, or else any Long operand gives long division, or
   * else int division. For example, 7 and 2 give 3, 7L and 2 give 3L, and 7.0 and 2 give 3.5. A
   * Float operand with no Double present takes the int path, so 7.5f and 2 give 3.
   */
  @Override
  public final Number divide(Number paramNumber1, Number paramNumber2)
  {
    int step = sFlowState + 117;
    int next = step % 128;
    sFlowIndex = next;
    int parity = step % 2;
    boolean isDouble = paramNumber1 instanceof Double;
    int zero = 0;
    if ((!isDouble ? 1 : 0) != 0)
    {
      next += 39;
      int state = next % 128;
      sFlowState = state;
      int nextParity = next % 2;
      if (!(paramNumber2 instanceof Double))
      {
        if ((!(paramNumber1 instanceof Long) ? 0 : 1) != 1)
        {
          state += 71;
          sFlowIndex = state % 128;
          int stateParity = state % 2;
          if ((!(paramNumber2 instanceof Long) ? 1 : zero) == 1)
          {
            // intValue truncates fractions and wraps values outside int range before dividing; int
            // and long division by zero throw ArithmeticException, while the double path yields
            // Infinity or NaN.
            Integer quotient = paramNumber1.intValue() / paramNumber2.intValue();
            int last = sFlowIndex + 81;
            sFlowState = last % 128;
            int lastParity = last % 2;
            return quotient;
          }
        }
        return paramNumber1.longValue() / paramNumber2.longValue();
      }
    }
    return paramNumber1.doubleValue() / paramNumber2.doubleValue();
  }
  
  @Override
  public final String getSymbol()
  {
    int step = sFlowState + 61;
    sFlowIndex = step % 128;
    int parity = step % 2;
    // The symbol is decoded again on every call; intern makes repeated calls return the same
    // String instance.
    String symbol = decode("\0\0\0\0", (char)((android.os.Process.myTid() >> 22) + 26385), "\ub391", View.resolveSize(0, 0) - 1594680690, "\u8e6f\uf31a\u11a0\uba67").intern();
    int next = sFlowState + 105;
    sFlowIndex = next % 128;
    if ((next % 2 != 0 ? 51 : 4) != 4) {
      try
      {
        int crash = 19 / 0;
        return symbol;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    return symbol;
  }
  
  // Decodes a string with a keystream generated from the seed and state characters.
  private static String decode(String paramString1, char paramChar, String paramString2, int paramInt, String paramString3)
  {
    // decode needs all three strings to be non-null, because clone and length are called on the
    // resulting arrays.
    char[] stateChars = paramString3 != null ? paramString3.toCharArray() : null;
    char[] dataChars = paramString2 != null ? paramString2.toCharArray() : null;
    char[] seedChars = paramString1 != null ? paramString1.toCharArray() : null;
    synchronized (StreamCipherState.sLock)
    {
      char[] keys = stateChars.clone();
      char[] carries = seedChars.clone();
      // XORing the key char into the first state slot makes the keystream depend on the char
      // argument.
      keys[0] = ((char)(paramChar ^ keys[0]));
      carries[2] += (char)paramInt;
      int length = dataChars.length;
      char[] out = new char[length];
      StreamCipherState.mIndex = 0;
      for (;;)
      {
        int index = StreamCipherState.mIndex;
        if (index >= length) {
          return new String(out);
        }
        // Each step mixes the state slot at index%4 with the carry at (index+2)%4 and writes a new
        // state and carry at (index+3)%4, so the four slots rotate as output is produced.
        int carryPos = (index + 2) % 4;
        int nextPos = (index + 3) % 4;
        int product = keys[index % 4] * 32718;
        char carry = carries[carryPos];
        char value = (char)((product + carry) % 65535);
        StreamCipherState.value = value;
        carries[nextPos] = ((char)((keys[nextPos] * 32718 + carry) / 65535));
        keys[nextPos] = value;
        int current = StreamCipherState.mIndex;
        // The keystream value is XORed with the input char at the same position, so each output
        // char depends only on its input char and the generator state.
        out[current] = ((char)(int)(value ^ dataChars[current] ^ mVersion ^ mContextCode ^ sSdkCode));
        StreamCipherState.mIndex = current + 1;
      }
    }
  }
}
