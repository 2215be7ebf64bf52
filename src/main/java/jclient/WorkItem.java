/*
 * A class with no members beyond the implicit default constructor.
 */
package jclient;

public class WorkItem {
}
