/*
 * Sends a JSON payload to local receivers. sendBroadcast builds an Intent for the given action,
 * stores the payload's JSON text under IntentKeys.EXTRA_DATA and hands it to the LocalBroadcaster
 * for the context. The static initializer fills keyTable through initKeys before creating three
 * maps. decryptString decodes int arrays two at a time with a sixteen-round Feistel network,
 * keeping its working halves and position in the shared BlockCipherState.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
   private static Map<String, Object> cache;
   private static Map<String, Integer> countCache;
   private static Map<String, Integer> indexCache;
   private static int[] keyTable;
   private static int counter = 1;
   private static int index;

   static {
      initKeys();
      cache = new HashMap();
      countCache = new HashMap();
      indexCache = new HashMap();
      int base = counter;
      int next = base + 101;
      index = next % 128;
      short branch;
      if(next % 2 != 0) {
         branch = 20;
      } else {
         branch = 22;
      }

      if(branch != 22) {
         int fault = 2 / 0;
      }

   }

   /**
    * payload must be non-null because toString is called on it; receivers get JSON text and must
    * parse it back themselves.
    */
   public static void sendBroadcast(Context context, String action, JSONObject payload, Object... extras) {
      Intent intent = (new Intent(action)).putExtra(IntentKeys.EXTRA_DATA, payload.toString());
      LocalBroadcaster.getInstance(context).send(intent);
      int base = counter;
      int next = base + 85;
      index = next % 128;
      short branch;
      if(next % 2 != 0) {
         branch = 95;
      } else {
         branch = 16;
      }

      if(branch != 95) {
         return;
      }

      throw null;
   }

   private static String decryptString(int[] data, int length) {
      synchronized(BlockCipherState.LOCK) {
         char[] block = new char[4];
         char[] output = new char[data.length << 1];
         // The clone means expandKey only ever changes a working copy, so keyTable starts the same
         // on every call.
         int[] keys = keyTable.clone();
         BlockCipherState.index = 0;

         // 16-round Feistel decryption of two-word blocks
         for(int position = BlockCipherState.index; position < data.length; position = BlockCipherState.index) {
            // Two consecutive ints form one block: each is split into two 16-bit chars and then
            // rebuilt into the 32-bit left and right halves.
            int first = data[position];
            int second = position + 1;
            block[0] = (char)(first >> 16);
            block[1] = (char)first;
            block[2] = (char)(data[second] >> 16);
            block[3] = (char)data[second];
            BlockCipherState.left = (block[0] << 16) + block[1];
            BlockCipherState.right = (block[2] << 16) + block[3];
            BlockCipherState.expandKey(keys);

            // Each round XORs left with that round's key, passes the result through transform,
            // XORs it into right and swaps the halves; rounds use keys[0] through keys[15].
            for(int round = 0; round < 16; ++round) {
               int mixed = BlockCipherState.left ^ keys[round];
               BlockCipherState.left = mixed;
               int swapped = BlockCipherState.transform(mixed) ^ BlockCipherState.right;
               BlockCipherState.right = swapped;
               int previous = mixed;
               BlockCipherState.left = swapped;
               BlockCipherState.right = previous;
            }

            // Undoes the final swap, then XORs right with keys[16] and left with keys[17], the
            // only places those two entries are read.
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
            // The index counts ints consumed and advances by 2 per block; doubling it gives the
            // char offset, so index 2 writes chars 4 to 7.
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
    * Called from the static initializer, before any other code in the class reads keyTable.
    */
   static void initKeys() {
      keyTable = new int[]{};
   }
}
