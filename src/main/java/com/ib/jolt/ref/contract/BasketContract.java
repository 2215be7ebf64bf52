package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;

/**
 * A basket of contracts, each leg with its ratio.
 */
public class BasketContract extends Contract {

    public static class SecLeg {
        public SecLeg(Contract contract, double ratio) {
        }
    }

    public BasketContract(ContractID contractID, String symbol, Currency currency, Contract base, SecLeg[] legs) {
        super(contractID, symbol, currency);
    }
}
