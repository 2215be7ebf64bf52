package scanner;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A selector of scan types: a panel that shows what may be chosen; refresh shows it again after
 * what it offers changed.
 */
public class TypeSelector extends JPanel
{
    public JComponent getComponent()
    {
        return this;
    }

    public void refresh()
    {
        revalidate();
        repaint();
    }
}
