package jclient;

import jsecdef.SecDef;

public class ContractLookup {

    /** The contract the definition describes: the session's known one for its id, else one made from it. */
    public Contract2 toContract(SecDef definition) {
        return AppContext.getInstance().getContractCache().lookup(definition);
    }

    /**
     * Asks the session's definition service for the contracts of the spec: by its contract id where it
     * has one, else by its symbol and the security type, expiry, strike, right, exchange and currency it
     * names. The callback gets the definitions as they come.
     */
    public void lookup(ContractSpec spec, ProcessCallback callback) {
        AppContext context = AppContext.getInstance();
        if (spec.hasConid()) {
            context.getContractService().requestSecDef(spec.getConid(), spec.getExchange(), "ContractLookup", callback);
            return;
        }
        jfix.SecDefRequest query = new jfix.SecDefRequest();
        query.setSymbol(spec.getSymbol());
        if (spec.getSecType() != null && spec.getSecType() != jfix.OrderType.DEFAULT)
            query.setSecType(spec.getSecType());
        else
            query.setSecType(null);
        query.setExpiry(spec.getExpiry());
        query.setStrike(spec.getStrike());
        if (spec.getRight() == 'C')
            query.setCategory('1');
        else if (spec.getRight() == 'P')
            query.setCategory('0');
        query.setExchange(spec.getExchange());
        query.setCurrency(spec.getCurrency());
        context.getSecDefService().request(query, callback);
    }
}
