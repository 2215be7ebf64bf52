package jfa.alias;

import trader.portfolio.Easing;

/**
 * Redraws the alias table when the FA data changes.
 */
class AliasDataListener extends Easing {
    final AliasTableModel owner;

    AliasDataListener(AliasTableModel owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        owner.fireTableDataChanged();
    }
}
