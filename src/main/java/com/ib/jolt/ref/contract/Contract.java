package com.ib.jolt.ref.contract;

import com.ib.jolt.ref.interest.Currency;

/**
 * Reference data of a contract: its id, symbol and currency. Subclasses add what their kind of
 * contract has.
 */
public class Contract {

    /** The kinds of assets; options, future options and warrants are option-like. */
    public static enum AssetType {
        STK, OPT, FUT, FOP, WAR, IND, CASH, BOND, BASKET, BILL, COMMODITY, UNKNOWN, UNKNOWNDERV;

        public boolean isDerivative() {
            return this == OPT || this == FUT || this == FOP || this == WAR || this == UNKNOWNDERV;
        }
    }

    private final ContractID contractID;
    private final String symbol;
    private final Currency currency;

    public Contract(ContractID contractID, String symbol, Currency currency) {
        this.contractID = contractID;
        this.symbol = symbol;
        this.currency = currency;
    }

    public static boolean isLikeOpt(AssetType type) {
        return type == AssetType.OPT || type == AssetType.FOP || type == AssetType.WAR;
    }

    public ContractID getContractID() {
        return contractID;
    }

    public String getSymbol() {
        return symbol;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return symbol + "(" + contractID + ")";
    }
}
