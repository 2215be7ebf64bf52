/*
 * A marker interface; RiskNode stores implementations as owner and position source.
 */
package ia.var;

public interface PortfolioOwner {
}
