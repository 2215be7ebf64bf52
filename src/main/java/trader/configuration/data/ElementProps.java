/*
 * An empty base class; TraderConfig extends it and gains no members.
 */
package trader.configuration.data;

public class ElementProps {
}
