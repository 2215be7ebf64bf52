/*
 * A public class that declares no fields, constructors or methods.
 */
package feature.company;

public class CompanyProductsColumn {
}
