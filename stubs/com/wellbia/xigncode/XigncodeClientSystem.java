// Stand-in for the XIGNCODE anti-cheat client's callback type: what the client calls back on.
package com.wellbia.xigncode;

public interface XigncodeClientSystem {
    interface Callback {
        void OnHackDetected(int reason_code, String error_code_string);

        int SendPacket(byte[] message);

        void OnLog(String string);
    }
}
