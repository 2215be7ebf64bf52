package jclient;

/**
 * The details record of a contract as the selection filters read it: the key of the position held
 * in the contract and the size of that position.
 */
public class ContractInfo {
    private final Contract2 contract;

    public ContractInfo(Contract2 contract) {
        this.contract = contract;
    }

    /** The portfolio key of the contract's position; 0 while no position is keyed. */
    public Key getKey() {
        return new Key(contract.getPositionKey());
    }

    /** The position held in the contract. */
    public Position getPosition() {
        return new Position((int) contract.getPosition());
    }

    /** Whether options are listed on the contract: stocks, futures and indexes carry option chains. */
    public boolean hasOptions() {
        jfix.OrderType type = contract.getSecType();
        return type == jfix.OrderType.STOCK || type == jfix.OrderType.FUTURE || type == jfix.OrderType.INDEX;
    }

    public static class Key {
        private final int id;

        public Key(int id) {
            this.id = id;
        }

        public boolean isDefined() {
            return id != 0;
        }
    }

    public static class Position {
        private final int count;

        public Position(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** Whether the option model of the contract has come (its model values can be used). */
    public boolean isModelReady() {
        return contract.getOptionModel() != null;
    }

    /** The contract these details are of. */
    public Contract2 getContract() {
        return contract;
    }

    /** Whether the contract has an implied volatility to compute: options, futures options and warrants do. */
    public boolean supportsVolatility() {
        jfix.OrderType type = contract.getSecType();
        return type == jfix.OrderType.OPTION || type == jfix.OrderType.FUTURE_OPTION || type == jfix.OrderType.WARRANT;
    }
}
