/*
 * Wraps a contract and the selection context it was dragged from as a Transferable with exactly
 * one flavor. Because getTransferData hands back the transferable itself, a drop target reads both
 * parts through getContract and getContext.
 */
package trader.common.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import jclient.Contract2;

import pelbetec.selection.Context;

/**
 * Carries a contract, with the selection context it was dragged from, within this application.
 */
public class SecurityTransferable implements Transferable
{
    /**
     * The flavor is built from this class, so its representation class is SecurityTransferable.
     */
    public static final DataFlavor FLAVOR = new DataFlavor(SecurityTransferable.class, "Security");

    private final Contract2 contract;
    private final Context context;

    public SecurityTransferable(Contract2 contract, Context context)
    {
        this.contract = contract;
        this.context = context;
    }

    public Contract2 getContract()
    {
        return contract;
    }

    public Context getContext()
    {
        return context;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { FLAVOR };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
    {
        // Any other flavor, null included, is refused with UnsupportedFlavorException.
        if (!isDataFlavorSupported(flavor))
            throw new UnsupportedFlavorException(flavor);
        // The transferable itself is returned rather than the contract, so the context travels
        // too.
        return this;
    }
}
