/*
 * Adds identifying fields to an event's JSON payload, logs the event under a decoded name, then
 * forwards it to a delegate sink. Each report method follows the same path: addIdentifiers fills
 * the identifier from the subclass's getIdentifier and a second key from ReflectionLock.newId()
 * when they are absent, sendEvent writes a log line, and getDelegate picks the set delegate or a
 * no-op fallback. Event names and log tags come from two static decoders, str and decodeBlocks,
 * which keep their loop state in DecodeState2 and DecodeState under those classes' locks. Two
 * static counters, shared by all instances, are advanced mod 128 on each call, and their parity
 * picks which branch a method runs.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventReporter<K, T> implements ReportSink<K, T> {

  /**
   * Sink set through setDelegate; it stays null until then, and getDelegate hands back
   * defaultDelegate instead.
   */
  private ReportSink<K, T> delegate;
  private ReportSink<K, T> defaultDelegate;
  /**
   * flowState and flowCounter are static, so every instance of every subclass advances the same
   * pair; each method adds a constant, keeps the value mod 128 and branches on its parity. For
   * example, setDelegate with flowCounter at 1 sets flowState to 84 and then to 96.
   */
  private static int flowState;
  /**
   * Selects the byte-input path of str; when false, useCharInput decides between the char path and
   * the int-code path.
   */
  private static boolean useByteInput = true;
  private static int flowCounter = 1;
  /**
   * Subtracted from every character that str looks up in charTable.
   */
  private static int charOffset = 48;
  private static boolean useCharInput = true;
  /**
   * Lookup table shared by all str calls, indexed by each input element shifted by the call's
   * offset.
   */
  private static char[] charTable = {};
  /**
   * Round keys for decodeBlocks, which clones them on each call so its work never writes to this
   * array.
   */
  private static int[] keySchedule = {};

  public BaseEventReporter() {
    // Fallback used when no delegate has been set.
    defaultDelegate = new ReportSink<K, T>() {
      @Override
      public void reportLoad(JSONObject json, K source, T target) {
      }

      @Override
      public void reportClick(JSONObject json, K source, T target) {
      }

      @Override
      public void reportScroll(JSONObject json, K source, Object extra, T target) {
      }

      @Override
      public void reportImpression(JSONObject json, K source, Object extra, T target) {
      }

      @Override
      public void reportVisible(JSONObject json, K source, T target) {
      }

      @Override
      public void reportLayout(JSONObject json, K source, T target) {
      }

      @Override
      public void reportSwipe(JSONObject json, K source, Object extra, T target) {
      }

      @Override
      public void reportError(JSONObject json, K source, T target) {
      }
    };
  }

  /**
   * Replaces the sink that later report calls forward to; passing null makes getDelegate fall back
   * to the no-op sink again.
   */
  public final void setDelegate(final ReportSink<K, T> delegate) {
    int counter = flowCounter;
    flowState = (counter + 83) % 128;
    this.delegate = delegate;
    int next = counter + 95;
    flowState = next % 128;
    if (next % 2 != 0) {
      int guard = 48 / 0;
    }
  }

  /**
   * Returns delegate, or defaultDelegate when delegate is null, so the report methods forward
   * without their own null check; which return is reached depends on the parity of the shared
   * counter after it is advanced.
   */
  private ReportSink<K, T> getDelegate() {
    int state = flowState;
    int next = state + 115;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      ReportSink<K, T> current = delegate;
      if (current == null) {
        state += 5;
        flowCounter = state % 128;
        return defaultDelegate;
      }

      state += 107;
      flowCounter = state % 128;
      if (state % 2 != 0) {
        return current;
      }

      throw null;
    }

    throw null;
  }

  /**
   * Both branches enrich the same payload and differ only in the decoder offset: PointF.length(1,
   * 1) is about 1.414, whose sign is 1, giving offset 39 / 1 = 39, while PointF.length(0, 0) is 0,
   * giving 0 + 127 = 127.
   */
  @Override
  public void reportLoad(JSONObject json, K source, T target) {
    int next = flowCounter + 5;
    flowState = next % 128;
    JSONObject payload;
    String eventName;
    if (next % 2 != 0) {
      payload = addIdentifiers(json, target);
      float length = PointF.length(1.0F, 1.0F);
      eventName = str(39 / (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null, "");
    } else {
      payload = addIdentifiers(json, target);
      float length = PointF.length(0.0F, 0.0F);
      eventName = str((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, null, "");
    }

    // The identifier fields are in place before the payload is logged and forwarded, so the log
    // line and the delegate see the same object, which is the caller's json mutated in place.
    sendEvent(eventName.intern(), payload);
    getDelegate().reportLoad(payload, source, target);
    int after = flowCounter + 61;
    flowState = after % 128;
  }

  /**
   * KeyEvent.normalizeMetaState(0) is 0, so the even branch decodes the event name at offset 127.
   */
  @Override
  public void reportClick(JSONObject json, K source, T target) {
    int next = flowCounter + 87;
    flowState = next % 128;
    JSONObject payload;
    int offset;
    if (next % 2 == 0) {
      payload = addIdentifiers(json, target);
      offset = KeyEvent.normalizeMetaState(0) + 127;
    } else {
      payload = addIdentifiers(json, target);
      offset = 90 % KeyEvent.normalizeMetaState(0);
    }

    sendEvent(str(offset, null, null, "").intern(), payload);
    getDelegate().reportClick(payload, source, target);
  }

  /**
   * Thread priorities run from -20 to 19, so priority + 20 is at most 39, and shifting it right by
   * 6 yields 0, leaving offset 127 for the event name.
   */
  @Override
  public final void reportScroll(JSONObject json, K source, Object extra, T target) {
    int next = flowCounter + 41;
    flowState = next % 128;
    JSONObject payload = addIdentifiers(json, target);
    sendEvent(str(127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, null, "").intern(), payload);
    getDelegate().reportScroll(payload, source, extra, target);
    int after = flowCounter + 115;
    flowState = after % 128;
  }

  /**
   * ExpandableListView.getPackedPositionType returns 0 (a group position) for both 0L and 1L, so
   * the odd branch asks decodeBlocks for 19 characters and the even branch for 0.
   */
  @Override
  public final void reportImpression(JSONObject json, K source, Object extra, T target) {
    int next = flowState + 105;
    flowCounter = next % 128;
    JSONObject payload;
    String eventName;
    if (next % 2 != 0) {
      payload = addIdentifiers(json, target);
      eventName = decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 19);
    } else {
      payload = addIdentifiers(json, target);
      eventName = decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionType(1L) * 2);
    }

    sendEvent(eventName.intern(), payload);
    getDelegate().reportImpression(payload, source, extra, target);
  }

  /**
   * ViewConfiguration.getDoubleTapTimeout() shifted right by 16 is 0 for any timeout below 65536
   * ms, so the event name is decoded at offset 127.
   */
  @Override
  public final void reportVisible(JSONObject json, K source, T target) {
    int next = flowState + 9;
    flowCounter = next % 128;
    JSONObject payload = addIdentifiers(json, target);
    sendEvent(str(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null, "").intern(), payload);
    getDelegate().reportVisible(payload, source, target);
    int after = flowCounter + 57;
    flowState = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
  }

  /**
   * Same derivation as reportVisible, here from the edge slop: any slop below 65536 shifts to 0,
   * giving offset 127.
   */
  @Override
  public final void reportLayout(JSONObject json, K source, T target) {
    int next = flowCounter + 121;
    flowState = next % 128;
    JSONObject payload = addIdentifiers(json, target);
    sendEvent(str(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern(), payload);
    getDelegate().reportLayout(payload, source, target);
    int after = flowCounter + 9;
    flowState = after % 128;
    if (after % 2 != 0) {
      int guard = 70 / 0;
    }
  }

  /**
   * Color.green extracts bits 8 to 15, which are 0 for both 0 and 1, so the even branch uses 127 -
   * 0 = 127 and the odd branch uses 61 << 0 = 61.
   */
  @Override
  public final void reportSwipe(JSONObject json, K source, Object extra, T target) {
    int next = flowCounter + 27;
    flowState = next % 128;
    JSONObject payload;
    int offset;
    if (next % 2 == 0) {
      payload = addIdentifiers(json, target);
      offset = 127 - Color.green(0);
    } else {
      payload = addIdentifiers(json, target);
      offset = 61 << Color.green(1);
    }

    sendEvent(str(offset, null, null, "").intern(), payload);
    getDelegate().reportSwipe(payload, source, extra, target);
  }

  /**
   * On the odd branch the long-press timeout shifted right by 16 is 0 for any timeout below 65536
   * ms, giving offset 127.
   */
  @Override
  public final void reportError(JSONObject json, K source, T target) {
    int next = flowState + 77;
    flowCounter = next % 128;
    JSONObject payload;
    int offset;
    if (next % 2 != 0) {
      payload = addIdentifiers(json, target);
      offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
    } else {
      payload = addIdentifiers(json, target);
      offset = 89 >> (ViewConfiguration.getLongPressTimeout() << 41);
    }

    sendEvent(str(offset, null, null, "").intern(), payload);
    getDelegate().reportError(payload, source, target);
  }

  /**
   * Logs one line whose tag is decoded at offset 127, since TypedValue.complexToFloat(0) is 0.0,
   * and whose message is the runtime class name, a decoded separator and eventName, with the
   * payload passed alongside.
   */
  private void sendEvent(String eventName, JSONObject payload) {
    float complexToFloat = TypedValue.complexToFloat(0);
    SdkLogger.log(str((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, null, "").intern(),
        new StringBuilder().append(getClass().getName())
            .append(decodeBlocks(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 4).intern())
            .append(eventName)
            .toString(), payload);
    int next = flowState + 115;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  /**
   * Fills two payload keys only when they are missing, so values already supplied by the caller
   * are kept: the identifier comes from getIdentifier(target) and the timestamp key from
   * ReflectionLock.newId(). The same JSONObject is mutated and returned.
   */
  private JSONObject addIdentifiers(JSONObject json, T target) {
    int next = flowCounter + 23;
    flowState = next % 128;
    try {
      if (next % 2 != 0) {
        json.has(PayloadKeys.identifierKey);
        throw null;
      }

      if (!json.has(PayloadKeys.identifierKey)) {
        int check = flowCounter + 71;
        flowState = check % 128;
        json.put(PayloadKeys.identifierKey, getIdentifier(target));
        if (check % 2 != 0) {
          throw null;
        }
      }

      if (json.has(PayloadKeys.timestampKey)) {
        return json;
      }

      int after = flowCounter + 49;
      flowState = after % 128;
      json.put(PayloadKeys.timestampKey, ReflectionLock.newId());
      return json;
    } catch (JSONException e) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      SdkLogger.logError(str((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, null, "").intern(),
          str(Color.argb(0, 0, 0, 0) + 127, null, null, "").intern(), e);
      return json;
    }
  }

  // Decodes an obfuscated string through the shared character table, reading the input backwards.
  private static String str(int offset, String chars, int[] codes, String bytes) {
    // Any exception, including the checked one from getBytes, is rethrown unchanged through
    // sneakyThrow, so str declares no checked exception.
    try {
      byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
      char[] charInput = chars != null ? chars.toCharArray() : null;
      // DecodeState2.index and length are static, so the lock keeps concurrent decodes from
      // overwriting each other's loop state.
      synchronized (DecodeState2.lock) {
        char[] table = charTable;
        int shift = charOffset;
        // Output position i reads input position length - 1 - i: with 3 bytes, result[0] comes
        // from byte 2 and result[2] from byte 0. The byte path adds offset to the input value,
        // while the char and int paths subtract it.
        if (useByteInput) {
          char[] result = new char[DecodeState2.length = byteInput.length];
          DecodeState2.index = 0;
          while (DecodeState2.index < DecodeState2.length) {
            int position = DecodeState2.index;
            result[position] = (char) (table[byteInput[DecodeState2.length - 1 - position] + offset] - shift);
            DecodeState2.index = position + 1;
          }
          return new String(result);
        }

        if (useCharInput) {
          char[] result = new char[DecodeState2.length = charInput.length];
          DecodeState2.index = 0;
          while (DecodeState2.index < DecodeState2.length) {
            int position = DecodeState2.index;
            result[position] = (char) (table[charInput[DecodeState2.length - 1 - position] - offset] - shift);
            DecodeState2.index = position + 1;
          }
          return new String(result);
        }

        // Int-code path, used when both mode flags are false; it needs codes to be non-null, just
        // as the other paths need their own input to be non-null.
        char[] result = new char[DecodeState2.length = codes.length];
        DecodeState2.index = 0;
        while (DecodeState2.index < DecodeState2.length) {
          int position = DecodeState2.index;
          result[position] = (char) (table[codes[DecodeState2.length - 1 - position] - offset] - shift);
          DecodeState2.index = position + 1;
        }
        return new String(result);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes an obfuscated string stored as 16-round Feistel-encrypted blocks.
  private static String decodeBlocks(int[] blocks, int length) {
    // DecodeState's left, right and index are static, so the whole decode runs under its lock.
    synchronized (DecodeState.lock) {
      char[] halves = new char[4];
      // Each int carries two UTF-16 chars, so n ints yield 2n chars. blocks must hold an even
      // number of ints, because each step reads both position and position + 1.
      char[] result = new char[blocks.length << 1];
      int[] key = keySchedule.clone();
      DecodeState.index = 0;
      while (DecodeState.index < blocks.length) {
        int position = DecodeState.index;
        halves[0] = (char) (blocks[position] >> 16);
        halves[1] = (char) blocks[position];
        halves[2] = (char) (blocks[position + 1] >> 16);
        halves[3] = (char) blocks[position + 1];
        DecodeState.left = (halves[0] << 16) + halves[1];
        DecodeState.right = (halves[2] << 16) + halves[3];
        DecodeState.expandKey(key);
        // Each round XORs left with the next round key, mixes the result through transform into
        // right, then swaps the halves.
        for (int round = 0; round < 16; round++) {
          DecodeState.right = DecodeState.transform(DecodeState.left ^= key[round]) ^ DecodeState.right;
          int swap = DecodeState.left;
          DecodeState.left = DecodeState.right;
          DecodeState.right = swap;
        }

        // This extra swap cancels the one made at the end of the last round before the two final
        // key words are applied.
        int swap = DecodeState.left;
        DecodeState.left = DecodeState.right;
        DecodeState.right = swap;
        DecodeState.right = swap ^ key[16];
        DecodeState.left ^= key[17];
        halves[0] = (char) (DecodeState.left >>> 16);
        halves[1] = (char) DecodeState.left;
        halves[2] = (char) (DecodeState.right >>> 16);
        halves[3] = (char) DecodeState.right;
        DecodeState.expandKey(key);
        // index advances by 2 ints per block while the output advances by 4 chars, so out << 1 is
        // the char position of the current block; for the second block (index 2), chars 4 to 7 are
        // written.
        int out = DecodeState.index;
        result[out << 1] = halves[0];
        result[(out << 1) + 1] = halves[1];
        result[(out << 1) + 2] = halves[2];
        result[(out << 1) + 3] = halves[3];
        DecodeState.index = out + 2;
      }

      // Chars beyond length are dropped; length must not exceed twice the number of ints.
      return new String(result, 0, length);
    }
  }

  /**
   * Value stored under the identifier key; addIdentifiers calls it only when the payload lacks
   * that key.
   */
  protected abstract String getIdentifier(T target);

  /**
   * Rethrows any Throwable without a checked-exception declaration. The cast to E is erased at
   * runtime, and the RuntimeException return type lets callers write throw sneakyThrow(...) so the
   * compiler treats the branch as ended.
   */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
