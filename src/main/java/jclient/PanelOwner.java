package jclient;

import feature.description.EntryList;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JPanel;

public class PanelOwner extends JPanel {

    private boolean pairLoadEnabled;
    private Font descriptionFont;
    private EntryList entries;
    private boolean toggleSelected;

    public boolean isPairLoadEnabled() {
        return pairLoadEnabled;
    }

    public void setDescriptionFont(Font descriptionFont) {
        this.descriptionFont = descriptionFont;
    }

    public void setEntries(EntryList entries) {
        this.entries = entries;
    }

    public void setToggleSelected(boolean toggleSelected) {
        this.toggleSelected = toggleSelected;
    }

}
