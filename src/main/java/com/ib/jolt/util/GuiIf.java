package com.ib.jolt.util;

import java.awt.Container;

/**
 * A tool loaded from its own jar that shows its user interface in a frame of the program.
 */
public interface GuiIf {
    Container getContentPane();
}
