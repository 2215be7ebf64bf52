package feature.company.fundamentals.ui;

import jclient.Contract2;

import trader.common.ContractProvider;

/** The contract the market depth card shows: the fundamentals model's contract. */
public class ManagerContext implements ContractProvider
{
    private final MktDepthPanel panel;

    ManagerContext(MktDepthPanel panel)
    {
        this.panel = panel;
    }

    public Contract2 getEntry()
    {
        return MktDepthPanel.getModel(panel).getModel().getContract();
    }
}
