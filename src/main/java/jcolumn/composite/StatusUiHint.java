package jcolumn.composite;

/**
 * UI hint that reports itself as not visible and does nothing when applied to labels.
 */
class StatusUiHint extends UiHint
{
    StatusUiHint(String name)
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
