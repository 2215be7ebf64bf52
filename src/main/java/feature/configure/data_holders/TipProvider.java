package feature.configure.data_holders;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import belvalio.ArLinkPattern;
import belvalio.LinkPattern;
import belvalio.NewsSettings;

import feature.configure.panels.generic.ConfigPanel;

import ji18n.Language;

import jclient.AppContext;

/**
 * The news configuration page: the news link patterns, edited in a copy that onOK stores in the
 * news settings.
 */
public class TipProvider extends ConfigPanel {
    private static final String[] COLUMN_NAMES = { Language.getText ("Pattern"), Language.getText ("Link") };
    private ArLinkPattern linkPatterns;
    private final LinkPatternTableModel model;

    public TipProvider () {
        super (new BorderLayout ());
        linkPatterns = copy (getNewsSettings ().getArLinkPattern ());
        model = new LinkPatternTableModel (this);
        final JTable table = new JTable (model);
        add (new JScrollPane (table), BorderLayout.CENTER);
        // Add appends a row to type a pattern and its link into; Remove drops the selected row.
        final JButton addButton = new JButton (Language.getText ("Add"));
        final JButton removeButton = new JButton (Language.getText ("Remove"));
        addButton.addActionListener (new ActionListener () {
            public void actionPerformed (final ActionEvent e) {
                linkPatterns.add (new LinkPattern ("*", ""));
                model.fireTableDataChanged ();
            }
        });
        removeButton.addActionListener (new ActionListener () {
            public void actionPerformed (final ActionEvent e) {
                final int row = table.getSelectedRow ();
                if (row < 0)
                    return;
                if (table.isEditing ())
                    table.getCellEditor ().cancelCellEditing ();
                linkPatterns.remove (row);
                model.fireTableDataChanged ();
            }
        });
        final JPanel buttons = new JPanel (new FlowLayout (FlowLayout.LEFT));
        buttons.add (addButton);
        buttons.add (removeButton);
        add (buttons, BorderLayout.SOUTH);
    }

    private static NewsSettings getNewsSettings () {
        return AppContext.getInstance ().getSettings ().getNewsSettings ();
    }

    private static ArLinkPattern copy (final ArLinkPattern from) {
        final ArLinkPattern result = new ArLinkPattern ();
        final LinkPattern[] saved = from.getPatterns ();
        for (int i = 0; i < saved.length; i++)
            result.add (new LinkPattern (saved[i].getPattern (), saved[i].getLink ()));
        return result;
    }

    /** The page shows the stored patterns again when it is reloaded (Discard, the window opened anew). */
    protected void loadData () {
        linkPatterns = copy (getNewsSettings ().getArLinkPattern ());
        model.fireTableDataChanged ();
    }

    /** Stores a copy, so that later edits on the page stay out of the settings until saved. */
    public void onOK () {
        final ArLinkPattern old = getNewsSettings ().getArLinkPattern ();
        getNewsSettings ().setArLinkPattern (copy (linkPatterns));
        // the news reader takes the stored links at once
        AppContext.getInstance ().getSettings ().getSettingsNotifier ().firePropertyChange ("News_Configuration", old,
                getNewsSettings ().getArLinkPattern ());
    }

    /** None while the table model is still being made (its owner is not set during its super call). */
    static ArLinkPattern getLinkPatterns (final TipProvider provider) {
        return provider == null ? null : provider.linkPatterns;
    }

    static String[] getColumnNames () {
        return COLUMN_NAMES;
    }

    static LinkPatternTableModel getModel (final TipProvider provider) {
        return provider.model;
    }
}
