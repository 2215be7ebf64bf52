package veldaren;

import java.awt.Insets;

public class JtsInsets extends Insets {
    public JtsInsets(int arg0, int arg1, int arg2, int arg3) {
        super(arg0, arg1, arg2, arg3);
    }
}
