/*
 * Declares a public class with no members beyond those inherited from Object.
 */
package feature.selector;

public class ChangeData {
}
