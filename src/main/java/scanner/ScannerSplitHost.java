package scanner;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import jutils.KeyValue;

import scanner.layout.ScannerLayout;

import trader.common.tag.TagConstants;

/**
 * The panel that holds the scanner's split view and animates its content in and out: the
 * toolbar row (the grid) on top, below it the container that shows the criteria content, or a
 * snapshot of it while it slides, or the collapsed view.
 */
public class ScannerSplitHost extends JPanel
{
    /** Animation steps and the milliseconds between them. */
    private static final int STEPS = 20;
    private static final int INTERVAL = 5;

    private final AbstractScannerTabable owner;
    private final Instrument2 header;
    private final JPanel grid = new JPanel();
    private final JPanel container = new JPanel(new BorderLayout());
    private final JPanel content = new JPanel(new BorderLayout());
    private final JPanel collapsedView = new JPanel(new BorderLayout());
    private final ComponentListener resizeListener = new ContentResizeListener(this);
    private Snapshot snapshot;
    private Dimension expandedSize;
    private int dividerSize;
    private int dividerLocation;
    private boolean expanded = true;
    private boolean pinned;
    private final List panelListeners = new ArrayList();
    private final AdvancedDialog advancedDialog;

    public ScannerSplitHost(AbstractScannerTabable owner, Instrument2 header, Component[] toolbarItems)
    {
        super(new BorderLayout());
        this.owner = owner;
        this.header = header;
        grid.setLayout(new BoxLayout(grid, BoxLayout.LINE_AXIS));
        setToolbarItems(toolbarItems);

        final JButton expandButton = new JButton(TagConstants.EXPAND.text());
        expandButton.addActionListener(new ExpandListener(this));
        collapsedView.add(expandButton, BorderLayout.WEST);

        advancedDialog = new AdvancedDialog(header.getOwner());
        content.add(header, BorderLayout.CENTER);
        content.add(advancedDialog, BorderLayout.SOUTH);
        container.add(content, BorderLayout.CENTER);
        add(grid, BorderLayout.NORTH);
        add(container, BorderLayout.CENTER);
        addComponentListener(resizeListener);
    }

    /** The toolbar row. */
    public JPanel getGrid()
    {
        return grid;
    }

    /** Where the content, its snapshot or the collapsed view is shown. */
    public JPanel getContainer()
    {
        return container;
    }

    /** The criteria content. */
    public JPanel getContent()
    {
        return content;
    }

    /** Shows the given components in the toolbar row instead of the current ones. */
    public void setToolbarItems(Component[] items)
    {
        grid.removeAll();
        for (int i = 0; i < items.length; i++)
        {
            grid.add(items[i]);
        }
        grid.revalidate();
        grid.repaint();
    }

    /** A pinned panel stays open when a query starts. */
    public boolean isPinned()
    {
        return pinned;
    }

