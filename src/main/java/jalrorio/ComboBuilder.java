package jalrorio;

import java.util.Iterator;

import jalrorio.proxy.FrameProxy;

import jclient.AppContext;
import jclient.ComboRow;
import jclient.ManagedFrame;

import jsecdef.SecDef;
import jsecdef.SecDefResult;

/**
 * The combo session of a row whose lookup found combination definitions: it becomes the row's
 * combo session, so later lookups of the row update it, and hands the contracts of the
 * definitions to the window's proxy (its dialog) while that is active.
 */
public class ComboBuilder {
    private final FrameProxy dialog;

    /** The three middle arguments are passed as null by the one caller and are not read. */
    public ComboBuilder(ComboRow row, SecDefResult result, Object unused1, Object unused2, Object unused3, FrameProxy dialog, ManagedFrame frame) {
        this.dialog = dialog;
        row.setComboSession(this);
        dialog.setActive(true);
        update(row, result);
    }

    public FrameProxy getDialog() {
        return dialog;
    }

    /** Takes the definitions a lookup of the row found: their contracts go to the dialog. */
    public void update(ComboRow row, SecDefResult result) {
        if (result == null) {
            return;
        }
        for (Iterator it = result.getDefinitions().iterator(); it.hasNext();) {
            dialog.onContract(AppContext.getInstance().getContractCache().lookup((SecDef) it.next()));
        }
    }
}
