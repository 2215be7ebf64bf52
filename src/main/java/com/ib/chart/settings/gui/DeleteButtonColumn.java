package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JButton;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableAction;

import jutils.StringUtils;

/**
 * Table action that shows a Delete button for each template row: once the user confirms, the
 * template's file is deleted and the dialog's list read again.
 */
class DeleteButtonColumn extends TableAction {
    private final JButton deleteButton = new JButton(Language.get("Delete"));
    final ChartTemplateDialog dialog;

    DeleteButtonColumn(ChartTemplateDialog dialog, OwnerActionListener listener) {
        this.dialog = dialog;
    }

    @Override
    public void perform(ColumnTableModel model, Object row, Object value) {
        // asked as the first commit's TemplateDeleteAction asks: No keeps the file and the list
        if (StringUtils.confirm(dialog, Language.getText("Delete_Template_conf") + "\n" + ((ItemAction) row).getName()) && ((ItemAction) row).delete()) {
            ChartTemplateDialog.reloadTemplatesOf(dialog);
        }
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Component getPresentation() {
        return deleteButton;
    }

    @Override
    public void render(Component component, Object row) {
    }
}
