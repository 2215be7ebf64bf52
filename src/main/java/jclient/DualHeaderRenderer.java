package jclient;

import javax.swing.table.TableCellRenderer;

public class DualHeaderRenderer implements TableCellRenderer {

    private String mainText;
    private String shortText;

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }
}
