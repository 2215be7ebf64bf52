/*
 * Declares an empty public class with no fields or methods.
 */
package jclient;

public class ClientData {
}
