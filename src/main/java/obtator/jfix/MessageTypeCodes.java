/*
 * Declares a public class with no members in the FIX package.
 */
package obtator.jfix;

public class MessageTypeCodes {
}
