/*
 * An enum with no constants, so values() returns an empty array.
 */
package jmarketrules;

public enum SizeValues {
}
