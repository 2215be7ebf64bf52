package renretec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The popup's Subscribe item: subscribes the selected underlying. */
class SubscribeListener implements ActionListener {
    final UnderlyingTable table;

    SubscribeListener(UnderlyingTable table) {
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        table.subscribeSelected();
    }
}
