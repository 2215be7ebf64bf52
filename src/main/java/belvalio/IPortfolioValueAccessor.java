/*
 * An interface with no methods, so implementing it puts no obligation on a class.
 */
package belvalio;

public interface IPortfolioValueAccessor {
}
