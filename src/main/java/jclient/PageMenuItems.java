/*
 * An empty class with no members, state or behaviour of its own.
 */
package jclient;

public class PageMenuItems {
}
