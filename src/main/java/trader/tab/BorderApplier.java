/*
 * Visitor that, for each Swing component reached in a traversal, passes the component and its
 * current border to TradingTab.applyBorder for the owning tab. Leaving a component does nothing.
 */
package trader.tab;

import java.awt.Component;

import javax.swing.JComponent;

import obtator.trader.common.traverse.ComponentVisitor;

class BorderApplier implements ComponentVisitor {
    final TradingTab tab;

    BorderApplier(TradingTab tradingTab) {
        this.tab = tradingTab;
    }

    public void visit(Component c) {
        int retVal = TabItem.flag;
        // Plain AWT components have no border to pass on, so with TabItem.flag at zero they are
        // skipped.
        if (!(c instanceof JComponent) && retVal == 0) {
            return;
        }
        JComponent component = (JComponent) c;
        TradingTab.applyBorder(this.tab, component, component.getBorder());
    }

    public void leave(Component component) {}
}
