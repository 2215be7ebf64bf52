/*
 * Table that handles its own tooltips: it leaves Swing's shared ToolTipManager and installs a
 * ToolTipMouseHandler. It lazily creates one TableToolTip stored on the owning CustomTable.
 * Tooltip text is withheld when the layout's tooltip mode is disabled or the table's popup window
 * is showing.
 */
package jclient;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

import feature.ui.TableToolTip;
import feature.ui.ToolTipMouseHandler;

import jtable.basic.BaseTable;

public class TableToolTipSupport extends BaseTable {
    final CustomTable table;

    public TableToolTipSupport(final CustomTable customTable) {
        this.table = customTable;
    }

    @Override
    public JToolTip createToolTip() {
        // The tooltip is cached on CustomTable.m_toolTip, so it is built once and reused. With
        // controlFlag nonzero, the cached value, possibly null, is returned as is.
        TableToolTip toolTip = table.m_toolTip;
        if (ClientApp.controlFlag == 0) {
            if (toolTip == null) {
                table.m_toolTip = new TableToolTip(this, new FaceValueField(this), new JComponent[]{table});
            }
            toolTip = table.m_toolTip;
        }
        return toolTip;
    }

    @Override
    public String getToolTipText(final MouseEvent mouseEvent) {
        // With controlFlag zero, this returns null when the layout disables tooltips, and null
        // when a popup exists and its window is visible; otherwise it returns the superclass text.
        // A nonzero flag skips both checks.
        final int i = ClientApp.controlFlag;
        CustomTable customTable = table;
        TableToolTipSupport self;
        if (i == 0) {
            if (!CustomTable.layoutOf(customTable).getSettings().getToolTipMode().isEnabled()) {
                return null;
            }
            self = this;
            if (i != 0) {
                return super.getToolTipText(mouseEvent);
            }
            customTable = self.table;
        }
        if (CustomTable.popupOf(customTable) != null) {
            self = this;
            if (i == 0) {
                if (CustomTable.popupOf(self.table).getWindow().isVisible()) {
                    return null;
                }
                self = this;
            }
        } else {
            self = this;
        }
        return super.getToolTipText(mouseEvent);
    }

    @Override
    protected void initializeLocalVars() {
        super.initializeLocalVars();
        // Removes this component from Swing's shared tooltip manager, leaving display to the
        // handler added below as both mouse and motion listener.
        ToolTipManager.sharedInstance().unregisterComponent(this);
        final ToolTipMouseHandler listener = new ToolTipMouseHandler();
        this.addMouseListener(listener);
        this.addMouseMotionListener(listener);
    }

}
