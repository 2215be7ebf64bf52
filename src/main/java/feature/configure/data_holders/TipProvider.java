package feature.configure.data_holders;

import java.awt.BorderLayout;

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
        add (new JScrollPane (new JTable (model)), BorderLayout.CENTER);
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
        getNewsSettings ().setArLinkPattern (copy (linkPatterns));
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
