/*
 * Base for background work: run calls the subclass's execute and sends any Throwable to
 * reportError instead of letting it reach the thread. reportError builds tag and message text with
 * decryptString and the concrete class name. It passes the error to ErrorLogger, then to SdkLogger
 * as a warning and as an error. A second try swallows anything reportError throws, so run itself
 * never lets an exception out. decryptString repeats BroadcastSender's block routine on this
 * class's own key table.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class SafeRunnable implements Runnable {
   private static int[] keyTable = new int[0];
   private static int counter = 1;
   private static int offset;

   @Override
   public final void run() {
      int next = offset + 99;
      counter = next % 128;
      short parity;
      if(next % 2 == 0) {
         parity = 0;
      } else {
         parity = 1;
      }

      // any failure of execute() is reported instead of propagated
      try {
         if(parity != 1) {
            this.execute();
            throw null;
         }

         this.execute();
      } catch (Throwable error) {
         // Without this inner try, an exception from logging would escape run and end the worker
         // thread that ran the task.
         try {
            this.reportError(error);
         } catch (Throwable ignored) {
            // failures while reporting are ignored
         }
      }

   }

   /**
    * Public and non-final, so a subclass may override it; the base version logs to ErrorLogger
    * first, then a warning, then an error entry.
    */
   public void reportError(Throwable error) {
      String tag = decryptString(new int[0], 15 + ExpandableListView.getPackedPositionChild(0L)).intern();
      StringBuilder source = new StringBuilder();
      String part = decryptString(new int[0], 15 + ExpandableListView.getPackedPositionType(0L)).intern();
      // getClass() gives the concrete subclass, so a failure inside ConfigFetchTask is reported
      // under that class's name.
      source.append(part).append(this.getClass().getName());
      StringBuilder message = new StringBuilder();
      part = decryptString(new int[0], 6 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
      message.append(part).append(this.getClass().getName());
      part = decryptString(new int[0], 1 + Color.argb(0, 0, 0, 0)).intern();
      message.append(part);
      ErrorLogger.log(tag, source.toString(), message.toString(), error);
      tag = decryptString(new int[0], 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
      StringBuilder warning = new StringBuilder();
      part = decryptString(new int[0], 15 + Color.alpha(0)).intern();
      warning.append(part).append(this.getClass().getName());
      SdkLogger.logWarn(tag, warning.toString());
      tag = decryptString(new int[0], 14 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
      part = decryptString(new int[0], 8 + (android.os.Process.myPid() >> 22)).intern();
      SdkLogger.logError(tag, part, error);
      int next = counter + 9;
      int remainder = next % 128;
      offset = remainder;
      int parity = next % 2;
   }

   /**
    * Uses the same BlockCipherState and LOCK as BroadcastSender's copy, so decodes in the two
    * classes cannot overwrite each other's halves or index.
    */
   private static String decryptString(int[] data, int length) {
      synchronized(BlockCipherState.LOCK) {
         char[] block = new char[4];
         char[] output = new char[data.length << 1];
         // Cloned so expandKey changes only this call's working keys.
         int[] keys = keyTable.clone();
         BlockCipherState.index = 0;

         // 16-round Feistel decryption of two-word blocks
         for(int position = BlockCipherState.index; position < data.length; position = BlockCipherState.index) {
            int first = data[position];
            int second = position + 1;
            block[0] = (char)(first >> 16);
            block[1] = (char)first;
            block[2] = (char)(data[second] >> 16);
            block[3] = (char)data[second];
            BlockCipherState.left = (block[0] << 16) + block[1];
            BlockCipherState.right = (block[2] << 16) + block[3];
            BlockCipherState.expandKey(keys);

            for(int round = 0; round < 16; ++round) {
               int mixed = BlockCipherState.left ^ keys[round];
               BlockCipherState.left = mixed;
               int swapped = BlockCipherState.transform(mixed) ^ BlockCipherState.right;
               BlockCipherState.right = swapped;
               int previous = mixed;
               BlockCipherState.left = swapped;
               BlockCipherState.right = previous;
            }

            int previousLeft = BlockCipherState.left;
            BlockCipherState.left = BlockCipherState.right;
            BlockCipherState.right = previousLeft;
            BlockCipherState.right ^= keys[16];
            BlockCipherState.left ^= keys[17];
            int leftWord = BlockCipherState.left;
            block[0] = (char)(leftWord >>> 16);
            block[1] = (char)leftWord;
            int rightWord = BlockCipherState.right;
            block[2] = (char)(rightWord >>> 16);
            block[3] = (char)rightWord;
            BlockCipherState.expandKey(keys);
            int outIndex = BlockCipherState.index;
            output[outIndex << 1] = block[0];
            output[(outIndex << 1) + 1] = block[1];
            output[(outIndex << 1) + 2] = block[2];
            output[(outIndex << 1) + 3] = block[3];
            BlockCipherState.index = outIndex + 2;
         }

         return new String(output, 0, length);
      }
   }

   /**
    * May throw any exception; run catches it and reports it through reportError.
    */
   public abstract void execute() throws Exception;
}
