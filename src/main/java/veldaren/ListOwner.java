/*
 * A public class with no members beyond those inherited from Object.
 */
package veldaren;

public class ListOwner {
}
