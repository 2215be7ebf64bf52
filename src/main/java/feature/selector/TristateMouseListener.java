package feature.selector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves a TristateCheckBox to its next state when it is pressed.
 */
class TristateMouseListener extends MouseAdapter {
    private final TristateCheckBox box;

    TristateMouseListener(TristateCheckBox box) {
        this.box = box;
    }

    public void mousePressed(MouseEvent e) {
        box.grabFocus();
        TristateModel.advance(TristateCheckBox.modelOf(box));
    }
}
