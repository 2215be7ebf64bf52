/*
 * A method-less interface; Blotter.submitLinkedTicket takes one as its handler argument.
 */
package feature.blotter;

public interface LinkedTicketHandler {
}
