package trader.common;

import jclient.Contract2;

public class ContractView {
    public ContractView(TradingContext context, Contract2 contract, boolean enabled) {
    }
}
