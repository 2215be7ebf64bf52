package scanner.similarproducts;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import feature.configure.plugins.generic.GenericConfigNode;

import jclient.AppContext;
import jclient.DialogFactory;

import trader.common.tag.TagConstants;

/**
 * The similar-products page of the configuration: the session's similar-products scans in a list.
 * Delete drops the selected scans from the page, Reset shows the session's list again; applying
 * makes the page's list the session's. Commands for one scan (its id) run once the list is there.
 */
public class SimilarProductsCfgPnl extends JPanel implements ScanListCallback
{
    private final GenericConfigNode node;
    private final DefaultListModel scans = new DefaultListModel();
    private final JList list = new JList(scans);
    private final List waiting = new ArrayList();
    private boolean loaded;
    private boolean released;

    public SimilarProductsCfgPnl(GenericConfigNode node)
    {
        super(new BorderLayout());
        this.node = node;
        list.setCellRenderer(new ScanRenderer());
        add(new JScrollPane(list), BorderLayout.CENTER);

        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        final JButton edit = new JButton(TagConstants.EDIT.text());
        edit.addActionListener(new EditListener(this));
        final JButton delete = new JButton(TagConstants.DELETE.text());
        delete.addActionListener(new DeleteListener(this));
        final JButton reset = new JButton(TagConstants.RESET.text());
        reset.addActionListener(new ResetListener(this));
        buttons.add(edit);
        buttons.add(delete);
        buttons.add(reset);
        add(buttons, BorderLayout.SOUTH);

        load();
    }

    public GenericConfigNode getNode()
    {
        return node;
    }

    private void load()
    {
        loaded = false;
        AppContext.getInstance().getSimilarProductsService().requestScanList(this);
    }

    public void scanListReceived(final SimilarProductsScanList received)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                showScans(received);
            }
        });
    }

    public void scanListFailed(String msg)
    {
        jutils.StringUtils.logError("SimilarProductsCfgPnl: unable to retrieve SimilarProductsScanList: " + msg);
    }

    private void showScans(SimilarProductsScanList received)
    {
        if (released)
        {
            return;
        }
        scans.clear();
        for (Iterator it = received.iterator(); it.hasNext();)
        {
            scans.addElement(it.next());
        }
        loaded = true;
        final List ready = new ArrayList(waiting);
        waiting.clear();
        for (Iterator it = ready.iterator(); it.hasNext();)
        {
            ((Runnable) it.next()).run();
        }
    }

    /** The page is closed: a late scan list is not shown. */
    public void release()
    {
        released = true;
        waiting.clear();
    }

    /** The page's list becomes the session's similar-products scans. */
    public void applyChanges(boolean performRecovery)
    {
        if (!loaded)
        {
            return;
        }
        final SimilarProductsScanList applied = new SimilarProductsScanList();
        for (int i = 0; i < scans.size(); i++)
        {
            applied.add(scans.get(i));
        }
        AppContext.getInstance().getSimilarProductsService().onScanListReceived(applied);
    }

    /** Selects and shows the scan with the id (a command's data). */
    public Runnable createAction(int scanId)
    {
        return new SelectScanTask(this, scanId);
    }

    /** Runs the command now when the list is there, else once it arrives. */
    public void runAction(Runnable action)
    {
        if (loaded)
        {
            action.run();
        }
        else
        {
            waiting.add(action);
        }
    }

    void select(int scanId)
    {
        for (int i = 0; i < scans.size(); i++)
        {
            if (((SimilarProductsScan) scans.get(i)).getId() == scanId)
            {
                list.setSelectedIndex(i);
                list.ensureIndexIsVisible(i);
                return;
            }
        }
    }

    void deleteSelected()
    {
        final int[] selected = list.getSelectedIndices();
        for (int i = selected.length - 1; i >= 0; i--)
        {
            scans.remove(selected[i]);
        }
    }

    void reload()
    {
        load();
    }

    /**
     * Opens the scan editor (SimilarProductsDialog, modal) on a copy of the selected scan, with the
     * session's scanner parameters; on OK the editor keeps the copy in the session's list, and the
     * page shows it in place of the scan. Cancel leaves the scan as it was.
     */
    void editSelected()
    {
        final int index = list.getSelectedIndex();
        if (index < 0)
        {
            return;
        }
        final SimilarProductsScan edited = ((SimilarProductsScan) scans.get(index)).copy();
        final SimilarProductsDialog dialog = SimilarProductsDialog.create(new DialogFactory(),
            SwingUtilities.getWindowAncestor(this),
            AppContext.getInstance().getScanner().getParameters().getResponse(null), edited);
        if (dialog != null && dialog.isApproved())
        {
            scans.set(index, edited);
        }
    }

    static class EditListener implements ActionListener
    {
        final SimilarProductsCfgPnl pnl;

        EditListener(SimilarProductsCfgPnl pnl)
        {
            this.pnl = pnl;
        }

        public void actionPerformed(ActionEvent e)
        {
            pnl.editSelected();
        }
    }

    static class SelectScanTask implements Runnable
    {
        final SimilarProductsCfgPnl pnl;
        final int scanId;

        SelectScanTask(SimilarProductsCfgPnl pnl, int scanId)
        {
            this.pnl = pnl;
            this.scanId = scanId;
        }

        public void run()
        {
            pnl.select(scanId);
        }
    }

    static class DeleteListener implements ActionListener
    {
        final SimilarProductsCfgPnl pnl;

        DeleteListener(SimilarProductsCfgPnl pnl)
        {
            this.pnl = pnl;
        }

        public void actionPerformed(ActionEvent e)
        {
            pnl.deleteSelected();
        }
    }

    static class ResetListener implements ActionListener
    {
        final SimilarProductsCfgPnl pnl;

        ResetListener(SimilarProductsCfgPnl pnl)
        {
            this.pnl = pnl;
        }

        public void actionPerformed(ActionEvent e)
        {
            pnl.reload();
        }
    }

    /** A scan shows its name. */
    static class ScanRenderer extends DefaultListCellRenderer
    {
        public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focused)
        {
            final Object text = value instanceof SimilarProductsScan ? ((SimilarProductsScan) value).getName() : value;
            return super.getListCellRendererComponent(l, text, index, selected, focused);
        }
    }
}