    public void setPinned(boolean pinned)
    {
        this.pinned = pinned;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    /**
     * Slides the content out (collapsed view left) or back in; nothing happens when the panel is
     * already in that state.
     */
    public void setExpanded(boolean expand)
    {
        if (expand == expanded)
        {
            return;
        }
        expanded = expand;
        final JSplitPane split = owner.getSplitPane();
        if (expand)
        {
            container.remove(collapsedView);
            snapshot = new Snapshot(content, expandedSize != null ? expandedSize : content.getPreferredSize());
            container.add(snapshot, BorderLayout.CENTER);
            new ExpandAnimation(this, this, STEPS, INTERVAL).start();
        }
        else
        {
            removeComponentListener(resizeListener);
            dividerSize = split.getDividerSize();
            dividerLocation = grid.getPreferredSize().height + collapsedView.getPreferredSize().height;
            snapshot = new Snapshot(content, content.getSize());
            container.remove(content);
            container.add(snapshot, BorderLayout.CENTER);
            new CollapseAnimation(this, this, STEPS, INTERVAL).start();
        }
        firePanelChanged();
    }

    /** Told when the panel is expanded or collapsed. */
    public void addPanelListener(ChangeListener listener)
    {
        panelListeners.add(listener);
    }

    private void firePanelChanged()
    {
        final ChangeEvent event = new ChangeEvent(this);
        for (Iterator it = new ArrayList(panelListeners).iterator(); it.hasNext();)
        {
            ((ChangeListener) it.next()).stateChanged(event);
        }
    }

    /** The criteria show the page's content again; the advanced options follow them. */
    public void reset()
    {
        header.instrumentModel().reload();
        header.typeModel().refresh();
        header.countModel().reload();
        header.optionModel().refresh();
        header.messageModel().refresh();
        header.queryModel().refresh();
        header.getFilterPanel().refresh();
        advancedDialog.syncValues();
    }

    /** Drops the results of the previous scan and shows the criteria in full. */
    public void clear()
    {
        header.tableModel().reload();
        setExpanded(true);
    }

    public AdvancedDialog getAdvancedDialog()
    {
        return advancedDialog;
    }

    /** Puts the panel in the saved layout: pinned or not, expanded or collapsed. */
    public void applyLayout(ScannerLayout layout)
    {
        if (layout == null)
        {
            return;
        }
        setPinned(layout.isPinned());
        setExpanded(layout.isExpanded());
    }

    static Snapshot getSnapshot(ScannerSplitHost host)
    {
        return host.snapshot;
    }

    static void setSnapshot(ScannerSplitHost host, Snapshot snapshot)
    {
        host.snapshot = snapshot;
    }

    /** Lays the host out again after the snapshot changed size, so the split follows it. */
    static void updateSnapshot(ScannerSplitHost host)
    {
        host.container.revalidate();
        host.revalidate();
        host.repaint();
        host.owner.getSplitPane().resetToPreferredSizes();
    }

    /** The page whose split pane shows this panel on top. */
    static AbstractScannerTabable getSplitView(ScannerSplitHost host)
    {
        return host.owner;
    }

    /** The split pane's divider size before the panel collapsed. */
    static int getDividerSize(ScannerSplitHost host)
    {
        return host.dividerSize;
    }

    /** Where the split pane's divider goes while the panel is collapsed. */
    static int getDividerLocation(ScannerSplitHost host)
    {
        return host.dividerLocation;
    }

    static JPanel getCollapsedView(ScannerSplitHost host)
    {
        return host.collapsedView;
    }

    static void setExpandedSize(ScannerSplitHost host, Dimension size)
    {
        host.expandedSize = size;
    }

    static ComponentListener getResizeListener(ScannerSplitHost host)
    {
        return host.resizeListener;
    }

    /**
     * A picture of the content taken before it slides; it is drawn at the animation's current
     * size, fading with the progress.
     */
    static class Snapshot extends JComponent
    {
        private BufferedImage image;
        private float alpha = 1f;

        Snapshot(JComponent source, Dimension size)
        {
            final int width = Math.max(1, size.width);
            final int height = Math.max(1, size.height);
            image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            final Graphics g = image.getGraphics();
            source.setSize(width, height);
            source.doLayout();
            source.paint(g);
            g.dispose();
        }

        /**
         * @param progress how much of the content shows, 0 to 1
         * @param fade     whether the picture fades with the progress
         */
        void paintFrame(float progress, int width, int height, boolean fade)
        {
            alpha = fade ? Math.max(0f, Math.min(1f, progress)) : 1f;
            setPreferredSize(new Dimension(width, height));
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g)
        {
            if (image == null)
            {
                return;
            }
            final Graphics2D g2 = (Graphics2D) g.create();
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            // The bottom of the content shows first, as if it slid down from under the toolbar.
            g2.drawImage(image, 0, getHeight() - image.getHeight(), null);
            g2.dispose();
        }

        void dispose()
        {
            if (image != null)
            {
                image.flush();
                image = null;
            }
        }
    }

    /** Keeps the content as wide as the host while it is expanded. */
    static class ContentResizeListener extends ComponentAdapter
    {
        final ScannerSplitHost owner;

        ContentResizeListener(ScannerSplitHost owner)
        {
            this.owner = owner;
        }

        @Override
        public void componentResized(ComponentEvent e)
        {
            final Dimension size = new Dimension(owner.getWidth(), owner.content.getHeight());
            owner.content.setPreferredSize(size);
            owner.expandedSize = size;
        }
    }

    static class ExpandListener implements ActionListener
    {
        final ScannerSplitHost owner;

        ExpandListener(ScannerSplitHost owner)
        {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e)
        {
            owner.setExpanded(true);
        }
    }

    /**
     * The advanced options of the page: the key/value pairs of its advanced filter, editable in a
     * table, shown only in advanced mode. syncValues shows the filter's current values.
     */
    public static class AdvancedDialog extends JPanel implements TableModelListener
    {
        private final ScannerTab owner;
        private final DefaultTableModel values = new DefaultTableModel(new Object[] {"Key", "Value"}, 0);
        private boolean syncing;

        AdvancedDialog(ScannerTab owner)
        {
            super(new BorderLayout());
            this.owner = owner;
            final JTable table = new JTable(values);
            table.setPreferredScrollableViewportSize(new Dimension(300, 60));
            add(new JScrollPane(table), BorderLayout.CENTER);
            values.addTableModelListener(this);
            setVisible(owner.getContent().isAdvancedMode());
        }

        public void syncValues()
        {
            syncing = true;
            values.setRowCount(0);
            final AdvancedFilter filter = owner.getAdvancedFilter();
            if (filter != null)
            {
                for (Iterator it = filter.getData().iterator(); it.hasNext();)
                {
                    final KeyValue pair = (KeyValue) it.next();
                    values.addRow(new Object[] {pair.getKey(), pair.getValue()});
                }
            }
            setVisible(owner.getContent().isAdvancedMode());
            syncing = false;
        }

        /** An edited value goes into the filter (an emptied one removes its key). */
        public void tableChanged(TableModelEvent e)
        {
            final AdvancedFilter filter = owner.getAdvancedFilter();
            if (syncing || filter == null || e.getType() != TableModelEvent.UPDATE || e.getFirstRow() < 0)
            {
                return;
            }
            for (int row = e.getFirstRow(); row <= e.getLastRow() && row < values.getRowCount(); row++)
            {
                final Object value = values.getValueAt(row, 1);
                filter.setValue((String) values.getValueAt(row, 0), value == null ? null : value.toString());
            }
        }
    }
}
