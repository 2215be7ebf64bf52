/*
 * Builds a ComboRow from a command, a combo proxy and a response handler.
 */
package jclient;

public interface ComboRowFactory {
    ComboRow createRow(Command command, jalrorio.proxy.ComboProxy exchange, jsecdef.ResponseHandler callback);
}
