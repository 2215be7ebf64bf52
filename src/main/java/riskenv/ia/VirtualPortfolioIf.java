/*
 * Empty interface for a virtual portfolio; it declares no methods.
 */
package riskenv.ia;

public interface VirtualPortfolioIf {
}
