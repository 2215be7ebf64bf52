/*
 * A component visitor that hides each JLabel it visits and leaves every other component alone; the
 * after-visit step does nothing.
 */
package feature.integratedticket.orderentry;

import java.awt.Component;

import javax.swing.JLabel;

import obtator.trader.common.traverse.ComponentVisitor;

class LabelHider implements ComponentVisitor {

    public void visit(Component component) {
        if (component instanceof JLabel) {
            component.setVisible(false);
        }

    }

    public void afterVisit(Component component) {
    }
}
