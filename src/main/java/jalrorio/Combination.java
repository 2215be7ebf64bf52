/*
 * Declares no fields or methods; an instance carries no state.
 */
package jalrorio;

public class Combination {
}
