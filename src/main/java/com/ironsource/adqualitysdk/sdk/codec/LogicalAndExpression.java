/*
 * Logical AND node of the expression tree: doEvaluate combines the boolean values of both operands
 * with Java's && operator. getSymbol builds the operator text with decode, which copies a slice of
 * sDictionary and then applies bit restoring, rotation, optional reversal and a shift, while
 * holding BitDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

public final class LogicalAndExpression
  extends LogicalBinaryExpression
{
  private static int sFlowIndex;
  private static int sFlowState = 1;
  private static char[] sDictionary = { '&', 'L' };
  
  public LogicalAndExpression(Expression left, Expression right, ProtectedValue protectedValue)
  {
    super(left, right, protectedValue);
  }
  
  // The second operand is only evaluated when the first one is true.
  @Override
  public final EvalResult doEvaluate(EvalScope scope, EvalEnvironment environment)
  {
    // Both operands are evaluated with the same scope and environment, so any effect of the first
    // operand is visible when the second is evaluated; the combined value is wrapped in a new
    // EvalResult.
    return new EvalResult(getFirstOperand().evaluate(scope, environment).getValue() && getRight().evaluate(scope, environment).getValue());
  }
  
  @Override
  public final String getSymbol()
  {
    int step = sFlowState + 17;
    sFlowIndex = step % 128;
    // Both branches pass identical arguments, so counter parity does not change the result; the
    // params give start, length, shift and rotation in that order.
    String symbol = ((step % 2 != 0 ? 91 : 32) != 32 ? decode("\0\0", false, new int[] { 0, 2, 38, 2 }) : decode("\0\0", false, new int[] { 0, 2, 38, 2 })).intern();
    int next = sFlowIndex + 3;
    sFlowState = next % 128;
    if ((next % 2 != 0 ? 1 : 0) != 0) {
      return symbol;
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
  
  // Decodes a string from a slice of the dictionary: bit-restores, rotates, optionally reverses and shifts it.
  private static String decode(String bits, boolean reverse, int[] params)
  {
    try
    {
      byte[] bitData = bits != null ? bits.getBytes("ISO-8859-1") : null;
      String result;
      synchronized (BitDecodeState.lock)
      {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] dictionary = sDictionary;
        char[] chars = new char[length];
        // Copies length chars beginning at start, so start+length must fit inside sDictionary.
        System.arraycopy(dictionary, start, chars, 0, length);
        if (bitData != null)
        {
          char[] decoded = new char[length];
          BitDecodeState.mIndex = 0;
          char previous = '\000';
          for (;;)
          {
            int index = BitDecodeState.mIndex;
            if (index >= length) {
              break;
            }
            // Each char becomes 2 * char + bit - previous decoded char, chaining on the output.
            // For example, chars 5 and 7 with bits 1 and 0 give 11, then 14 - 11 = 3.
            if (bitData[index] == 1) {
              decoded[index] = ((char)((chars[index] << 1) + 1 - previous));
            } else {
              decoded[index] = ((char)((chars[index] << 1) - previous));
            }
            previous = decoded[index];
            index++;
            BitDecodeState.mIndex = index;
          }
          chars = decoded;
        }
        // Moves the first rotation chars to the end: "abcd" with rotation 1 becomes "bcda". A
        // rotation equal to the length leaves the order unchanged.
        if (rotation > 0)
        {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int rest = length - rotation;
          System.arraycopy(copy, 0, chars, rest, rotation);
          System.arraycopy(copy, rotation, chars, 0, rest);
        }
        // Reverses the current chars, so output position i takes input position length-1-i.
        if (reverse)
        {
          char[] reversed = new char[length];
          BitDecodeState.mIndex = 0;
          for (;;)
          {
            int index = BitDecodeState.mIndex;
            if (index >= length) {
              break;
            }
            reversed[index] = chars[length - index - 1];
            index++;
            BitDecodeState.mIndex = index;
          }
          chars = reversed;
        }
        if (shift > 0)
        {
          BitDecodeState.mIndex = 0;
          for (;;)
          {
            int index = BitDecodeState.mIndex;
            if (index >= length) {
              break;
            }
            // Subtracts params[2], the same value as shift, from every char.
            chars[index] -= params[2];
            index++;
            BitDecodeState.mIndex = index;
          }
        }
        result = new String(chars);
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * The unchecked generic cast lets the checked exception from getBytes leave decode without a
   * throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    throw (T)paramThrowable;
  }
}
