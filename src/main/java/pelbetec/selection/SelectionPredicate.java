package pelbetec.selection;

/**
 * Shared, stateless filters used to decide which selections an action applies to.
 */
public interface SelectionPredicate {

  /**
   * Always evaluates to true.
   */
  SelectionPredicate ALWAYS = new AlwaysFilter();

  SelectionPredicate ACTIVE_TICKER = new ActiveTickerFilter();

  /** Accepts active orders whose provider is in the blotter context. */
  SelectionPredicate BLOTTER = new BlotterFilter();

  SelectionPredicate TICKER_FLAG = new TickerFlagFilter();

  /**
   * TICKER_ONLY and ORDER_ONLY are separate instances and are compared with equals, not by
   * identity.
   */
  SelectionPredicate TICKER_ONLY = new TickerOnlyFilter();

  SelectionPredicate ORDER_FLAG = new FlaggedOrderFilter();

  SelectionPredicate ORDER_ONLY = new OrderOnlyFilter();

  SelectionPredicate ORDER_TYPE = new OrderCategoryFilter();

  SelectionPredicate ORDER_ACTIVE = new ActiveOrderFilter();

  /**
   * Accepts ticker selections supported by the index meter.
   */
  SelectionPredicate INDEX_METER = new IndexMeterFilter();

  /**
   * Accepts ticker selections without default settings.
   */
  SelectionPredicate SETTING = new TickerSettingFilter();
  
  /**
   * Accepts selections whose ticker is not hidden.
   */
  SelectionPredicate HEDGING = new NotHiddenFilter();

  /**
   * Accepts ticker selections whose info has a defined key.
   */
  SelectionPredicate POSITION = new PositionKeyFilter();

  SelectionPredicate POSITION_KEY = new KeyedPositionFilter();
  
  SelectionPredicate NEGATED_ALL = new NegatedAllFilter();

  SelectionPredicate OPEN_TICKER = new OpenTickerFilter();

  SelectionPredicate OPEN_ORDER = new OpenOrderFilter();

  SelectionPredicate NEGATED_STATE = new NegatedStateFilter();

  SelectionPredicate TICKER_DB = new TickerDbFilter();

  SelectionPredicate TICKER_DB_NONEMPTY = new NonEmptyTickerDbFilter();

  SelectionPredicate CONTRACT_COUNT = new ContractQuantityFilter();

  SelectionPredicate CONTRACT_SETTING = new ContractSettingFilter();

  SelectionPredicate ORDER_FLAG_ALT = new AltOrderFlagFilter();

  SelectionPredicate ORDER_STATE = new OrderStateFilter();

  /**
   * Accepts selections whose ticker passes the tick validity check.
   */
  SelectionPredicate TICKER_PROVIDER = new ValidTickerFilter();

  /**
   * Accepts ticker selections whose market is open and whose type is tradable.
   */
  SelectionPredicate EXECUTABLE = new ExecutionFlagFilter();

  /**
   * Accepts STOCK ticker selections that are not included.
   */
  SelectionPredicate SECONDARY_ORDER = new OrderTypeFilter();

  /**
   * Accepts COMBO ticker selections.
   */
  SelectionPredicate SECONDARY_TICKER = new TickerTypeFilter();
  
  /**
   * Accepts COMBO ticker selections with a positive position count.
   */
  SelectionPredicate ORDER_COUNT = new PositionCountFilter();

  /**
   * Accepts selections for which {@link Selection#isActive()} holds.
   */
  SelectionPredicate VALID_ORDER = new ValidityFilter();

  /**
   * Accepts selections that are not included.
   */
  SelectionPredicate INVERTED_FLAG = new InvertedFlagFilter();

  /**
   * Accepts active STOCK selections with a positive ticker db value.
   */
  SelectionPredicate TICKER_SET = new ContractCountFilter();

  /**
   * Accepts STOCK ticker selections with a set, negative ticker db value.
   */
  SelectionPredicate ORDER_EXCLUDED = new TickerDbOrderFilter();
  
  /**
   * Accepts STOCK ticker selections with a set, non-zero ticker db value.
   */
  SelectionPredicate TICKER_EXCLUDED = new TickerDbNonEmptyFilter();
  
  /**
   * Accepts non-blank order selections whose order is in state C and not yet worked further.
   */
  SelectionPredicate HEDGE_OR_NEUTRAL = new OrderFlagFilter();
  
  /**
   * Accepts selections matching {@link #HEDGE_OR_NEUTRAL} whose order is hedged but not delta
   * neutral.
   */
  SelectionPredicate ORDER_PROVIDER = new HedgingFilter();
  
  SelectionPredicate TICKER_EMPTY = new EmptyTickerFilter();
  
  SelectionPredicate TICKER_DEFAULT = new DefaultTickerFilter();

  /**
   * @param selection the selection to test
   * @return true if the selection is accepted
   */
  boolean matches(Selection selection);
}
