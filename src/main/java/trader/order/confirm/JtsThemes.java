package trader.order.confirm;

import java.awt.Container;

import trader.configuration.gui.MessageBox;

public class JtsThemes {
    /** The message box shown, until it is closed. */
    private MessageBox dialog;

    /** Takes the message box out of the panel that shows it. */
    void close(MessageBox box) {
        Container parent = box.getParent();
        if (parent != null) {
            parent.remove(box);
            parent.revalidate();
            parent.repaint();
        }
    }

    static MessageBox getDialog(JtsThemes holder) {
        return holder.dialog;
    }

    static void setDialog(JtsThemes holder, MessageBox dialog) {
        holder.dialog = dialog;
    }
}
