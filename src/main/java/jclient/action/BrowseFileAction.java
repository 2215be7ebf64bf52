/*
 * Browse button handler for ExportDialog. It opens a save chooser that starts from the dialog's
 * file field or from the main frame's export path. On approval it writes the chosen path back,
 * adjusted by ExportDialog.adjustPath, and refreshes the dialog state.
 */
package jclient.action;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

import jutils.StringUtils;

import trader.action.BaseAction;

import obtator.veldaren.FileChooser;

class BrowseFileAction extends BaseAction { 
    final ExportDialog owner;

    BrowseFileAction(ExportDialog dialog, String text) {
        super(text);
        owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String currentFile;
        // An empty file field falls back to the main frame's export path.
        currentFile = !StringUtils.isNotEmpty(ExportDialog.getFileField(owner).getText()) ? this.getAppContext().getMainFrame().getExportPath() : ExportDialog.getFileField(owner).getText();
        if (StringUtils.isNotEmpty(currentFile)) {
            // A path that doesn't exist yet, such as a new file name, is replaced by
            // StringUtils.getParentPath's result, and that result is also stored as the dialog's
            // last directory.
            if (!new File(currentFile).exists()) {
                currentFile = StringUtils.getParentPath(currentFile);
                ExportDialog.setLastDirectory(currentFile);
            }
        }
        FileChooser fc = new FileChooser(currentFile);
        if (fc.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        final String file = fc.getSelectedFile().getPath();
        ExportDialog.getFileField(owner).setText(ExportDialog.adjustPath(owner, file));
        owner.updateState();
    }
}
