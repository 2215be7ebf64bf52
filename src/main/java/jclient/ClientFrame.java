package jclient;

import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JPanel;

public class ClientFrame {
    public ClientFrame(Object arg0, String arg1, Object arg2) {
    }

    private JPanel contentPane;

    public Point getDefaultLocation() { return null; }

    public Dimension getDefaultSize() { return null; }

    public void setContentPane(JPanel contentPane) {
        this.contentPane = contentPane;
    }

}
