package trader.action;

import java.awt.Dimension;

import javax.swing.Action;

import veldaren.ToolBarButton;

/**
 * button whose preferred size never shrinks below the widest one it has reported
 *
 * @see AppAction#createSizedButton()
 */
class PreferredSizeButton extends ToolBarButton {
    final AppAction owner;
    Dimension maxPreferredSize;

    PreferredSizeButton(AppAction owner, Action action) {
        super(action);
        this.owner = owner;
    }

    /**
     * Only width is compared, so 80x20 followed by 60x24 still returns 80x20. An equal width
     * replaces the stored size, so height can change while width stays.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension ps = super.getPreferredSize();
        // keep the widest size seen so far
        if (null == maxPreferredSize || maxPreferredSize.width <= ps.width) {
            maxPreferredSize = ps;
        } else {
            ps = maxPreferredSize;
        }
        return ps;
    }
}
