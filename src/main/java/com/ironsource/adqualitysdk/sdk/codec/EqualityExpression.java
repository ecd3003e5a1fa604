/*
 * Equality node of the expression tree. It supplies the base-class hooks: a zero test for a
 * comparison result, string equality by content, and reference identity. getSymbol builds the
 * operator text with decode, which XORs a slice of mData while holding PlatformState.lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.ViewConfiguration;

public final class EqualityExpression
  extends EqualityBaseExpression
{
  private static int sFlowIndex;
  private static int sFlowState = 1;
  private static char[] mData = { '\ub978', '\u51ab' };
  private static long sVersion = -8699880640656250669L;
  
  public EqualityExpression(Expression left, Expression right, ProtectedValue protectedValue)
  {
    super(left, right, protectedValue);
  }
  
  @Override
  final boolean isZero(int paramInt)
  {
    int step = sFlowState + 115;
    int next = step % 128;
    sFlowIndex = next;
    if ((step % 2 != 0 ? 1 : 0) == 0)
    {
      if ((paramInt == 0 ? 14 : 86) != 14) {
        return false;
      }
      next += 79;
      sFlowState = next % 128;
      int parity = next % 2;
      return true;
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
  final boolean compareStrings(String first, String second)
  {
    int step = sFlowIndex + 3;
    sFlowState = step % 128;
    int parity = step % 2;
    int zero = 0;
    if ((parity == 0 ? 1 : 0) != 1)
    {
      boolean equals = first.equals(second);
      int next = sFlowIndex + 103;
      sFlowState = next % 128;
      if ((next % 2 == 0 ? 1 : zero) != 1) {
        return equals;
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
    first.equals(second);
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
  final boolean compareReferences(Object first, Object second)
  {
    if ((first == second ? 0 : 1) != 1)
    {
      int step = sFlowIndex + 21;
      sFlowState = step % 128;
      int parity = step % 2;
      return true;
    }
    int step = sFlowIndex + 125;
    sFlowState = step % 128;
    int parity = step % 2;
    return false;
  }
  
  @Override
  public final String getSymbol()
  {
    int step = sFlowState + 3;
    sFlowIndex = step % 128;
    char key;
    int length;
    int start;
    // Counter parity chooses between two ways of computing key, length and start from
    // ViewConfiguration values.
    if ((step % 2 != 0 ? 1 : 0) != 0)
    {
      key = (char)(47429 >> ViewConfiguration.getScrollDefaultDelay() + 114);
      length = 3 << ViewConfiguration.getScrollBarFadeDuration() / 105;
      start = ViewConfiguration.getMaximumDrawingCacheSize() >>> 63;
    }
    else
    {
      key = (char)((ViewConfiguration.getScrollDefaultDelay() >> 16) + 47429);
      length = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      start = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
    }
    return decode(key, length, start).intern();
  }
  
  // XOR-decodes a slice of mData using the key and a position-dependent mask.
  private static String decode(char paramChar, int paramInt1, int paramInt2)
  {
    synchronized (PlatformState.lock)
    {
      char[] out = new char[paramInt1];
      // The loop position lives in the shared PlatformState.index, which is why the loop runs
      // under the lock.
      PlatformState.index = 0;
      for (;;)
      {
        int index = PlatformState.index;
        if (index >= paramInt1) {
          return new String(out);
        }
        out[index] = ((char)(int)(mData[paramInt2 + index] ^ index * sVersion ^ paramChar));
        index++;
        PlatformState.index = index;
      }
    }
  }
}
