package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

import jclient.AppContext;

import belvalio.DisplayType;

import talrenex.ColumnInfo;

import trader.common.tag.DescriptionTag;

/**
 * Radio item that shows the securities-lending rate columns in one display type; it is shown only
 * while the popup was opened on a column, and checked while the settings hold its type.
 */
public class ColumnRateItem extends JRadioButtonMenuItem {
    private final DisplayType displayType;
    private ColumnInfo columnInfo;

    public ColumnRateItem(DescriptionTag tag, DisplayType displayType) {
        super(tag.getTitle());
        this.displayType = displayType;
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (columnInfo != null)
                    AppContext.getInstance().getSettings().setSlbDisplayType(ColumnRateItem.this.displayType);
            }
        });
    }

    public void setColumnInfo(ColumnInfo info) {
        columnInfo = info;
        setVisible(info != null);
        if (info != null)
            setSelected(AppContext.getInstance().getSettings().getSlbDisplayType() == displayType);
    }
}
