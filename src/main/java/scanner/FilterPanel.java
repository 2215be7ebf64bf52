package scanner;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the settings of the filter a context edits (its ScanFilter), one per line.
 */
public class FilterPanel
{
    private final ScanFilter filter;
    private final JLabel text = new JLabel();
    private final JPanel component = new JPanel(new BorderLayout());

    public FilterPanel(ScanContext context, ScanFilter filter)
    {
        this.filter = filter;
        component.add(text, BorderLayout.NORTH);
    }

    public JComponent getComponent()
    {
        return component;
    }

    /** Shows the filter's settings as they are now. */
    public void refresh()
    {
        text.setText("<html>" + filter.describe("<br>") + "</html>");
        component.revalidate();
        component.repaint();
    }
}
