package com.ib.chart.timesales.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import chart.settings.TimeSalesConfig;

/**
 * The chart section of a time and sales window: holds the chart (or a message in its place) and
 * remembers whether it is expanded above the table.
 */
public class MenuEntry extends JPanel {
    private static final String EXPANDED_KEY = "MenuEntry.expanded";

    private final IContentProvider owner;
    private boolean active;
    private boolean expanded = true;

    public MenuEntry(IContentProvider owner, TimeSalesConfig config) {
        super(new BorderLayout());
        this.owner = owner;
        AbstractContent content = owner.getContent();
        Object stored = content == null ? null : content.get(EXPANDED_KEY);
        if (stored instanceof Boolean) {
            expanded = ((Boolean) stored).booleanValue();
        }
    }

    /** Shows the component in the section, in place of what it held. */
    public void setContent(Component content) {
        removeAll();
        add(content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public void clearContent() {
        removeAll();
        revalidate();
        repaint();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** True while the chart is shown split above the table. */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Keeps the expanded state in the window's content. */
    public void saveState() {
        AbstractContent content = owner.getContent();
        if (content != null) {
            content.put(EXPANDED_KEY, Boolean.valueOf(expanded));
        }
    }
}
