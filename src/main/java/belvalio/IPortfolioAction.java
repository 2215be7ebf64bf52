/*
 * An interface that declares no methods, so a class can implement it without adding code.
 */
package belvalio;

public interface IPortfolioAction {
}
