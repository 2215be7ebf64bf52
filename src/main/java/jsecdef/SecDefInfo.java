/*
 * Declares a class with no fields or methods beyond those of Object.
 */
package jsecdef;

public class SecDefInfo {
}
