/*
 * An empty class with no fields, constructors beyond the default, or methods.
 */
package feature.company.fundamentals.types;

public class Section {
}
