/*
 * Declares SeparatorItem, a public class with no members beyond those of Object.
 */
package veldaren;

public class SeparatorItem {
}
