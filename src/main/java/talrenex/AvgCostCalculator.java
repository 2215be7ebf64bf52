package talrenex;

public class AvgCostCalculator {
    /** What the last recorded trade did to the position. */
    public static enum LastTradeType {
        OPENING, CLOSING_POSITION_PRESERVING, CLOSING_POSITION_REVERSING
    }
}
