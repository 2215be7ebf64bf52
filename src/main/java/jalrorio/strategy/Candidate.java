/*
 * Declares an empty class with no fields or methods of its own.
 */
package jalrorio.strategy;

public class Candidate {
}
