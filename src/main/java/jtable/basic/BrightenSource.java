package jtable.basic;

import java.awt.Color;

/** A table model that brightens row colours by its own rule. */
public interface BrightenSource {
    Color brightenColor(Color color);
}
