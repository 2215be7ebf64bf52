package feature.company.fundamentals.logic;

/** Told of the changes of a fundamentals model; each listener takes the kind it needs. */
public interface FundamentalsListener {
    default void onFundamentalsEvent(FundamentalsEvent2 event) {
    }

    default void onUpdate(FundamentalsUpdate update) {
    }
}
