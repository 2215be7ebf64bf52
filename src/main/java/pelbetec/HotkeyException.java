/*
 * Declares HotkeyException, an unchecked RuntimeException subclass adding no members.
 */
package pelbetec;

public class HotkeyException extends RuntimeException {
}
