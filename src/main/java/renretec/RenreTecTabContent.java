/*
 * Declares an empty class with no fields, constructors or methods.
 */
package renretec;

public class RenreTecTabContent {
}
