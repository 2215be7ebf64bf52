package veldaren;

import java.awt.Component;

import javax.swing.JSplitPane;

/** A split pane of the program's windows. */
public class SplitPane extends JSplitPane {
    public SplitPane(int orientation, Component left, Component right) {
        super(orientation, left, right);
    }
}
