/*
 * Table action column that shows a Load button for each template row. Pressing it loads that row's
 * template by name and closes the dialog. While the dialog is in chart mode the button is disabled
 * and the action does nothing.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JButton;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableAction;

class LoadButtonColumn extends TableAction {
    private final JButton loadButton;
    final ChartTemplateDialog owner;

    private LoadButtonColumn(ChartTemplateDialog owner) {
        this.loadButton = new JButton(Language.get("Load"));
        this.owner = owner;
    }

    @Override
    public void perform(ColumnTableModel table, Object row, Object value) {
        // When Easing.flag is zero, chart mode returns at once. Otherwise a failed loadTemplate
        // returns and keeps the dialog open, and only a successful load reaches dispose.
        boolean flagSet = Easing.flag != 0;
        ChartTemplateDialog dialog;
        ItemAction item;
        if (!flagSet) {
            if (ChartTemplateDialog.isChartMode(this.owner)) {
                return;
            }

            // The row object is cast to ItemAction, so rows in this table must be ItemAction
            // instances.
            item = (ItemAction) row;
            dialog = this.owner;
            if (!flagSet) {
                if (!ChartTemplateDialog.getTemplateModel(dialog).loadTemplate(item.getName(), false)) {
                    return;
                }

                dialog = this.owner;
            }
        } else {
            item = (ItemAction) (Object) this.owner;
            dialog = this.owner;
        }

        dialog.dispose();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Component getPresentation() {
        // One button serves as the presentation for every row; render sets its enabled state per
        // cell.
        return this.loadButton;
    }

    @Override
    public void render(Component component, Object value) {
        // The button is enabled only when the dialog is not in chart mode, which matches the
        // return in perform.
        boolean enabled = ChartTemplateDialog.isChartMode(this.owner);
        if (Easing.flag == 0) {
            enabled = !enabled;
        }

        component.setEnabled(enabled);
    }

    LoadButtonColumn(ChartTemplateDialog owner, OwnerActionListener listener) {
        this(owner);
    }
}
