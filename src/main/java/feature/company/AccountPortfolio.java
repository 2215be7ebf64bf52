/*
 * Declares an empty public class with no fields or methods.
 */
package feature.company;

public class AccountPortfolio {
}
