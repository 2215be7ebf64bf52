/*
 * Four constants with no fields; their order gives each its ordinal.
 */
package jfix;

public enum FixCrossType {
    INTERNAL, FIXED, f, g
}
