/*
 * Comparison node whose acceptsComparison tells the base class whether an int comparison result
 * counts as a match. getSymbol builds the operator text with the same four-slot keystream routine
 * used by the division node, under StreamCipherState.sLock. Each call advances the static counters
 * sFlowIndex and sFlowState modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.View;

public final class GreaterOrEqualExpression
  extends ComparisonExpression
{
  private static long mVersion;
  private static int mContextCode;
  private static char sSdkCode = '\u7192';
  private static int sFlowState = 1;
  private static int sFlowIndex;
  
  public GreaterOrEqualExpression(Expression left, Expression right, ProtectedValue protectedValue)
  {
    super(left, right, protectedValue);
  }
  
  @Override
  final boolean acceptsComparison(int paramInt)
  {
    // A negative comparison result never counts as a match; only a result of 0 or more can return
    // true.
    if (paramInt >= 0)
    {
      int step = sFlowState + 99;
      sFlowIndex = step % 128;
      return (step % 2 != 0 ? 92 : 25) == 25;
    }
    int step = sFlowState + 99;
    sFlowIndex = step % 128;
    if ((step % 2 != 0 ? 0 : 1) == 1) {
      return false;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  @Override
  public final String getSymbol()
  {
    int step = sFlowIndex + 17;
    sFlowState = step % 128;
    // Both branches pass the same data and state strings but compute the key char and the offset
    // from platform calls in different ways; counter parity chooses the branch.
    String symbol = ((step % 2 == 0 ? 90 : 71) != 90 ? decode("\0\0\0\0", (char)(View.resolveSize(0, 0) + 41716), "\uabbf\uacd8", -1 - TextUtils.indexOf("", '0', 0), "\uc285\u98b8\uf475\ucaa2") : decode("\0\0\0\0", (char)(41716 - View.resolveSize(1, 0)), "\uabbf\uacd8", -1 >>> TextUtils.indexOf("", '#', 1), "\uc285\u98b8\uf475\ucaa2")).intern();
    int next = sFlowIndex + 19;
    sFlowState = next % 128;
    int parity = next % 2;
    return symbol;
  }
  
  // Decodes a string with a keystream generated from the seed and state characters.
  private static String decode(String paramString1, char paramChar, String paramString2, int paramInt, String paramString3)
  {
    char[] stateChars = paramString3 != null ? paramString3.toCharArray() : null;
    char[] dataChars = paramString2 != null ? paramString2.toCharArray() : null;
    char[] seedChars = paramString1 != null ? paramString1.toCharArray() : null;
    synchronized (StreamCipherState.sLock)
    {
      // Working copies keep the per-call state separate from the input arrays.
      char[] keys = stateChars.clone();
      char[] carries = seedChars.clone();
      keys[0] = ((char)(paramChar ^ keys[0]));
      // The offset is added to the third carry slot before any output is made, so it shifts the
      // whole keystream.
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
        int carryPos = (index + 2) % 4;
        // The new state and carry for slot (index+3)%4 feed the step that reaches that slot later.
        int nextPos = (index + 3) % 4;
        int product = keys[index % 4] * 32718;
        char carry = carries[carryPos];
        char value = (char)((product + carry) % 65535);
        StreamCipherState.value = value;
        carries[nextPos] = ((char)((keys[nextPos] * 32718 + carry) / 65535));
        keys[nextPos] = value;
        int current = StreamCipherState.mIndex;
        out[current] = ((char)(int)(value ^ dataChars[current] ^ mVersion ^ mContextCode ^ sSdkCode));
        StreamCipherState.mIndex = current + 1;
      }
    }
  }
}
