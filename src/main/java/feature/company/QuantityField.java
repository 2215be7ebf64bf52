/*
 * Declares a public class that has no fields, constructors or methods.
 */
package feature.company;

public class QuantityField {
}
