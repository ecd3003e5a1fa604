/*
 * Holds the two operands of a two-operand expression node and gives it value equality, a hash and
 * a text form built from both operands. toString joins each operand's own text with two strings
 * produced by decode, which reads sDictionary while holding TableDecodeState.sLock. Every accessor
 * also advances the static counters sFlowIndex and sFlowState. Each counter is reduced modulo 128,
 * so both stay in 0..127, and calls from any instance update the same pair.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.KeyEvent;

public abstract class BinaryExpression
  extends Expression
{
  /**
   * Selects the byte path in decode; while it is true, decode reads only byteSource, which is why
   * toString passes null for the other two inputs.
   */
  private static boolean sDecodeBytes = true;
  private static int sFlowState = 1;
  private static int sFlowIndex;
  /**
   * Subtracted from every dictionary entry that decode looks up.
   */
  private static int sCharOffset = 125;
  private static boolean sDecodeChars = true;
  private static char[] sDictionary = { 216, 218 };
  /**
   * Either operand may be null for equals and hashCode, but toString calls through getLeft and
   * getRight without a null check, so it needs both operands set.
   */
  private Expression mLeft;
  private Expression mRight;
  
  BinaryExpression(Expression left, Expression right, ProtectedValue protectedValue)
  {
    // Stores the operand references exactly as given; the protected value goes to the Expression
    // constructor.
    super(protectedValue);
    this.mLeft = left;
    this.mRight = right;
  }
  
  final Expression getLeft()
  {
    int step = sFlowIndex + 85;
    int state = sFlowState = step % 128;
    int parity = step % 2;
    Expression left = this.mLeft;
    int next = state + 71;
    sFlowIndex = next % 128;
    if ((next % 2 != 0 ? 17 : 93) != 17) {
      return left;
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
  
  final Expression getRight()
  {
    int step = sFlowState + 111;
    sFlowIndex = step % 128;
    if ((step % 2 != 0 ? 1 : 0) != 1) {
      return this.mRight;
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
  public String toString()
  {
    // The text is the left operand, then the first decoded string, then the right operand, then
    // the second decoded string; intern makes repeated calls return the same instances of the
    // decoded parts.
    String str = new StringBuilder().append(getLeft().toString()).append(decode(null, null, TextUtils.indexOf("", "") + 127, "\u0081").intern()).append(getRight().toString()).append(decode(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, "\u0082").intern()).toString();
    int step = sFlowIndex + 47;
    sFlowState = step % 128;
    int parity = step % 2;
    return str;
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    int step = sFlowState + 69;
    sFlowIndex = step % 128;
    if ((step % 2 != 0 ? 1 : 0) == 0)
    {
      if (this == paramObject) {
        return true;
      }
      // Requires the exact same runtime class, so a subclass instance never equals a base-class
      // instance even with equal operands.
      if ((paramObject != null) && ((getClass() != paramObject.getClass() ? 18 : 9) == 9))
      {
        BinaryExpression other = (BinaryExpression)paramObject;
        Expression left = this.mLeft;
        // The left operands match when both are null or when left.equals(other.mLeft) holds; any
        // other case ends with false.
        if ((left != null ? 1 : 0) != 1 ? (other.mLeft != null ? 13 : 66) == 13 : !left.equals(other.mLeft)) {
          return false;
        }
        Expression right = this.mRight;
        Expression otherRight = other.mRight;
        // The right operands follow the same null-aware rule; for example, two nodes with null
        // left operands and equal right operands are equal.
        if (right != null) {
          return right.equals(otherRight);
        }
        if (otherRight == null) {
          return true;
        }
        int next = sFlowState + 51;
        sFlowIndex = next % 128;
        int parity = next % 2;
      }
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
  public int hashCode()
  {
    // Computes 31 * hash(left) + hash(right), with a null operand counting as 0, so objects equal
    // under equals get equal hashes; for example, hashes 2 and 5 give 67.
    int state = sFlowState;
    int step = state + 13;
    sFlowIndex = step % 128;
    int parity = step % 2;
    Expression left = this.mLeft;
    int rightHash = 0;
    int hashCode;
    if ((left != null ? 94 : 7) != 7)
    {
      hashCode = left.hashCode();
    }
    else
    {
      state += 35;
      sFlowIndex = state % 128;
      int leftParity = state % 2;
      hashCode = 0;
    }
    int leftPart = hashCode * 31;
    Expression right = this.mRight;
    if (right != null)
    {
      int next = sFlowIndex + 49;
      sFlowState = next % 128;
      int nextParity = next % 2;
      rightHash = right.hashCode();
    }
    else
    {
      int next = sFlowIndex + 79;
      sFlowState = next % 128;
      int nextParity = next % 2;
    }
    int result = leftPart + rightHash;
    int last = sFlowState + 103;
    sFlowIndex = last % 128;
    int lastParity = last % 2;
    return result;
  }
  
  // Decodes a string by reading the given codes in reverse order and mapping them through the dictionary.
  private static String decode(String charSource, int[] codes, int offset, String byteSource)
  {
    try
    {
      // ISO-8859-1 turns each char below 256 into one byte, so byteData has as many entries as the
      // string; bytes above 0x7F come out negative, and the offset shifts them into a valid table
      // index.
      byte[] byteData = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
      char[] charData = charSource != null ? charSource.toCharArray() : null;
      String result;
      // The loop position and length are kept in shared TableDecodeState fields, so the whole loop
      // has to run under the lock or concurrent calls would move each other's position.
      synchronized (TableDecodeState.sLock)
      {
        char[] dictionary = sDictionary;
        int charOffset = sCharOffset;
        if (sDecodeBytes)
        {
          char[] out = new char[TableDecodeState.sLength = byteData.length];
          TableDecodeState.sIndex = 0;
          while (TableDecodeState.sIndex < TableDecodeState.sLength)
          {
            int pos = TableDecodeState.sIndex;
            int last = TableDecodeState.sLength - 1;
            int index = TableDecodeState.sIndex;
            // Output position i reads input position length-1-i; with three inputs, out[0] reads
            // byteData[2] and out[2] reads byteData[0].
            out[pos] = ((char)(dictionary[byteData[last - index] + offset] - charOffset));
            TableDecodeState.sIndex = index + 1;
          }
          return new String(out);
        }
        if (sDecodeChars)
        {
          char[] out = new char[TableDecodeState.sLength = charData.length];
          TableDecodeState.sIndex = 0;
          while (TableDecodeState.sIndex < TableDecodeState.sLength)
          {
            int pos = TableDecodeState.sIndex;
            int last = TableDecodeState.sLength - 1;
            int index = TableDecodeState.sIndex;
            // The char and int paths subtract the offset where the byte path adds it.
            out[pos] = ((char)(dictionary[charData[last - index] - offset] - charOffset));
            TableDecodeState.sIndex = index + 1;
          }
          return new String(out);
        }
        char[] out = new char[TableDecodeState.sLength = codes.length];
        TableDecodeState.sIndex = 0;
        while (TableDecodeState.sIndex < TableDecodeState.sLength)
        {
          int pos = TableDecodeState.sIndex;
          int last = TableDecodeState.sLength - 1;
          int index = TableDecodeState.sIndex;
          out[pos] = ((char)(dictionary[codes[last - index] - offset] - charOffset));
          TableDecodeState.sIndex = index + 1;
        }
        result = new String(out);
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      // Passes any exception from getBytes or decoding on unchanged.
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * The unchecked generic cast lets a checked exception leave decode without a throws clause; the
   * RuntimeException return type only lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    throw (T)paramThrowable;
  }
}
