/*
 * Wraps a RequestController built from the application context and routes event requests through
 * it. postEvent checks the action name: a non-empty one is wrapped with its payload in a
 * DataSupplier and passed to dispatch, and an empty one is only logged. dispatch either logs a
 * warning while the running flag is set or submits a ConfigFetchTask through
 * ReflectionLock.execute. That task, or the ConfigFetchCallback it queues, reaches back into the
 * handler through the static accessController and accessDispatch helpers. refresh clears the
 * controller and rewrites running. The static counter and index fields are shared by all instances
 * and updated by most methods.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ActionHandler {
   /**
    * Mixed by XOR into every character that decryptString produces, at every position.
    */
   private static long seed = 5828427716574033252L;
   static int counter = 1;
   static int index;
   /**
    * Built from getApplicationContext() rather than the caller's context, so an Activity passed to
    * the constructor is not kept alive by the handler.
    */
   final RequestController controller;
   /**
    * Written only by refresh; while true, dispatch logs a warning and returns without scheduling
    * any fetch.
    */
   private boolean running;

   /**
    * Static bridge used by ConfigFetchTask and ConfigFetchCallback in the same package to reach
    * this handler's controller field.
    */
   static RequestController accessController(ActionHandler handler) {
      int base = index;
      int next = base + 105;
      counter = next % 128;
      int branch = next % 2 == 0 ? 98 : 43;
      RequestController result = handler.controller;
      if(branch != 43) {
         int fault = 84 / 0;
      }

      base += 109;
      counter = base % 128;
      int parity = base % 2;
      return result;
   }

   /**
    * Lets ConfigFetchCallback re-enter dispatch once the controller reports it is ready, so a
    * deferred request gets another attempt.
    */
   static void accessDispatch(ActionHandler handler, ResultCallback callback, ActionHandler.DataSupplier supplier) {
      int next = counter + 7;
      index = next % 128;
      int parity = next % 2 != 0 ? 1 : 0;
      handler.dispatch(callback, supplier);
      if(parity != 1) {
         int after = counter + 63;
         index = after % 128;
         if(after % 2 == 0) {
            return;
         }

         throw null;
      }

      throw null;
   }

   public ActionHandler(Context context) {
      this.running = false;
      this.controller = new RequestController(context.getApplicationContext());
   }

   public final RequestController getController() {
      int next = counter + 119;
      index = next % 128;
      byte branch;
      if(next % 2 != 0) {
         branch = 0;
      } else {
         branch = 1;
      }

      if(branch != 0) {
         return this.controller;
      }

      throw null;
   }

   /**
    * Clears the controller first and then stores running, whose value depends on the parity of
    * index + 115. For example, index 13 gives 128, which is even, so branch is 69 and running
    * becomes false.
    */
   public final void refresh() {
      int next = index + 115;
      counter = next % 128;
      short branch;
      if(next % 2 == 0) {
         branch = 69;
      } else {
         branch = 91;
      }

      boolean state;
      if(branch != 91) {
         this.controller.clear();
         state = false;
      } else {
         this.controller.clear();
         state = true;
      }

      this.running = state;
   }

   @TargetApi(3)
   public final void postEvent(String action, JSONObject payload, ResultCallback callback) {
      int next = counter + 97;
      index = next % 128;
      short branch;
      if(next % 2 != 0) {
         branch = 34;
      } else {
         branch = 21;
      }

      if(branch != 34) {
         if(TextUtils.isEmpty(action)) {
            branch = 34;
         } else {
            branch = 44;
         }

         if(branch != 34) {
            this.dispatch(callback, new ActionHandler$3(payload, action));
            return;
         }

         float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         String tag = decryptString("", 27179 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern();
         SdkLogger.logInfo(tag, decryptString("", ImageFormat.getBitsPerPixel(0) + 50054).intern());
         int after = counter + 45;
         index = after % 128;
         if(after % 2 == 0) {
            return;
         }

         throw null;
      }

      TextUtils.isEmpty(action);
      throw null;
   }

   /**
    * When running is false, the handler, callback and supplier go into a new ConfigFetchTask. That
    * task, not this method, decides whether the controller is ready or the request must wait.
    */
   final void dispatch(ResultCallback callback, ActionHandler.DataSupplier supplier) {
      int next = counter + 53;
      index = next % 128;
      if(next % 2 == 0) {
         short state;
         if(this.running) {
            state = 90;
         } else {
            state = 64;
         }

         if(state != 64) {
            String tag = decryptString("", 27179 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
            SdkLogger.logWarn(tag, decryptString("", 11688 - TextUtils.lastIndexOf("", '0', 0)).intern());
            return;
         }

         ReflectionLock.execute(new ConfigFetchTask(this, callback, supplier));
         int after = counter + 123;
         index = after % 128;
         if(after % 2 == 0) {
            return;
         }

         throw null;
      }

      throw null;
   }

   /**
    * Each output character is the input character XORed with key times its position and with seed.
    * The key and the position live in the static CharDecodeState, so the whole loop holds its LOCK
    * to keep concurrent decodes from overwriting them.
    */
   private static String decryptString(String encoded, int key) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;

      synchronized(CharDecodeState.LOCK) {
         CharDecodeState.key = key;
         char[] output = new char[chars.length];
         CharDecodeState.index = 0;

         // each character is XORed with a position-dependent key and the seed
         for(int position = CharDecodeState.index; position < chars.length; position = CharDecodeState.index) {
            // At position 0 the key term is zero, so the first character is mixed with the seed
            // alone; the cast keeps only the low 16 bits of the long result.
            output[position] = (char)(int)(chars[position] ^ CharDecodeState.key * position ^ seed);
            CharDecodeState.index++;
         }

         return new String(output);
      }
   }

   /**
    * Supplies the ConfigData that ConfigFetchTask serializes and posts; provide may return null,
    * which the task sends down a separate path.
    */
   interface DataSupplier {
      ConfigData provide();
   }
}
