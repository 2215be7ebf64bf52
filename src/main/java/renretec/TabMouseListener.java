package renretec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A press on the penny option tabs makes the pressed tab's page the current one; a right press opens the tab menu. */
public class TabMouseListener extends MouseAdapter {
    final RenreTecPanel panel;

    TabMouseListener(RenreTecPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.onMousePressed();
        panel.showPopup(e);
    }
}
