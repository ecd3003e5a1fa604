/*
 * Comparison node whose acceptsComparison accepts only positive comparison results. getSymbol
 * decrypts its text with a 16-round Feistel routine keyed by mData, while holding
 * BlockCipherState.lock. Each call advances the static counters sFlowIndex and sFlowState modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.AndroidCharacter;

public final class LessOrEqualExpression
  extends ComparisonExpression
{
  private static int sFlowIndex;
  private static int sFlowState = 1;
  /**
   * Eighteen round keys: key[0..15] are used one per round, and key[16] and key[17] are XORed into
   * the halves after the last round.
   */
  private static int[] mData = { 27887313, -1818620649, -1668064684, -909232035, -919441754, 1921148636, -1786082198, 867738865, -156767298, 1214195754, 200551009, -1634670594, 896238432, 123034394, -1790023368, -672714141, 683570710, 245463257 };
  
  public LessOrEqualExpression(Expression left, Expression right, ProtectedValue protectedValue)
  {
    super(left, right, protectedValue);
  }
  
  @Override
  final boolean acceptsComparison(int paramInt)
  {
    int step = sFlowIndex + 121;
    int next = step % 128;
    sFlowState = next;
    int parity = step % 2;
    int zero = 0;
    // Zero and negative results give false; only a result greater than 0 can give true.
    if ((paramInt > 0 ? 4 : 9) != 4) {
      return false;
    }
    next += 27;
    sFlowIndex = next % 128;
    if ((next % 2 != 0 ? 1 : zero) == 0) {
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
  public final String getSymbol()
  {
    int step = sFlowIndex + 83;
    sFlowState = step % 128;
    int parity = step % 2;
    // Two ints form one 64-bit block, which decrypts to four chars; the second argument sets how
    // many of them go into the string.
    String symbol = decode(new int[] { 1768096707, 197741249 }, 49 - AndroidCharacter.getMirror('0')).intern();
    int next = sFlowState + 57;
    sFlowIndex = next % 128;
    if ((next % 2 != 0 ? 1 : 0) != 1) {
      return symbol;
    }
    try
    {
      int crash = 20 / 0;
      return symbol;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  // Decrypts 64-bit blocks with a 16-round Feistel cipher keyed by mData.
  private static String decode(int[] paramArrayOfInt, int paramInt)
  {
    synchronized (BlockCipherState.lock)
    {
      // The key is cloned so that swapKeyOrder rearranges a private copy and leaves mData
      // unchanged.
      char[] block = new char[4];
      char[] out = new char[paramArrayOfInt.length << 1];
      int[] key = mData.clone();
      BlockCipherState.index = 0;
      for (;;)
      {
        int index = BlockCipherState.index;
        // The input must hold an even number of ints, because each block also reads index+1.
        if (index >= paramArrayOfInt.length) {
          return new String(out, 0, paramInt);
        }
        int word = paramArrayOfInt[index];
        // Each pair of ints is split into four chars and then rejoined into two 32-bit halves.
        char high = block[0] = (char)(word >> 16);
        char low = block[1] = (char)word;
        char nextHigh = block[2] = (char)(paramArrayOfInt[index + 1] >> 16);
        index++;
        char nextLow = block[3] = (char)paramArrayOfInt[index];
        BlockCipherState.leftHalf = (high << 16) + low;
        BlockCipherState.rightHalf = (nextHigh << 16) + nextLow;
        BlockCipherState.swapKeyOrder(key);
        for (int round = 0; round < 16; round++)
        {
          // Each round XORs the left half with the round key, runs it through roundFunction, XORs
          // that into the right half and swaps the halves.
          BlockCipherState.rightHalf = BlockCipherState.roundFunction(BlockCipherState.leftHalf ^= key[round]) ^ BlockCipherState.rightHalf;
          int swap = BlockCipherState.leftHalf;
          BlockCipherState.leftHalf = BlockCipherState.rightHalf;
          BlockCipherState.rightHalf = swap;
        }
        // The extra swap cancels the swap at the end of the last round before key[16] and key[17]
        // are applied.
        int swap = BlockCipherState.leftHalf;
        BlockCipherState.leftHalf = BlockCipherState.rightHalf;
        BlockCipherState.rightHalf = swap;
        BlockCipherState.rightHalf = swap ^ key[16];
        BlockCipherState.leftHalf ^= key[17];
        int currentIndex = BlockCipherState.index;
        int left = BlockCipherState.leftHalf;
        block[0] = ((char)(left >>> 16));
        block[1] = ((char)left);
        int right = BlockCipherState.rightHalf;
        block[2] = ((char)(right >>> 16));
        block[3] = ((char)right);
        BlockCipherState.swapKeyOrder(key);
        int pos = BlockCipherState.index;
        // The block taken from ints at position i goes to chars 2i through 2i+3; the position then
        // moves by 2 to the next pair.
        out[pos << 1] = block[0];
        out[(pos << 1) + 1] = block[1];
        out[(pos << 1) + 2] = block[2];
        out[(pos << 1) + 3] = block[3];
        BlockCipherState.index = pos + 2;
      }
    }
  }
}
