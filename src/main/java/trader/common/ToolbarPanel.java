package trader.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import jclient.Contract2;

/**
 * A window's contract toolbar. Its change handlers are told when the toolbar moves to another
 * contract; a minimized toolbar keeps only its smallest form.
 */
public class ToolbarPanel extends JPanel {
    private final List handlers = new ArrayList();
    private Contract2 contract;
    private boolean minimized;

    public void addChangeHandler(ChangeHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeChangeHandler(ChangeHandler handler) {
        handlers.remove(handler);
    }

    public Contract2 getContract() {
        return contract;
    }

    /** Shows the contract; the handlers hear of it when it differs from the one shown. */
    public void setContract(Contract2 contract) {
        if (contract == this.contract) {
            return;
        }
        this.contract = contract;
        Object[] list = handlers.toArray();
        for (int i = 0; i < list.length; i++) {
            ((ChangeHandler) list[i]).handle(contract, Collections.EMPTY_SET, Collections.EMPTY_SET, null, null);
        }
    }

    public boolean isMinimized() {
        return minimized;
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
        revalidate();
    }

    /** Lets go of the handlers and the contract when the window closes. */
    public void release() {
        handlers.clear();
        contract = null;
    }
}
