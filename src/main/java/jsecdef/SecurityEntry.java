/*
 * Defines SecurityEntry as a class with no fields or methods.
 */
package jsecdef;

public class SecurityEntry {
}
