/*
 * A public interface that declares no methods.
 */
package feature.company;

public interface CompanyEventTable {
}
