package com.ib.chart.settings.gui;

import java.awt.Color;

import chart.settings.ColorListener;

/**
 * Color editors stacked one per line. As a color listener, a color picked in one editor becomes
 * the preview color of all of them.
 */
public class ColorEditorGroup extends ColorRowsPanel implements ColorListener {

    public void addEditor(ColorEditor editor) {
        addRow(editor);
    }

    public void layoutEditors() {
        layoutRows();
    }

    /**
     * Shows the color as the first preview color of every editor.
     */
    public void setPrimaryColor(Color color) {
        setForegroundDefault(color);
    }

    /**
     * Shows the color as the second preview color of every editor.
     */
    public void setSecondaryColor(Color color) {
        setBackgroundDefault(color);
    }

    public void setUpColor(Color newColor) {
        setPrimaryColor(newColor);
    }

    public void setDownColor(Color newColor) {
        setSecondaryColor(newColor);
    }
}
