/*
 * An empty class with no fields and no methods of its own.
 */
package jclient.selectmenu;

public class TargetMoveListener
{
}
