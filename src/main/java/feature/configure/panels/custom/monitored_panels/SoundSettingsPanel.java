package feature.configure.panels.custom.monitored_panels;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import feature.configure.data_holders.sound.ArSoundRows;
import feature.configure.panels.generic.ConfigRoot;

import jclient.AppContext;

/**
 * The sound manager page: the sound rows the session's settings keep, one line each. The book
 * trader's page (bookTrader set) shows the same rows under the book trader's node.
 */
public class SoundSettingsPanel extends ConfigRoot {
    private final AppContext app;
    private final DefaultListModel rows = new DefaultListModel();

    public SoundSettingsPanel(AppContext app, boolean bookTrader) {
        this.app = app;
        add(new JScrollPane(new JList(rows)));
    }

    @Override
    public void load() {
        rows.clear();
        ArSoundRows soundRows = app.getSettings().getSoundRows();
        if (soundRows == null)
            return;
        for (int i = 0; i < soundRows.size(); i++)
            rows.addElement(soundRows.get(i));
    }
}
