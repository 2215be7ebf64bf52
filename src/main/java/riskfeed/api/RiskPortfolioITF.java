/*
 * Empty interface for a risk portfolio, passed to the observer's attribute callback.
 */
package riskfeed.api;

public interface RiskPortfolioITF {
}
