/*
 * UI hint that reports itself as not visible and leaves labels untouched when applied.
 */
package jcolumn.composite;

class ActionUiHint extends UiHint
{
    ActionUiHint(String name)
    {
        super(name);
    }

    @Override
    public boolean isVisible() { return false; }

    @Override
    public void applyTo(CompositeColumnLabel composite, CompositeColumnLabel label, boolean opaque)
    {
    }
}
