package jfa.alias;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Holds the disclaimer laid over the disabled alias table of the given panel; overlapping
 * children are painted with the disclaimer on top.
 */
class AliasOverlayPanel extends JPanel {
    AliasOverlayPanel(JComponent owner) {
    }

    @Override
    public boolean isOptimizedDrawingEnabled() {
        return false;
    }
}
