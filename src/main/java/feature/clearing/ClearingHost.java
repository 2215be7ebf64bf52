/*
 * Declares a class with no fields or methods beyond those inherited from Object.
 */
package feature.clearing;

public class ClearingHost {
}
