/*
 * Singleton that parses a protocol version string with ProtocolVersionParser and hands the result
 * to one ProtocolVersionListener, at most once per setListener call. The isCallback flag blocks
 * later notifications until a listener is set again.
 */
package app.protocol;

import app.ble.parser.ProtocolVersionParser;

import logging.Logger;

/**
 * 协议版本通知
 */
public class ProtocolVersionNotifier {

    public boolean isCallback = false;
    public ProtocolVersionListener listener;

    private ProtocolVersionNotifier() {
    }

    public static ProtocolVersionNotifier getInstance() {
        return ProtocolVersionInstanceHolder.getInstance();
    }

    public static class ProtocolVersionInstanceHolder {
        public static final ProtocolVersionNotifier instance = new ProtocolVersionNotifier();

        private ProtocolVersionInstanceHolder() {
        }

        public static ProtocolVersionNotifier getInstance() {
            return instance;
        }
    }

    public void setListener(ProtocolVersionListener listener) {
        this.listener = listener;
        isCallback = false;
    }

    public void notifyProtocolVersion(String protocolVersion) {
        if (listener != null && !isCallback) {
            // The flag flips before the listener runs, so a notify made from within
            // onProtocolVersion is ignored.
            isCallback = true;
            Logger.info("onProtocolVersion: " + protocolVersion);
            // Parsing happens only on delivery, so the string is never parsed when no listener is
            // set or the flag is already raised.
            listener.onProtocolVersion(ProtocolVersionParser.parseProtocolVersion(protocolVersion));
        }
    }
}
