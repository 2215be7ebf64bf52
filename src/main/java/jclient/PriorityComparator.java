/*
 * Empty class with no fields or methods; it does not implement Comparator.
 */
package jclient;

public class PriorityComparator {
}
