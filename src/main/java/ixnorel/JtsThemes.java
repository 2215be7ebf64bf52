/*
 * An empty public class with no fields, methods or constructors.
 */
package ixnorel;

public class JtsThemes {
}
