package trader.order.newfa;

import feature.clearing.ClearingAccount;

import jclient.Contract2;

/** What an order form shows of its order: the account, the contract, the mode and whether the account may trade and price. */
public interface OrderFormInfo {
    ClearingAccount getAccount();

    Contract2 getSessionContext();

    char getMode();

    boolean isTradingEnabled();

    boolean isPricingEnabled();
}
