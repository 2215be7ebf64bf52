package trader.common;

import java.awt.Dimension;

import jclient.Contract2;

public class ContractView {
    public ContractView(TradingContext context, Contract2 contract, boolean enabled) {
    }

    public Dimension getMinimumSize() {
        return null;
    }
}
