/*
 * Declares a class with no fields or methods beyond those inherited from Object.
 */
package feature.blotter;

public class TicketSubmitListener {
}
