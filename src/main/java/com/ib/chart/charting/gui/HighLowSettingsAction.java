package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import solleza.data.HighLowDataItem;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;

/**
 * Context-menu action that shows the settings of one data item (whether it is hidden, and whether
 * it shows its label and its line) in a dialog; OK applies them and the chart draws the item
 * again.
 */
class HighLowSettingsAction extends BaseAction {
    final MarkerContextMenu owner;
    final JFrame frame;
    final HighLowDataItem item;

    HighLowSettingsAction(MarkerContextMenu menu, DescriptionTag tag, TitleButtonIcon icon, JFrame frame, HighLowDataItem item) {
        super(tag, icon);
        this.owner = menu;
        this.frame = frame;
        this.item = item;
    }

    @Override
    public void perform(ActionEvent e) {
        TagCheckBox hidden = new TagCheckBox(TagConstants.HIDE_DATA_ITEM);
        TagCheckBox label = new TagCheckBox(TagConstants.DATA_ITEM_LABEL);
        TagCheckBox line = new TagCheckBox(TagConstants.DATA_ITEM_LINE);
        hidden.setSelected(item.isHidden());
        label.setSelected(item.hasLabel());
        line.setSelected(item.hasLine());
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(hidden);
        panel.add(label);
        panel.add(line);
        if (JOptionPane.showConfirmDialog(frame, panel, getName(), JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            item.setHidden(hidden.isSelected());
            item.setLabel(label.isSelected());
            item.setLine(line.isSelected());
            MarkerContextMenu.getChartOf(owner).itemChanged(item);
        }
    }
}
