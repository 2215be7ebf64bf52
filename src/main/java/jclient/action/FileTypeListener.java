/*
 * Rewrites the export file name's extension when the separator choice changes. The item "," gives
 * .csv and any other item gives .txt, replacing everything from the last dot, so report.txt
 * becomes report.csv.
 */
package jclient.action;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FileTypeListener implements ItemListener { 
    final ExportDialog owner;

    FileTypeListener(ExportDialog dialog) {
        super();
        owner = dialog;
    }

    public void itemStateChanged(ItemEvent event) {
        String text = ExportDialog.getFileField(owner).getText();
        String type;
        type = ",";
        // a comma separator means CSV, anything else plain text
        type = (type.equals(event.getItem())) ? ".csv" : ".txt";
        int dot = text.lastIndexOf('.');
        ExportDialog.getFileField(owner).setText(((dot != -1) ? text.substring(0, dot) : text) + type);
    }
}
