package jcolumn;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ji18n.Language;

import jtable.basic.IColumn;
import jtable.basic.TableConfig;

/**
 * Column chooser: one check box per column of a table's configuration. A tick lands in its column
 * as it is made (the configuration is the copy that a page edits); commit tells the configuration's
 * listeners. A required column can't be turned off.
 */
public class ColumnSelector extends JPanel {
    private final JPanel boxPanel = new JPanel(new GridLayout(0, 1));
    private final List boxes = new ArrayList();
    private TableConfig config;
    private ColumnDefaults defaults;
    private boolean ticked;

    /**
     * @param title the border title; no border when null
     */
    public ColumnSelector(String title) {
        super(new BorderLayout());
        if (title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
        add(boxPanel, BorderLayout.CENTER);
        JButton defaultsButton = new JButton(Language.get("Defaults"));
        defaultsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                restoreDefaults();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(defaultsButton);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Shows the columns of the configuration, each checked when it is shown.
     */
    public void setColumns(TableConfig config, ColumnDefaults defaults) {
        this.config = config;
        this.defaults = defaults;
        boxes.clear();
        boxPanel.removeAll();
        for (int i = 0; i < config.size(); i++) {
            IColumn column = config.getColumn(i);
            final IColumn boxColumn = column;
            final JCheckBox box = new JCheckBox(column.getHeaderText(), column.shown());
            box.setEnabled(!column.isRequired());
            box.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    ticked |= box.isSelected() != boxColumn.shown();
                    boxColumn.setShown(box.isSelected() || boxColumn.isRequired());
                }
            });
            boxes.add(box);
            boxPanel.add(box);
        }
        revalidate();
        repaint();
    }

    /**
     * Checks the boxes of the columns the defaults show, unchecks the others.
     */
    public void restoreDefaults() {
        if (config == null) {
            return;
        }
        for (int i = 0; i < boxes.size(); i++) {
            ((JCheckBox) boxes.get(i)).setSelected(defaults.isShown(config.getColumn(i)));
        }
    }

    /**
     * Shows and hides the columns as their boxes say and tells the configuration's listeners.
     */
    public void commit() {
        if (config == null) {
            return;
        }
        boolean changed = ticked;
        ticked = false;
        for (int i = 0; i < boxes.size(); i++) {
            IColumn column = config.getColumn(i);
            boolean shown = ((JCheckBox) boxes.get(i)).isSelected() || column.isRequired();
            if (shown != column.shown()) {
                column.setShown(shown);
                changed = true;
            }
        }
        if (changed) {
            config.fireColumnsChanged(0, config.size() - 1);
        }
    }

    /**
     * Writes the boxes into the columns without telling anyone; the boxes stay on the page.
     */
    public void flush() {
        if (config == null) {
            return;
        }
        for (int i = 0; i < boxes.size(); i++) {
            config.getColumn(i).setShown(((JCheckBox) boxes.get(i)).isSelected() || config.getColumn(i).isRequired());
        }
    }
}
