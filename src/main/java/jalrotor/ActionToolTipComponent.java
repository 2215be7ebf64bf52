/*
 * Toolbar button for an action; createToolTip keeps the tooltip it makes so that getText can push
 * new text into it while it is on screen.
 */
package jalrotor;

import javax.swing.Action;
import javax.swing.JToolTip;

import veldaren.ToolBarButton;

class ActionToolTipComponent extends ToolBarButton {
    private JToolTip toolTip;

    public ActionToolTipComponent(Action action) {
        super(action);
    }
    
    // The label is shown only as the tooltip, never as button text
    public String getText() {
        setToolTipText(super.getText());
        // Returning null on every path leaves the button face blank.
        if( toolTip == null || !toolTip.isVisible()) return null;

        toolTip.setTipText( getToolTipText());
        toolTip.repaint();
        return null;
    }
    
    public JToolTip createToolTip() {
        toolTip = super.createToolTip();
        return toolTip;
    }
}
