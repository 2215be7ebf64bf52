package scanner;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Hosts the scan list's content panel. While auto size is on, a resize of the host gives the
 * content the host's width; that size is kept as pending until the layout is refreshed.
 */
public class ScanPanelHost extends JPanel
{
    private final JComponent contentPanel;
    private boolean autoSize = true;
    private Dimension pendingSize;

    public ScanPanelHost(JComponent contentPanel)
    {
        super(new BorderLayout());
        this.contentPanel = contentPanel;
        add(contentPanel, BorderLayout.CENTER);
        addComponentListener(new ComponentResizeAdapter(this));
    }

    public JComponent getContentPanel()
    {
        return contentPanel;
    }

    public boolean isAutoSize()
    {
        return autoSize;
    }

    /** Drops the pending size and lays the content out again. */
    public void refreshLayout()
    {
        pendingSize = null;
        revalidate();
        repaint();
    }

    static Dimension getPendingSize(ScanPanelHost host)
    {
        return host.pendingSize;
    }

    static void setPendingSize(ScanPanelHost host, Dimension size)
    {
        host.pendingSize = size;
    }
}
