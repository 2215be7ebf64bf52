package riskfeed.api;

/**
 * The account a risk portfolio belongs to.
 */
public interface AccountITF {
    String account();

    String displayName();
}
