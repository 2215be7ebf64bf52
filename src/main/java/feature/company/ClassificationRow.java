/*
 * Declares an empty class: no fields, constructors or methods of its own.
 */
package feature.company;

public class ClassificationRow {
}
