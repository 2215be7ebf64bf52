package jclient;

import jfix.ConidExchangePair;

import trader.common.data.ContractCallback;

/** Finds the contract an instrument is derived from (its underlying), through the session's contract service. */
public class UnderlyingResolver {
    private final Contract2 contract;

    public UnderlyingResolver(Contract2 contract) {
        this.contract = contract;
    }

    /** The callback gets the underlying contract, which the contract then holds (getUnderlying), or the reason when the contract names none. */
    public void resolve(final ContractCallback callback) {
        int conid = contract.getUnderlyingConid();
        if (conid <= 0) {
            callback.onError("no underlying for " + contract.getConid());
            return;
        }
        contract.getAppContext().getContractService().request(new ConidExchangePair(conid, contract.getExchange()), false, new ContractCallback() {
            public void onContract(Contract2 underlying) {
                contract.setUnderlying(underlying);
                callback.onContract(underlying);
            }

            public void onError(String reason) {
                callback.onError(reason);
            }
        });
    }

    /** The callback gets the last contract of the underlying chain (the contract itself when it has no underlying). */
    public void resolveUltimate(final ContractCallback callback) {
        resolveUltimate(contract, callback, 0);
    }

    private static void resolveUltimate(final Contract2 from, final ContractCallback callback, final int depth) {
        if (from.getUnderlyingConid() <= 0 || from.getUnderlyingConid() == from.getConid() || depth >= MAX_DEPTH) {
            callback.onContract(from);
            return;
        }
        new UnderlyingResolver(from).resolve(new ContractCallback() {
            public void onContract(Contract2 underlying) {
                resolveUltimate(underlying, callback, depth + 1);
            }

            public void onError(String reason) {
                callback.onError(reason);
            }
        });
    }

    /** How far an underlying chain is followed (an option on a future on an index is three steps). */
    private static final int MAX_DEPTH = 8;
}
