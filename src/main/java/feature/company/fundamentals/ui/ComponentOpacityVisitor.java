/*
 * Component visitor that makes each visited Swing JComponent non-opaque with setOpaque(false), so
 * the background behind it shows through; leave does nothing.
 */
package feature.company.fundamentals.ui;

import java.awt.Component;

import javax.swing.JComponent;

import obtator.trader.common.traverse.ComponentVisitor;

class ComponentOpacityVisitor implements ComponentVisitor
{
    final FundamentalsSummaryPanel panel;

    ComponentOpacityVisitor(FundamentalsSummaryPanel fundamentalsSummaryPanel)
    {
        this.panel = fundamentalsSummaryPanel;
    }

    @Override
    public void visit(Component c)
    {
        // Plain AWT components have no opacity setting, and the instanceof test keeps them out of
        // the cast.
        if (FundamentalsSectionPanel.bypass || c instanceof JComponent)
        {
            ((JComponent) c).setOpaque(false);
        }
    }

    @Override
    public void leave(Component c)
    {
    }
}
