/*
 * Table column that shows an order's account and edits it either through a clearing editor (a
 * dialog plus a cell editor installed by the static package accessors) or through a clearing combo
 * box, chosen by shouldUseClearing. init must run first: it creates the combo box, its
 * MiscCellEditor and the ClearingEditorUpdater, and when the clearing editor applies it schedules
 * ClearingEditorLoader through invokeLater. onEditCell records the edited row and table for
 * getCurrentRow and getCurrentTable and prepares the editor. onValueSet then writes the chosen
 * account back to the order or handles a clearing selection.
 */
package jcolumn;

import jtable.basic.ColumnTableModel;

import feature.clearing.ClearingComboBox;
import feature.clearing.ClearingHelper;
import feature.oats.dialog.AccountDialog;

import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.PostOnTop;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import jfa.FAController;

import jfix.FixDictionary;
import jfix.FixOrderState;

import ji18n.Language;

import belvalio.RoutingStrategy;

import jtable.basic.CellUpdater;
import jtable.basic.MiscCellEditor;

import jutils.AppUtils;

public class AccountColumn extends OrderColumn
    implements ManagedAccount {

  public jtable.basic.ColumnTableModel getCurrentTable() {
    return currentTable;
  }

  public RowContext getCurrentRow() {
    return currentRow;
  }

  @Override
  public boolean isRequired() {
    return getAppContext().getFeatures().isAccountRequired();
  }

  AccountColumn() {
    super(3055, ColumnTypes.AllocationType);
    m_width = 40;
    m_toolTip = Language.get("Column_Tip_20");
  }

  /**
   * True only when clearing is in use (either flag) and the context also has a clearing editor;
   * clearing without an editor takes the combo box path in onEditCell.
   */
  private boolean shouldUseClearing() {
    return (getAppContext().usesClearingAccounts() || getAppContext().supportsClearing())
        && getAppContext().hasClearingEditor();
  }

  @Override
  public void init(AppContext ac, Layout layout, int index) {
    // The index argument is not used; the fixed id 3055, also passed by the constructor, is
    // forwarded instead.
    super.init(ac, layout, 3055);
    clearingCombo = new ClearingComboBox(this, true);
    m_cellEditor = new MiscCellEditor(clearingCombo, true);
    cellEditorImpl = new ClearingEditorUpdater(this, null);

    m_header = ac.isAllocationMode()
        ? Language.get("Allocation")
        : Language.get("Account");

    if (shouldUseClearing()) {
      jutils.StringUtils.invokeLater(new ClearingEditorLoader(this));
    }
  }

  @Override
  public boolean isEditable(jtable.basic.ColumnTableModel model, Object row) {
    Order order = ((RowContext) row).getOrder();

    // Editable only for unlocked orders still in state NEW, and only when the context allows
    // account edits; rows without an order are never editable.
    return getAppContext().isAccountEditable()
        && order != null
        && order.getState() == FixOrderState.NEW
        && !order.isLocked();
  }

  @Override
  public TableCellEditor getEditor(jtable.basic.ColumnTableModel model, Object row) {
    // cellEditor stays null until setCellEditor installs it, so until then the superclass editor
    // is returned even with clearing on; cellEditorImpl gets the row before the editor is handed
    // out.
    if (cellEditor != null && shouldUseClearing()) {
      cellEditorImpl.update(row);
      return cellEditor;
    }
    return super.getEditor(model, row);
  }

  @Override
  public void onEditCell(jtable.basic.ColumnTableModel model, Object row, Component editor, boolean isSelected) {
    RowContext rowContext = (RowContext) row;
    currentRow = rowContext;
    currentTable = model;
    Object accountName;

    // Clearing editor path: only the dialog selection is synced to the current account, and the
    // combo box is left untouched.
    if (shouldUseClearing()) {
      allocationDialog.setSelectedItem(getValue(rowContext));
      return;
    }

    // Clearing without an editor resets the combo box and refills it below; with no clearing at
    // all the box is only bound to this column.
    if (getAppContext().usesClearingAccounts() || getAppContext().supportsClearing()) {
      ((ClearingComboBox) clearingCombo).reset();
      accountName = getValue(rowContext);
    }
    else {
      ((ClearingComboBox) clearingCombo).bind(this);
      return;
    }

    // A row without a contract leaves the combo box reset but empty.
    if (rowContext.getContract() == null) {
      return;
    }
    boolean isEmpty = rowContext.getContract().getDetails().isEmpty();
    // The clearing manager receives the current account as the selection and whether the contract
    // details are empty.
    getAppContext().getClearingManager().populate(clearingCombo, accountName, isEmpty);

    if (rowContext.getContract().getClearingFilter() != null) {
      rowContext.getContract().getClearingFilter().apply(clearingCombo);
    }
  }


  @Override
  public final Object getValue(RowContext row) {
    // Any exception while reading the order, such as a row with no order, yields null instead of
    // propagating.
    try {
      return row.getOrder().getAccount();
    }
    catch (Exception ex) {
      return null;
    }
  }


  public void onValueSet(jtable.basic.ColumnTableModel model, Object rowObj, Object value) {
    RowContext rowContext = (RowContext) rowObj;

    Order order = rowContext.getOrder();

    // A clearing entry chosen in the combo box, with no clearing editor, is not stored as the
    // account; routing, PostOnTop and the FA group are updated instead, and the dialog refresh at
    // the end is skipped.
    if (((ClearingComboBox) clearingCombo).isClearingSelected() && !shouldUseClearing()) {
      RoutingStrategy.apply(order);
      PostOnTop.INSTANCE.update(order, order.getAttributes());
      if (FAController.hasGroup(order)) {
        order.setFaGroup(FAController.getGroup(order));
      }
      return;
    }


    if (isValueChanged(value, rowContext)) {
      String name = getEditedText(value);

      // A blank name with clearing accounts puts a localized message in the cell and returns
      // before any order change.
      if (getAppContext().usesClearingAccounts() && AppUtils.isBlank(name)) {
        setField(rowContext, Language.get("Page_Inf_17"));
        return;
      }


      // Allocation mode assigns the name through the clearing manager by order reference and drops
      // the clearing attribute; otherwise the name is translated through the FIX dictionary when
      // one exists and stored as the account.
      if (getAppContext().isAllocationMode()) {
        getAppContext().getClearingManager().assign(name, order.getOrderRef());
        order.getAttributes().remove(ClearingAttrib.INSTANCE);
        ClearingHelper.update(order, false);
        if (FAController.hasGroup(order)) {
          order.setFaGroup(FAController.getGroup(order));
        }
      }
      else {
        FixDictionary fixDictionary = getAppContext().getFixDictionary();
        String accountName = (fixDictionary == null) ? name : fixDictionary.translateAccount(name);
        order.setAccount(accountName);
      }

      PostOnTop.INSTANCE.update(order, order.getAttributes());
    }

    // The dialog is refreshed even when the value did not change.
    if (allocationDialog != null) {
      allocationDialog.refresh();
    }
  }

  public void stopEditing() {
    m_cellEditor.stopCellEditing();
  }

  @Override
  public String getTooltip(jtable.basic.ColumnTableModel model, Object row, MouseEvent event) {
    Order order = ((RowContext) row).getOrder();
    return (order == null) ? null : order.getAccountToolTip();
  }

  // Package-level access to the clearing editor state
  static AccountDialog setAllocationDialog(AccountColumn column, AccountDialog dialog) {
    column.allocationDialog = dialog;
    return dialog;
  }

  static AccountDialog getAllocationDialog(AccountColumn column) {
    return column.allocationDialog;
  }

  static TableCellEditor setCellEditor(AccountColumn column, TableCellEditor editor) {
    column.cellEditor = editor;
    return editor;
  }

  static CellUpdater getCellEditorImpl(AccountColumn column) {
    return column.cellEditorImpl;
  }

  /**
   * These fields are transient, so they are not serialized with the column; init recreates
   * clearingCombo.
   */
  private transient JComboBox clearingCombo;
  private transient AccountDialog allocationDialog;
  private transient jtable.basic.ColumnTableModel currentTable;
  private transient RowContext currentRow;
  private transient TableCellEditor cellEditor;
  private transient CellUpdater cellEditorImpl;

}
