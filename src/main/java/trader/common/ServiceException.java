/*
 * A checked exception with no members of its own.
 */
package trader.common;

/**
 * Callers must catch it or declare it, and it carries only the Exception defaults.
 */
public class ServiceException extends Exception {
}
