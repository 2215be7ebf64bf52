package jclient;

import javax.swing.JFrame;

/**
 * A top-level window of the workstation.
 */
public class TreeItem extends JFrame {
    public TreeItem() {
    }
}
