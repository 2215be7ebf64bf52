/*
 * A FieldReader that adds nothing, so it reads fields exactly as FieldReader does.
 */
package ixnorel;

public class DefaultFieldReader extends FieldReader {
}
