package cleanup;

import com.talbeto.sdk.protocol.Protocol;

/**
 * Release hook for protocols once their transfer is over. Protocols hold only heap buffers, so
 * nothing beyond dropping references is needed.
 */
public final class ProtocolReleaser {

    private ProtocolReleaser() {
    }

    public static void release(Protocol<?> protocol) {
    }
}
