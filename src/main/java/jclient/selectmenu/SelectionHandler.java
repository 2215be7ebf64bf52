/*
 * An interface of the select-menu package that declares no methods.
 */
package jclient.selectmenu;

public interface SelectionHandler
{
}
