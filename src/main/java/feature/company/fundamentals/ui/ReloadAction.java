/*
 * Named trader action that, when fired, makes the owning CompanyFundamentalsPanel reload its data
 * through the static reloadData accessor.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

class ReloadAction extends TraderAction
{
    final CompanyFundamentalsPanel panel;

    ReloadAction(CompanyFundamentalsPanel fundamentalsPanel, String name)
    {
        super(name);
        this.panel = fundamentalsPanel;
    }

    @Override
    public void onAction(ActionEvent e)
    {
        CompanyFundamentalsPanel.reloadData(panel);
    }
}
