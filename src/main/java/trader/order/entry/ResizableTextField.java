/*
 * A text field whose minimum and maximum sizes both follow its text. With text it uses its own
 * preferred size. When empty it takes the preferred size of the text entry panel's shared size
 * template.
 */
package trader.order.entry;

import java.awt.Dimension;

import javax.swing.JTextField;

final class ResizableTextField extends JTextField
{
    @Override
    public Dimension getMinimumSize()
    {
        Dimension dimension =
        	super.getPreferredSize();
        Dimension fallback =
        	TextEntryPanel.getSizeTemplate().getPreferredSize();
        return jutils.StringUtils.hasText(this.getText()) ?
            dimension : fallback;
    }

    @Override
    public Dimension getMaximumSize()
    {
        // Tying the maximum to the minimum stops layouts that honour maximum size from stretching
        // the field past it.
        return this.getMinimumSize();
    }

    private ResizableTextField(TextEntryPanel parent)
    {
    	super();
        this.owner = parent;
    }

    ResizableTextField(TextEntryPanel parent, ShowAction unused)
    {
        this(parent);
    }
    
    final TextEntryPanel owner;
}
