/*
 * Shows a confirmation with the contract's symbol and exchange. If the user confirms, it calls the
 * SSO main subscription action with service parameters built from the supplied symbols. If the
 * user declines, it adds the contract's key to the delayed list and notifies the deep record of
 * NO_DATA access.
 */
package jclient.record;

import feature.ssoserver.SsoAction;

import java.util.HashSet;
import java.util.Set;

import jclient.Contract2;

import belvalio.DelayedMarketDataList;

import feature.messages.Messages;

/**
 * Asks the user to subscribe to main market data through the SSO
 * handler; if declined, the contract is marked as having no data.
 */
class SsoSubscribeTask implements Runnable {
    
    final Set symbols;
    
    final Contract2 contract;
    
    final SubscriptionManager owner;
    
    final DelayedMarketDataList delayedList;
    
    SsoSubscribeTask(SubscriptionManager owner_, Contract2 contract_,
            Set symbols_, DelayedMarketDataList delayedList_) {
        owner = owner_;
        contract = contract_;
        symbols = symbols_;
        delayedList = delayedList_;
    }
    
    @Override
    public void run() {
        
        if (Messages.SUBSCRIBE_PROMPT.confirm(new String[]{contract
            .getSymbol(), contract.getExchange()})) {
            
            // Every symbol in the supplied set goes into the service parameters, not only this
            // contract's symbol.
            SsoAction.SUBSCRIBE_MAIN.viewUrl(SsoAction.createServiceParameters(symbols));
        } else {
            
            // On decline, only this contract's key is passed to the delayed list, wrapped in a
            // one-element set.
            Set set = new HashSet();
            set.add(contract.getKey());
            
            delayedList.addContracts(set);
            
            contract.getDeepRecord().notifyAccess(IAccessLevelListener.Action.NO_DATA);
        }
    }
    
}
