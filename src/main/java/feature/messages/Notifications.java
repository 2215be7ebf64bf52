/*
 * Declares a public class that has no fields or methods.
 */
package feature.messages;

public class Notifications {
}
