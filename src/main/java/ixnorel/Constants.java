/*
 * Holds package constants; being abstract, it cannot be instantiated.
 */
package ixnorel;

public abstract class Constants {
	static final int NONE = -1;
}
