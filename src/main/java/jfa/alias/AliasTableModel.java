/*
 * Presents the alias list of an FAData as a two-column table of account id and alias, where only
 * the alias column is editable on the regular path. Edits are trimmed and turned back into the
 * account id when empty. Otherwise they are accepted only if no other alias (case-insensitively),
 * group or profile uses the name, and each accepted change fires the FAData change event. The
 * constructor advances the shared AccountAlias.branchState when MenuController.branchToggle is
 * set.
 */
package jfa.alias;

import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;

import jfa.FAController.FAData;

import ji18n.Language;

import jutils.StringUtils;

import trader.portfolio.Easing;

import obtator.jutils.MenuController;

class AliasTableModel extends AbstractTableModel {

  private final JComponent owner;

  private static final int COLUMN_ACCOUNT = 0;
  private static final int COLUMN_ALIAS = 1;

  /**
   * Starts with an empty FAData so the model has a non-null data object before setData is first
   * called.
   */
  private FAData data = new FAData();

  private final Easing listener = new AliasDataListener(this);

  AliasTableModel(JComponent owner) {
    int state = AccountAlias.branchState;
    this.owner = owner;
    if (MenuController.branchToggle) {
      state++;
      AccountAlias.branchState = state;
    }
  }

  public void setData(FAData data) {
    // The listener is removed from the old data first so it is neither left on stale data nor
    // registered twice.
    this.data.removeListener(listener);
    this.data = data;
    // Listener is moved to each new data set; detachListener removes it from the current one.
    this.data.addListener(listener);
    fireTableDataChanged();
  }

  public void detachListener() {
    data.removeListener(listener);
  }

  @Override
  public int getRowCount() {
    return data.getAliases().size();
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public String getColumnName(final int column) {
    switch (column) {
      case COLUMN_ACCOUNT:
        return Language.get("Account");
      case COLUMN_ALIAS:
        return Language.get("Alias");
      default:
        return null;
    }

  }

  @Override
  public Class getColumnClass(final int columnIndex) {
    switch (columnIndex) {
      case COLUMN_ACCOUNT:
      case COLUMN_ALIAS:
        return String.class;
      default:
        return super.getColumnClass(columnIndex);
    }
  }

  @Override
  public Object getValueAt(final int rowIndex, final int columnIndex) {
    // Rows index straight into the alias list, so table order is list order and each element is
    // cast to AccountAlias.
    AccountAlias entry = (AccountAlias) data.getAliases().get(rowIndex);

    switch (columnIndex) {
      case COLUMN_ACCOUNT:
        return entry.getAccount();
      case COLUMN_ALIAS:
        return entry.getAlias();
      default:
        return null;
    }
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    final int state = AccountAlias.branchState;
    if (aValue == null) {
      StringUtils.logError("null input object");
      return;
    }

    switch (columnIndex) {
      case COLUMN_ALIAS: {
        // Trimmed first, so " Main " is compared and stored as "Main", and an all-blank entry
        // counts as empty.
        String alias = ((String) aValue).trim();
        AccountAlias entry = (AccountAlias) data.getAliases().get(rowIndex);
        // Here valid first means unchanged: re-entering the current alias returns without firing
        // an event.
        boolean valid = StringUtils.areEqual(entry.getAlias(), alias);
        if (state == 0) {
          if (valid) {
            return;
          }
          // An empty alias reverts to the account id and fires a change without checking
          // uniqueness.
          if (StringUtils.isEmpty(alias)) {
            entry.setAlias(entry.getAccount());
            data.fireChanged();
            return;
          }
          String current = entry.getAlias();
          // The entry's own alias is restored right after the check, so a rejected value leaves
          // the entry unchanged.
          entry.setAlias(null);
          valid = isAliasUnique(alias);
          entry.setAlias(current);
        }

        if (valid) {
          entry.setAlias(alias);
          data.fireChanged();
          if (state == 0) {
            return;
          }
        }
        // On the regular path this is reached only when the new name is already taken; the alias
        // keeps its old value.
        StringUtils.showMessage(owner, Language.get("Non_unique_alias"));
        break;
      }
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // On the regular path the alias column maps to 1 and every other column to 0, and the low bit
    // decides editability.
    int editable = columnIndex;
    if (AccountAlias.branchState == 0) {
      editable = columnIndex == COLUMN_ALIAS ? 1 : 0;
    }
    return (editable & 1) != 0;
  }

  /**
   * @param alias the alias to check
   * @return true if no other account, group or profile uses the alias
   */
  private boolean isAliasUnique(final String alias) {
    final int state = AccountAlias.branchState;
    // Case-insensitive check against every existing alias; the caller clears the alias being
    // edited beforehand so that it does not count as taken.
    for (int i = 0; i < data.getAliases().size(); i++) {
      AccountAlias entry = (AccountAlias) data.getAliases().get(i);
      if (state != 0) {
        return false;
      }
      if (entry.getAlias() != null) {
        if (entry.getAlias().equalsIgnoreCase(alias)) {
          return false;
        }
      }
    }
    
    boolean ret;

    // Groups are checked only when no alias matched, and profiles only when the group name is
    // free, so the first clash found ends the search.
    ret = data.getGroups().isNameFree(alias);
    if (state != 0) {
      return ret;
    }
    if (ret) {
      ret = data.getProfiles().isNameFree(alias);
    }

    return ret;
  }
}
