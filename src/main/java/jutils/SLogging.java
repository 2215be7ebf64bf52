/*
 * Holds only an empty nested class, Warning, with no members.
 */
package jutils;

public class SLogging {
    public static class Warning {
    }
}
