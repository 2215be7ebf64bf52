/*
 * Declares no methods, so an implementing class only gains this type.
 */
package jtable.basic;

public interface PressableTable {
}
