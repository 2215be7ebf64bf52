package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;

/**
 * A basket of contracts, each leg with its ratio.
 */
public class BasketContract extends Contract {

    public static class SecLeg {
        private final Contract contract;
        private final double ratio;

        public SecLeg(Contract contract, double ratio) {
            this.contract = contract;
            this.ratio = ratio;
        }

        public Contract getContract() {
            return contract;
        }

        public double getRatio() {
            return ratio;
        }
    }

    private final Contract base;
    private final SecLeg[] legs;

    public BasketContract(ContractID contractID, String symbol, Currency currency, Contract base, SecLeg[] legs) {
        super(contractID, symbol, currency);
        this.base = base;
        this.legs = legs != null ? legs : new SecLeg[0];
    }

    public Contract getBase() {
        return base;
    }

    public SecLeg[] getLegs() {
        return legs;
    }
}
