package scanner;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The scan table's panel. Hovering over it shows the subscribe link, whose page is opened with the
 * services this panel was given.
 */
public class ScanTablePanel extends JPanel
{
    private final Object serviceContext;
    private final SubscribeMouseListener tooltipHandler = new SubscribeMouseListener(this);

    public ScanTablePanel(Object serviceContext)
    {
        super(new BorderLayout());
        this.serviceContext = serviceContext;
        add(new TooltipPanel(this), BorderLayout.CENTER);
    }

    static SubscribeMouseListener getTooltipHandler(ScanTablePanel panel)
    {
        return panel.tooltipHandler;
    }

    static Object getServiceContext(ScanTablePanel panel)
    {
        return panel.serviceContext;
    }
}
