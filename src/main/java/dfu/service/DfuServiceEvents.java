package dfu.service;

import com.realsil.sdk.dfu.DfuService;

/**
 * The events DfuService sends to a registered client.
 */
public final class DfuServiceEvents {

    private DfuServiceEvents() {
    }

    /**
     * A client's listener: info, progress, event (error code) and state changes of the service.
     */
    public interface Listener extends DfuService.Listener {
    }
}
