package jalrotor;

/**
 * Single readiness check; implementations report whether they can be used right now. A column
 * that has it is a BaseCurrencyColumn: the account tables' header menu offers Show_in_base on it
 * while it is ready.
 */
public interface Availability extends BaseCurrencyColumn {
    boolean isReady();

    default boolean supportsBase() {
        return isReady();
    }
}
