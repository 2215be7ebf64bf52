/*
 * Declares an empty class, with no state or behaviour of its own.
 */
package feature.company;

public class CompanySymbolColumn {
}
