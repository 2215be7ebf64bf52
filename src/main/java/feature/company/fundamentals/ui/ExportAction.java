/*
 * Named trader action that, when fired, asks the owning CompanyFundamentalsPanel to export its
 * data through the static exportData accessor.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

class ExportAction extends TraderAction
{
    final CompanyFundamentalsPanel panel;

    ExportAction(CompanyFundamentalsPanel fundamentalsPanel, String name)
    {
        super(name);
        this.panel = fundamentalsPanel;
    }

    @Override
    public void onAction(ActionEvent e)
    {
        CompanyFundamentalsPanel.exportData(panel);
    }
}
