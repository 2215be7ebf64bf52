/*
 * Gives a text description of selections in a context, plus a label.
 */
package pelbetec.selection;

public interface SelectionDescriber extends ActionStateProvider
{

    String describe(Selection selections[], Context context, boolean flag);

    String getLabel(boolean flag);
}
