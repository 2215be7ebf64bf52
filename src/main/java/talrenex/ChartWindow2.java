package talrenex;

import javax.swing.JFrame;

/** A window of the trades view; its refresh lays its content out again and repaints it. */
public class ChartWindow2 extends JFrame {
    public ChartWindow2(String title) {
        super(title);
    }

    private void refresh() {
        getContentPane().validate();
        getContentPane().repaint();
    }

    static void refresh(ChartWindow2 window) {
        window.refresh();
    }
}
