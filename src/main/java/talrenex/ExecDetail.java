package talrenex;

/**
 * The symbol and currency of an execution, as a security type describes it (an execution report
 * row is one).
 */
public interface ExecDetail {
    String getSymbol();

    String getCurrency();
}
