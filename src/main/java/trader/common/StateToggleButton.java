/*
 * A button with an on/off flag whose icon, rollover icon and tooltip follow that flag, the tooltip
 * coming from the selected or unselected description tag.
 */
package trader.common;

import javax.swing.JButton;

import trader.action.AppAction;
import trader.common.tag.DescriptionTag;

public
class StateToggleButton extends JButton {
    private boolean selected;
    private DescriptionTag unselectedTag;
    private DescriptionTag selectedTag;

    public
    StateToggleButton(AppAction action, DescriptionTag unselectedTag,
            DescriptionTag selectedTag) {
        super( action );
        this .unselectedTag= unselectedTag;
        this .selectedTag= selectedTag;

        this
                .addActionListener( new ToggleListener( this ));
        // The flag starts off, and updateState runs here so the icons and tooltip are set before
        // the button is first shown.
        this
                .selected= false;
        updateState();
    }

    private
    void updateState() {
        setIcon( selected ? IconRegistry.TOGGLE_ON
                .getIcon()
                : IconRegistry.TOGGLE_OFF
                .getIcon() );
        setRolloverIcon( selected ? IconRegistry.TOGGLE_ON_ROLLOVER
                .getIcon()
                : IconRegistry.TOGGLE_OFF_ROLLOVER
                .getIcon() );
        this
                .setToolTipText( selected ? this .selectedTag
                .getText()
                : this .unselectedTag
                .getText() );
    }

    /**
     * Flips the flag and refreshes the look; the button's AppAction is not touched.
     */
    static void toggle(StateToggleButton button) {
        button.selected = !button.selected;
        button.updateState();
    }
}
