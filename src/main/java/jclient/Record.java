/*
 * Declares a class with no fields or methods; only its default constructor exists.
 */
package jclient;

public class Record {
}
