package jclient;

import jutils.StringUtils;

/** How a contract shows as an EFP: the settings' EFP display and the contract's EFP information. */
public class EfpDisplay {
    private final Contract2 contract;

    EfpDisplay(Contract2 contract) {
        this.contract = contract;
    }

    /** Writes the contract's EFP display state to the log. */
    public void printDiagnostics() {
        AppContext app = AppContext.getInstance();
        EfpInfo info = contract.getEfpInfo();
        StringUtils.log("EFP display of " + contract.getDescription(true) + ": efp=" + contract.isEfp()
                + " eligible=" + contract.isEfpEligible()
                + " display=" + (app == null ? null : app.getSettings().getEfpDisplay())
                + " orders=" + (info != null && info.hasOrders()));
    }
}
