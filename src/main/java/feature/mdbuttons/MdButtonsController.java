package feature.mdbuttons;

import java.util.Collections;

import jclient.Contract2;

/**
 * Shows and hides the market-data buttons of one window.
 */
public class MdButtonsController {
    private final OverlinePanel panel = new OverlinePanel();

    /**
     * The flags tell whether the window is a book and whether it is compact; the panel starts
     * hidden either way.
     */
    public MdButtonsController(boolean book, boolean compact) {
        panel.setVisible(false);
    }

    public OverlinePanel getPanel() {
        return panel;
    }

    public boolean isPanelVisible() {
        return panel.isVisible();
    }

    public void setPanelVisible(boolean visible) {
        panel.setVisible(visible);
        panel.revalidate();
    }

    public boolean isShown() {
        return isPanelVisible();
    }

    public void setShown(boolean shown) {
        setPanelVisible(shown);
    }

    /**
     * The buttons now offer the data of this contract.
     */
    public void setContract(Contract2 contract) {
        panel.setItems(contract == null ? Collections.EMPTY_SET : Collections.singleton(contract), Collections.EMPTY_SET);
    }

    /** Lays the panel out again after its items changed. */
    public void refresh() {
        panel.revalidate();
        panel.repaint();
    }

    /** Hides the panel and forgets its contracts. */
    public void dispose() {
        setPanelVisible(false);
        setContract(null);
    }
}
