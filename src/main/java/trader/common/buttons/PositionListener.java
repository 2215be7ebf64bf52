/*
 * Relays every portfolio position change to the ButtonPanel's onPositionChanged, ignoring which
 * contract changed.
 */
package trader.common.buttons;

import app.portfolio.ContractParameter;

class PositionListener
    implements portfolio.PositionListener
{
    PositionListener(ButtonPanel owner) {
        this.owner = owner;
    }

    public void positionChanged(ContractParameter csi) {
        owner.onPositionChanged();
    }

    final ButtonPanel owner;
}
