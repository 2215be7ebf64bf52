package jalrotor;

/**
 * A column of amounts that the column menu can offer to show in the account's base currency.
 */
public interface BaseCurrencyColumn {
    /**
     * Whether the column can show its amounts in the base currency now.
     */
    boolean supportsBase();
}
