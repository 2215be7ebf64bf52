package jclient;

import jfix.ConidExchangePair;

import trader.common.data.ContractCallback;
import trader.common.data.DataListener;

/**
 * Gets the session's contracts by contract id for those that wait on them: the listener hears the
 * contract once its definition is there (at once when the session already holds it).
 */
public class ContractFactory {
    private final AppContext context;

    ContractFactory(AppContext context) {
        this.context = context;
    }

    /** The contract of the id, at the exchange the details name (any exchange without them). */
    public Pending getContract(int conid, ContractInfo info) {
        String exchange = info == null ? null : info.getContract().getExchange();
        return new Pending(new ConidExchangePair(conid, exchange == null ? "ANYEXCH" : exchange));
    }

    /** Asks for the contract of the pair on behalf of the requester; the listener hears it when it is there. */
    public void requestContract(ConidExchangePair pair, Object dataType, String requester, DataListener listener) {
        new Pending(pair).whenReady(listener);
    }

    /** The contract the details describe: the one the session holds for its id, else the described one itself. */
    public Contract2 createContract(ContractInfo info) {
        Contract2 described = info.getContract();
        Contract2 held = context.getContractCache().getContract(described.getConid());
        return held != null ? held : described;
    }

    /** The contract the definition describes: the session's known one for its id, else one made from it. */
    public Contract2 createContract(jsecdef.SecDef definition) {
        return context.getContractCache().fromSecDef(definition);
    }

    /** The contract the security definition names: the one the session holds for its id, else one made from its fields. */
    public Contract2 createContract(jsecdef.SecurityDefinition definition) {
        Contract2 held = context.getContractCache().getContract(definition.getConid());
        if (held != null)
            return held;
        Contract2 contract = new Contract2();
        contract.setConid(definition.getConid());
        contract.setSymbol(definition.getSymbol());
        contract.setSecType(definition.getSecType());
        contract.setExchange(definition.getExchange());
        contract.setCurrency(definition.getCurrency());
        return contract;
    }

    /** A contract asked for by id; whenReady hands it to a listener once its definition came. */
    public class Pending {
        private final ConidExchangePair pair;

        Pending(ConidExchangePair pair) {
            this.pair = pair;
        }

        public void whenReady(final DataListener listener) {
            context.getContractService().request(pair, false, new ContractCallback() {
                public void onContract(Contract2 contract) {
                    listener.onData(contract);
                }
            });
        }
    }
}
