package pelbetec;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Stand-in for the chart debugger window of the private hotkeys, which is not part of this program: a
 * plain window that says so.
 */
public class ChartDebugFrame extends JDialog {
    public ChartDebugFrame(Frame owner) {
        super(owner, "Chart debug");
        JLabel text = new JLabel("The chart debugger is not part of this program.", SwingConstants.CENTER);
        text.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        getContentPane().add(text, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }
}
