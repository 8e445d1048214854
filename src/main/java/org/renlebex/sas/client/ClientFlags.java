package org.renlebex.sas.client;

import java.util.function.BooleanSupplier;

/**
 * Shift-state supplier read by the merge logic. Defaults to false and is replaced with the real client
 * check at client setup by {@link ClientSetup}.
 */
public final class ClientFlags {

    /**
     * Public and mutable so client setup can replace the default with the real check.
     */
    public static BooleanSupplier shiftDown = () -> false;

    private ClientFlags() {
    }
}
