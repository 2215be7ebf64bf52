package scanner.similarproducts;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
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

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

/**
 * The similar-products page of the configuration: the session's similar-products scans in a list,
 * with the page's actions (SimilarProductsActionPanel) as its buttons. Add, Copy, Edit, Rename and
 * Delete keep their result in the session's list at once; Reset shows the session's list again;
 * applying makes the page's list the session's. Commands for one scan (its id) run once the list
 * is there.
 */
public class SimilarProductsCfgPnl extends JPanel implements ScanListCallback, SimilarProductsActionPanel.Handler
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

        final SimilarProductsActionPanel actions = new SimilarProductsActionPanel(this);
        final JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 7));
        buttons.add(new AddAction(actions, TagConstants.ADD, IconRegistry.ADD).createButton());
        buttons.add(new CopyAction(actions, TagConstants.COPY, IconRegistry.find("copy", "")).createButton());
        buttons.add(new EditAction(actions, TagConstants.EDIT, IconRegistry.EDIT).createButton());
        buttons.add(new RenameAction(actions, TagConstants.RENAME, IconRegistry.find("rename", "")).createButton());
        buttons.add(new DeleteAction(actions, TagConstants.DELETE, IconRegistry.DELETE).createButton());
        // no default scans are known to the session (see onDefaults)
        final JButton defaults = new DefaultsAction(actions, TagConstants.DEFAULT).createButton();
        defaults.setEnabled(false);
        buttons.add(defaults);
        final JButton reset = new JButton(TagConstants.RESET.text());
        reset.addActionListener(new ResetListener(this));
        buttons.add(reset);
        final JPanel side = new JPanel(new BorderLayout());
        side.add(buttons, BorderLayout.NORTH);
        add(side, BorderLayout.EAST);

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

    void reload()
    {
        load();
    }

    /** Drops the selected scans from the page and from the session's list. */
    public void onDelete()
    {
        final int[] selected = list.getSelectedIndices();
        for (int i = selected.length - 1; i >= 0; i--)
        {
            scans.remove(selected[i]);
        }
        applyChanges(false);
    }

    /**
     * Opens the scan editor (SimilarProductsDialog, modal) on a copy of the selected scan; on OK
     * the editor keeps the copy in the session's list, and the page shows it in place of the scan.
     * Cancel leaves the scan as it was.
     */
    public void onEdit()
    {
        final int index = list.getSelectedIndex();
        if (index >= 0)
        {
            final SimilarProductsScan edited = ((SimilarProductsScan) scans.get(index)).copy();
            if (edit(edited))
            {
                scans.set(index, edited);
            }
        }
    }

    /** A new scan, under a new id, in the editor; on OK it joins the list. */
    public void onAdd()
    {
        final SimilarProductsScan scan = new SimilarProductsScan();
        scan.setName(TagConstants.NEW.getText());
        addEdited(scan);
    }

    /** A copy of the selected scan, under a new id, in the editor; on OK it joins the list. */
    public void onCopy()
    {
        final int index = list.getSelectedIndex();
        if (index >= 0)
        {
            addEdited(((SimilarProductsScan) scans.get(index)).copy());
        }
    }

    /** The selected scan takes the name the user gives it, on the page and in the session's list. */
    public void onRename()
    {
        final int index = list.getSelectedIndex();
        if (index < 0)
        {
            return;
        }
        final SimilarProductsScan renamed = ((SimilarProductsScan) scans.get(index)).copy();
        final String name = StringUtils.showInput(this, TagConstants.RENAME_PROMPT.text(), renamed.getName());
        if (StringUtils.isNotEmpty(name))
        {
            renamed.setName(name);
            AppContext.getInstance().getSimilarProductsService().saveScan(renamed, null);
            scans.set(index, renamed);
        }
    }

    /**
     * The session holds no default scans (no request for them is known), so the Defaults button
     * stays disabled and this is not reached.
     */
    public void onDefaults()
    {
    }

    private void addEdited(SimilarProductsScan scan)
    {
        int id = 0;
        for (int i = 0; i < scans.size(); i++)
        {
            id = Math.max(id, ((SimilarProductsScan) scans.get(i)).getId());
        }
        scan.setId(id + 1);
        if (edit(scan))
        {
            // the session's list appends a scan with a new id, so the page now holds the session's list
            scans.addElement(scan);
            loaded = true;
            list.setSelectedIndex(scans.size() - 1);
        }
    }

    /** Opens the editor on the scan with the session's scanner parameters: true when OK saved it. */
    private boolean edit(SimilarProductsScan scan)
    {
        final SimilarProductsDialog dialog = SimilarProductsDialog.create(new DialogFactory(),
            SwingUtilities.getWindowAncestor(this),
            AppContext.getInstance().getScanner().getParameters().getResponse(null), scan);
        return dialog != null && dialog.isApproved();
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
