/*
 * Declares an empty public class with no fields or methods.
 */
package app.portfolio;

public class VirtualPortfolio {
}
