/*
 * Empty class; OrderTicketAction and the two sell actions pass new instances of it to
 * PositionHotkeyHandler.
 */
package pelbetec;

public class PositionHotkeyHandlerAccess {
}
