package scanner.similarproducts;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.configure.plugins.generic.GenericConfigNode;

import jclient.AppContext;
import jclient.DialogFactory;

import jutils.StringUtils;

import scanner.Instrument;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

/**
 * The similar-products page of the configuration: the session's similar-products scans in a list,
 * each by its text (ScanCellRenderer), with the page's actions (SimilarProductsActionPanel) as its buttons. Add, Copy, Edit, Rename and
 * Delete keep their result in the session's list at once; Reset (ReloadTask) shows the saved list, then the session's again;
 * applying makes the page's list the session's. Commands for one scan (its id) run once the list
 * is there.
 */
public class SimilarProductsCfgPnl extends JPanel implements SimilarProductsActionPanel.Handler
{
    private final GenericConfigNode node;
    private final DefaultListModel scans = new DefaultListModel();
    private final JList list = new JList(scans);
    private final List waiting = new ArrayList();
    private boolean loaded;
    private boolean released;
    /** The list the page last received or applied: Reset shows it again at once. */
    private SimilarProductsScanList saved;
    /** Shows each list the session takes elsewhere (off while the page loads one itself). */
    private final ScanListListener listListener = new ListListener(this);
    private final ReloadTask reloadTask = new ReloadTask(this);
    /** The page's subscription to the scanner's parameters: the scans' texts are built from them. */
    private final ChangeListener request = new ParametersListener(this);

    public SimilarProductsCfgPnl(GenericConfigNode node)
    {
        super(new BorderLayout());
        this.node = node;
        list.setCellRenderer(new ScanCellRenderer(this, reloadTask));
        AppContext.getInstance().getSimilarProductsService().addListener(listListener);
        AppContext.getInstance().getScanner().getParameters().addListener(request);
        // the scans' texts and the editor's scan types need the scanner's parameters: asked for when none are there yet
        AppContext.getInstance().getScannerManager().queryParameters(null);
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
        AppContext.getInstance().getSimilarProductsService().requestScanList(new ScanListLoader(this));
    }

    /** The received list is shown (ScanListApplier) with the selected scan selected again, and kept as the saved list. */
    void showScans(SimilarProductsScanList received)
    {
        if (released)
        {
            return;
        }
        final Object selected = list.getSelectedValue();
        saved = received;
        setScanList(this, received);
        if (selected != null)
        {
            select(((SimilarProductsScan) selected).getId());
        }
        AppContext.getInstance().getSimilarProductsService().addListener(listListener);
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
        AppContext.getInstance().getSimilarProductsService().removeListener(listListener);
        scanner.ScannerSubscriptions.unsubscribe(request);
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

    /** The scan, with its text (ScanHtml, from the scanner's parameters) built when it has none. */
    static SimilarProductsScan withText(SimilarProductsScan scan)
    {
        if (scan.getHtml() == null)
        {
            ScanHtml.appendScanHtml(scan, AppContext.getInstance().getScanner().getParameters().getResponse(null));
        }
        return scan;
    }

    /** The page's subscription to the scanner's parameters. */
    static ChangeListener getRequest(SimilarProductsCfgPnl pnl)
    {
        return pnl.request;
    }

    /** The page's list is emptied; commands wait until a list is shown. */
    static void resetScans(SimilarProductsCfgPnl pnl)
    {
        pnl.loaded = false;
        pnl.scans.clear();
    }

    /** The page's list shows the scans of the list (none for no list). */
    static void setScanList(SimilarProductsCfgPnl pnl, SimilarProductsScanList received)
    {
        pnl.scans.clear();
        if (received == null)
        {
            return;
        }
        for (Iterator it = received.iterator(); it.hasNext();)
        {
            pnl.scans.addElement(withText((SimilarProductsScan) it.next()));
        }
    }

    static SimilarProductsScanList getSavedScanList(SimilarProductsCfgPnl pnl)
    {
        return pnl.saved;
    }

    /** The session's scan list, which the page shows. */
    static SimilarProductsService getListView(SimilarProductsCfgPnl pnl)
    {
        return AppContext.getInstance().getSimilarProductsService();
    }

    static ScanListListener getListListener(SimilarProductsCfgPnl pnl)
    {
        return pnl.listListener;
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
                scans.set(index, withText(edited));
            }
        }
    }

    /**
     * A new scan, under a new id, in the editor; on OK it joins the list. It scans stocks, as the
     * fundamentals window's similar-products scans do: the parameters' instrument of that code.
     */
    public void onAdd()
    {
        final SimilarProductsScan scan = new SimilarProductsScan();
        scan.setName(TagConstants.NEW.getText());
        for (Iterator it = AppContext.getInstance().getScanner().getParameters().getResponse(null).getItems().iterator(); it.hasNext();)
        {
            final Instrument instrument = (Instrument) it.next();
            if (Instrument.STOCKS.getCode().equals(instrument.getCode()))
            {
                scan.setInstrument(instrument);
            }
        }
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
            scans.set(index, withText(renamed));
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
            scans.addElement(withText(scan));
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
            pnl.reloadTask.run();
        }
    }

    /** A list the session took elsewhere (the editor, another page) is shown. */
    static class ListListener implements ScanListListener
    {
        final SimilarProductsCfgPnl pnl;

        ListListener(SimilarProductsCfgPnl pnl)
        {
            this.pnl = pnl;
        }

        public void onListUpdated(final SimilarProductsScanList updated)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    pnl.showScans(updated);
                }
            });
        }
    }

    /** New scanner parameters: the scans' texts are built again from them. */
    static class ParametersListener implements ChangeListener
    {
        final SimilarProductsCfgPnl pnl;

        ParametersListener(SimilarProductsCfgPnl pnl)
        {
            this.pnl = pnl;
        }

        public void stateChanged(ChangeEvent e)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    for (int i = 0; i < pnl.scans.size(); i++)
                    {
                        ((SimilarProductsScan) pnl.scans.get(i)).setHtml(null);
                        pnl.scans.set(i, withText((SimilarProductsScan) pnl.scans.get(i)));
                    }
                }
            });
        }
    }
}
