package feature.selector;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The key press of a focused TristateCheckBox: moves it to its next state.
 */
class PressedAction extends AbstractAction {
    private final TristateCheckBox box;

    PressedAction(TristateCheckBox box) {
        this.box = box;
    }

    public void actionPerformed(ActionEvent e) {
        box.grabFocus();
        TristateModel.advance(TristateCheckBox.modelOf(box));
    }
}
