package feature.algotrader;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import trader.common.tag.TagConstants;

/**
 * Stand-in for the algo trader window, which is not part of this program: a plain window that
 * says so. The one window is made with its first use and brought to front after.
 */
public class AlgoTraderWindow extends JFrame {
    private static AlgoTraderWindow instance;

    private AlgoTraderWindow() {
        super(TagConstants.ALGO_TRADER.getText());
        JLabel text = new JLabel("The algo trader window is not part of this program.", SwingConstants.CENTER);
        text.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        getContentPane().add(text, BorderLayout.CENTER);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
        setLocationRelativeTo(null);
    }

    public static synchronized void showWindow() {
        if (instance == null)
            instance = new AlgoTraderWindow();
        instance.setVisible(true);
        instance.toFront();
    }
}
