package jclient;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import ji18n.Language;

/** Shows the settings files (.xml, any case) and the folders that may hold them in a file chooser. */
public class SettingsFileFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
    }

    public String getDescription() {
        return Language.get("Settings_files");
    }
}
