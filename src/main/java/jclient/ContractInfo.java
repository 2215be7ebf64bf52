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

    private SizeRule sizeRule;

    /** The sizes the contract is ordered in: whole lots of it (Contract2.getLotSize), one rule per contract. */
    public synchronized SizeRule getSizeRule() {
        if (sizeRule == null)
            sizeRule = new SizeRule(contract.getLotSize());
        return sizeRule;
    }

    /** The market rule the contract's prices and sizes follow. */
    public jmarketrules.MarketRule getMarket() {
        return contract.getMarketRule();
    }

    /** The sizes a size field offers: whole steps of the increment around a size, none below one step. */
    public static class SizeRule {
        /** How many steps are offered on each side of the size. */
        private static final int STEPS = 5;

        private final int increment;
        private java.util.List sizes = new java.util.ArrayList();

        public SizeRule(int increment) {
            this.increment = increment;
        }

        public int getIncrement() {
            return increment;
        }

        /**
         * The sizes offered around the size: the size on the step (the increment, or the market's whole size
         * increment where that is larger), with the steps below and above it; a zero size (a new order's) is offered
         * first as it is, so the editor starts at the 0 its cell shows. The list is kept for getIndex.
         */
        public java.util.List getSizes(ContractInfo info, jmarketrules.MarketRule market, int size) {
            int step = Math.max(increment, market == null ? 1 : (int) Math.round(market.getSizeIncrement()));
            int center = Math.max(step, Math.round((float) size / step) * step);
            java.util.List list = new java.util.ArrayList();
            for (int s = Math.max(step, center - STEPS * step); s <= center + STEPS * step; s += step)
                list.add(Integer.valueOf(s));
            if (size == 0)
                list.add(0, Integer.valueOf(0));
            sizes = list;
            return list;
        }

        /** The index in the sizes last offered of the one nearest the size; -1 before any were offered. */
        public int getIndex(int size) {
            int best = -1;
            for (int i = 0; i < sizes.size(); i++)
                if (best < 0 || Math.abs(((Integer) sizes.get(i)).intValue() - size) < Math.abs(((Integer) sizes.get(best)).intValue() - size))
                    best = i;
            return best;
        }
    }

    /** True for no details at all and for details of an empty contract (Contract2.isEmpty). */
    public static boolean isEmpty(ContractInfo info) {
        return info == null || Contract2.isEmpty(info.getContract());
    }

    /**
     * The contract as a portfolio entry: the default account's position in it, its last price as the mark price, its
     * currency, and the value one contract delivers (the last price times the contract's multiplier; Double.MAX_VALUE
     * while no price is known).
     */
    public app.portfolio.Position getParameter() {
        MarketData md = contract.getMarketData();
        double last = md == null ? Double.MAX_VALUE : md.getLastPrice();
        app.portfolio.Position position = new app.portfolio.Position(contract.getConid(), contract.getPosition(), last);
        position.setContract(contract);
        position.setCurrency(contract.getCurrency());
        position.setDeliveryPerContract(jutils.StringUtils.isValid(last) && last != 0 ? last * contract.multiplier() : Double.MAX_VALUE);
        return position;
    }

    /** The company details of the contract (its long name, industry, category); null until they are asked for. */
    private feature.company.ContractDetails details;

    public synchronized feature.company.ContractDetails getDetails() {
        return details;
    }

    public synchronized void setDetails(feature.company.ContractDetails details) {
        this.details = details;
    }
}
