/*
 * An empty class that holds no state and defines no methods.
 */
package jclient;

public class PageManager {
}
