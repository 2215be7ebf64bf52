/*
 * Order panel that calls the owner's onFieldChanged only when setChecked actually flips the
 * checked state; repeating the current value is silent.
 */
package feature.integratedticket.orderentry;

import veldaren.OrderPanel;

class OwnerToggleAdapter extends OrderPanel {

    final OrderEntryPanel owner;

    OwnerToggleAdapter(final OrderEntryPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void setChecked(boolean b) {
        boolean old = isChecked();
        super.setChecked(b);
        if (old != isChecked())
            owner.onFieldChanged();
    }

}
