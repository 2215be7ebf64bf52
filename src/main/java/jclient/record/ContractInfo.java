package jclient.record;

/**
 * The three trade figures of a contract's trade source that the PnL calculator reads together.
 */
public class ContractInfo {
    private final double first;
    private final double second;
    private final double sizeByType;

    public ContractInfo(double first, double second, double sizeByType) {
        this.first = first;
        this.second = second;
        this.sizeByType = sizeByType;
    }
}
