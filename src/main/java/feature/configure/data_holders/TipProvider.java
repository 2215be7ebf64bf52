package feature.configure.data_holders;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import belvalio.ArLinkPattern;
import belvalio.LinkPattern;
import belvalio.NewsSettings;

import ji18n.Language;

import jclient.AppContext;

/**
 * The news configuration page: the news link patterns, edited in a copy that onOK stores in the
 * news settings.
 */
public class TipProvider extends JPanel {
    private static final String[] COLUMN_NAMES = { Language.getText ("Pattern"), Language.getText ("Link") };
    private final ArLinkPattern linkPatterns = new ArLinkPattern ();
    private final LinkPatternTableModel model;

    public TipProvider () {
        super (new BorderLayout ());
        final LinkPattern[] saved = getNewsSettings ().getArLinkPattern ().getPatterns ();
        for (int i = 0; i < saved.length; i++)
            linkPatterns.add (new LinkPattern (saved[i].getPattern (), saved[i].getLink ()));
        model = new LinkPatternTableModel (this);
        add (new JScrollPane (new JTable (model)), BorderLayout.CENTER);
    }

    private static NewsSettings getNewsSettings () {
        return AppContext.getInstance ().getSettings ().getNewsSettings ();
    }

    public void onOK () {
        getNewsSettings ().setArLinkPattern (linkPatterns);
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
