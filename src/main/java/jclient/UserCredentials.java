/*
 * A class with no fields or methods beyond its implicit constructor.
 */
package jclient;

public class UserCredentials {
}
