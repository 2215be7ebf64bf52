package jclient;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;

/** A frame that shows one detail view. */
public class DetailFrame extends JFrame {
    public DetailFrame() {
    }

    public DetailFrame(Component content) {
        getContentPane().add(content, BorderLayout.CENTER);
    }
}
