/*
 * Visible UI hint: layout gives such labels their preferred width, and applying it copies the
 * label's background, or black when not opaque.
 */
package jcolumn.composite;

import java.awt.Color;

class IconUiHint extends UiHint
{
    IconUiHint(String name)
    {
        super(name);
    }

    @Override
    public boolean isVisible() { return true; }

    @Override
    public void applyTo(CompositeColumnLabel composite, CompositeColumnLabel label, boolean opaque)
    {
        composite.setBackground(opaque ? label.getBackground() : Color.BLACK);
    }
}
