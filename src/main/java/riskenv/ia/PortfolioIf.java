/*
 * Read-only view of a portfolio: its name, whether real, and whether account-specific.
 */
package riskenv.ia;

public interface PortfolioIf {
    boolean isAccountSpecific();

    boolean isReal();

    String getName();
}
