/*
 * Keeps per-device settings: user id, hashed id, session token, an extras map, a device id type
 * and three flags, each behind a getter and setter. Every accessor also rewrites the shared static
 * counters tempState and sequence. The constructor turns enabled on and tracking and ready off,
 * sets the token and user id to empty strings and extras to an empty HashMap, and fills the hashed
 * id from decodeField. decodeField builds a string one char at a time, each char being the
 * previous one plus a table entry that is offset and then XORed. Only the hashed-id accessors are
 * synchronized.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo {

  // tempState and sequence are scrambling counters; branches that throw are traps
  private static int tempState;
  /**
   * Added to decodeField's index argument to turn it into a table position.
   */
  private static int offset = -299144777;
  /**
   * Added to decodeField's first argument to form the first output char.
   */
  private static int seed = 503712278;
  /**
   * Added to the size argument; a sum of -1 makes decodeField read the size from the table
   * instead.
   */
  private static int bias = 28;
  private static int sequence = 1;
  private static short[] shortTable;
  /**
   * While this is non-null, decodeField reads bytes and never touches shortTable.
   */
  private static byte[] byteTable = {};
  private String hashedId;
  private boolean enabled;
  private String sessionToken;
  private Map<String, String> extras;
  private boolean ready;
  private String userId = "";
  private boolean tracking;
  private ISAdQualityDeviceIdType deviceIdType;

  public final String getUserId() {
    int i = sequence;
    tempState = (i + 1) % 128;
    String localUserId = userId;
    int j = i + 45;
    tempState = j % 128;
    if (j % 2 == 0) return localUserId;
    int trap = 73 / 0;
    return localUserId;
  }

  public final void setUserId(String userId) {
    int i = tempState + 115;
    sequence = i % 128;
    this.userId = userId;
    if (i % 2 == 0) throw null;
  }

  /**
   * Synchronized together with setHashedId, so a read never sees a half-finished write from
   * another thread holding this lock.
   */
  public final synchronized String getHashedId() {
    tempState = (sequence + 77) % 128;
    String returnString = hashedId;
    sequence = (tempState + 45) % 128;
    return returnString;
  }

  public final synchronized void setHashedId(String hashedId) {
    sequence = (tempState + 91) % 128;
    this.hashedId = hashedId;
    int i = sequence + 85;
    tempState = i % 128;
    if (i % 2 != 0) {
      int trap = 67 / 0;
    }
  }

  public final boolean isEnabled() {
    tempState = (sequence + 77) % 128;
    boolean b = enabled;
    sequence = (tempState + 73) % 128;
    return b;
  }

  public final void setEnabled(boolean firstGpAdidReadFlow) {
    int i = sequence + 83;
    tempState = i % 128;
    enabled = firstGpAdidReadFlow;
    if (i % 2 != 0) throw null;
    tempState = (sequence + 45) % 128;
  }

  public final String getSessionToken() {
    int i = sequence + 85;
    tempState = i % 128;
    String sessionToken1;
    if (i % 2 != 0) {
      sessionToken1 = sessionToken;
      int trap = 39 / 0;
    } else sessionToken1 = sessionToken;
    sequence = (tempState + 55) % 128;
    return sessionToken1;
  }

  public final void setSessionToken(String sessionToken1) {
    int i = sequence;
    tempState = (i + 101) % 128;
    sessionToken = sessionToken1;
    tempState = (i + 117) % 128;
  }

  public final boolean isTracking() {
    tempState = (sequence + 37) % 128;
    boolean result = tracking;
    int i = tempState + 89;
    sequence = i % 128;
    if (i % 2 != 0) return result;
    int trap = 4 / 0;
    return result;
  }

  public final void setTracking(boolean tracking) {
    int i = tempState;
    sequence = (i + 125) % 128;
    this.tracking = tracking;
    int j = i + 71;
    sequence = j % 128;
    if (j % 2 == 0) throw null;
  }

  public final ISAdQualityDeviceIdType getDeviceIdType() {
    int i = sequence + 11;
    tempState = i % 128;
    if (i % 2 == 0) return deviceIdType;
    throw null;
  }

  public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
    int i = tempState + 69;
    sequence = i % 128;
    this.deviceIdType = deviceIdType;
    if (i % 2 == 0) throw null;
  }

  public final Map<String, String> getExtras() {
    int i = sequence + 35;
    tempState = i % 128;
    if (i % 2 != 0) throw null;
    Map<String, String> map = extras;
    tempState = (sequence + 13) % 128;
    return map;
  }

  /**
   * Stores the caller's map reference as passed, replacing the HashMap made in the constructor.
   */
  public final void setExtras(Map<String, String> extras) {
    int i = sequence + 125;
    tempState = i % 128;
    this.extras = extras;
    if (i % 2 != 0) throw null;
  }

  public final boolean isReady() {
    int i = tempState + 107;
    sequence = i % 128;
    boolean ready1 = ready;
    int j = sequence + 55;
    tempState = j % 128;
    if (j % 2 == 0) return ready1;
    throw null;
  }

  /**
   * One-way: none of these methods sets ready back to false.
   */
  public final void markReady() {
    tempState = (sequence + 43) % 128;
    ready = true;
  }

  public DeviceInfo() {
    enabled = true;
    tracking = false;
    ready = false;
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    hashedId =
        decodeField(
            -503712200 - (ViewConfiguration.getFadingEdgeLength() >> 16),
            (short) (1 + TextUtils.lastIndexOf("", '0', 0)),
            299144777 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)),
            (byte) (ViewConfiguration.getTouchSlop() >> 8),
            -29 - TextUtils.indexOf("", "", 0, 0)).intern();
    sessionToken = "";
    extras = new HashMap<String, String>();
  }

  /**
   * length plus seed gives the first char. sz plus bias gives the char count, or, when that sum is
   * -1, the count is read from the table at i + offset. Each later char is the previous char plus
   * ((entry + bModDValue) XOR dVal), reading the table downward.
   */
  private static String decodeField(
      int length, short bModDValue, int i, byte dVal, int sz) {
    // The lock guards DecodeState3's static fields, which serve as the working registers for every
    // call.
    synchronized (DecodeState3.lock) {
      StringBuilder sb = new StringBuilder();
      sz += bias;
      boolean szFlag = sz == -1;
      if (szFlag) {
        byte[] byteArr = byteTable;
        if ((byteArr != null)) sz = (byte) (byteArr[i + offset] + bias);
        else sz = (short) (shortTable[i + offset] + bias);
      }
      // A count of zero or less returns an empty string.
      if (sz > 0) {
        // Example with i + offset = 0 and a count of 5: a count read from the table starts reading
        // at 4 and reads entries 4, 3, 2, 1, skipping the count entry at 0; a given count starts
        // at 3 and reads entries 3, 2, 1, 0.
        DecodeState3.position = szFlag ? (i + sz - 1 + offset) : (i + sz - 2 + offset);
        DecodeState3.key = dVal;
        DecodeState3.current = (char) (length + seed);
        sb.append(DecodeState3.current);
        DecodeState3.previous = DecodeState3.current;
        for (DecodeState3.index = 1; DecodeState3.index < sz; DecodeState3.index++) {
          byte[] byteArr = byteTable;
          if ((byteArr != null)) {
            DecodeState3.current =
                (char) (DecodeState3.previous
                    + ((byte) (byteArr[DecodeState3.position--] + bModDValue) ^ DecodeState3.key));
          } else {
            DecodeState3.current =
                (char) (DecodeState3.previous
                    + ((short) (shortTable[DecodeState3.position--] + bModDValue) ^ DecodeState3.key));
          }
          sb.append(DecodeState3.current);
          DecodeState3.previous = DecodeState3.current;
        }
      }
      return sb.toString();
    }
  }
}
