/*
 * An empty public class; it holds no fields and defines no methods.
 */
package trader.common.buttons;

public class AccessTag
{
}
