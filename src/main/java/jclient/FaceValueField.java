/*
 * Declares an empty class with no fields or methods.
 */
package jclient;

public class FaceValueField {
}
