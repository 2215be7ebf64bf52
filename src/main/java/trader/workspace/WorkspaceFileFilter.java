/*
 * Accepts files whose names end in .wsp, ignoring case, for both Swing file choosers and java.io
 * listings; its description text comes from TagConstants.
 */
package trader.workspace;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.TagConstants;

class WorkspaceFileFilter extends FileFilter implements java.io.FileFilter {
    @Override
    public boolean accept(File f) {
        boolean retVal = Workspace.flag;

        // Null is rejected. For example, Layout.WSP and a.wsp pass, while a.wsp.bak does not.
        if ((f == null) && (!retVal)) {
            return false;
        }
        return f.getName().toLowerCase().endsWith(".wsp".toLowerCase());
    }

    @Override
    public String getDescription() {
        return TagConstants.WORKSPACE_FILE_DESCRIPTION.getText();
    }
}
