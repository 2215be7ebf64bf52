/*
 * Shows one rotating news headline in a label and reacts to clicks on it. The constructor
 * registers the panel with the RotatorManager singleton, and deactivate unregisters it. While the
 * panel is inactive, scheduleRefresh queues a RotatorRefreshAction on the source; that action
 * marks the panel active and calls updateEntry. updateEntry moves a two-entry window (current and
 * pending) forward through the source, stores the headline as a label client property and rebuilds
 * the label's HTML. applyFade then mixes the background with the saved textColor by a progress
 * value to colour the text.
 */
package feature.rss.rotator;

import feature.rss.NewsUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Instrument2;

import jcolumn.news.AbstractNewsColumn;

import jutils.StringUtils;

import jxmlable.Util;

import trader.common.SwingUtils;

import obtator.jutils.ColorUtils;

public class NewsRotatorPanel extends JPanel implements Comparable {
    /**
     * Client property key on the label that holds the raw headline; updateText reads it back,
     * escapes it and wraps it in HTML.
     */
    private static final String TEXT_PROPERTY = "NEWS_TEXT";
    private boolean active;

    private final NewsSource source;
    private final JLabel label;

    private RotatorEntry currentEntry;
    private Cursor savedCursor;
    private Color textColor;
    private RotatorEntry pendingEntry;
    private boolean wasEmpty;
    private boolean entryChanged;
    /**
     * Creation counter shared by all panels; each constructor takes the next value as its index,
     * so compareOrder sorts panels in the order they were built.
     */
    private static int nextIndex = 0;

    private int index;

    private final Instrument2 host;

    public NewsSource getSource() {
        return source;
    }

    public boolean isActive() {
        return active;
    }

    public Cursor getLabelCursor() {
        return label.getCursor();
    }

    /**
     * Capping the maximum at the preferred size stops layouts that honour maximum sizes, such as
     * BoxLayout, from stretching the panel.
     */
    public Dimension getMaximumSize() {
        return super.getPreferredSize();
    }

    public NewsRotatorPanel(NewsSource source) {
        this(null, source);
    }

    /**
     * host may be null; it is only the click fallback when no entry is shown. Registration with
     * RotatorManager comes last, after the label exists.
     */
    public NewsRotatorPanel(Instrument2 host, NewsSource source) {
        this.host = host;
        this.index = nextIndex++;
        this.source = source;
        setLayout(new BorderLayout());

        label = new JLabel();
        label.setFont(AppContext.getInstance().getDefaultFont());
        add(label);

        label.addMouseListener(new RotatorClickListener(this));

        RotatorManager.getInstance().register(this);
    }

    /**
     * Only left clicks count. Swing reports a double click as a count-1 event followed by a
     * count-2 event, so a double click first selects the news tab and then fetches the current
     * item's content; higher counts are ignored.
     */
    public void handleClick(final MouseEvent event, int count) {
        if (!SwingUtilities.isLeftMouseButton(event)) {
            return;
        }

        if (count == 1) {
            // Prefers the instrument of the shown entry's session and falls back to the panel's
            // own host, which is null when the one-argument constructor was used.
            final Instrument2 host = (currentEntry != null) ? currentEntry.getSession().getInstrument() : (this.host != null) ? this.host : null;
            AbstractNewsColumn.selectTabForItem((Contract2) host, event.getComponent(), true);
            return;
        }

        if (count == 2) {
            final RotatorEntry current = currentEntry;
            if (current == null) {
                return;
            }
            NewsUtils.fetchContent(current.getItem());
        }
    }

    public void setBackground(Color c) {
        super.setBackground(c);
        // The JPanel constructor can call this override before label is assigned, so the label
        // update is skipped in that case.
        if (label == null) {
            return;
        }
        label.setBackground(c);
        // The contrasting foreground is also kept as textColor, the colour that a fade at full
        // progress ends on.
        Color fontColor = SwingUtils.getForegroundFor((Component) label);
        label.setForeground(fontColor);
        this.textColor = fontColor;
    }

    /**
     * Only an inactive panel queues a refresh, so a panel that is already rotating is not queued
     * again through this method.
     */
    public void scheduleRefresh() {
        if (!active) {
            source.schedule(new RotatorRefreshAction(this));
        }
    }


    public void clearActive() {
        active = false;
    }

    /**
     * Unlike clearActive, this also unregisters the panel from RotatorManager and repaints it.
     */
    public void deactivate() {
        active = false;
        RotatorManager.getInstance().unregister(this);
        repaint();
    }

    public void updateEntry() {
        if (!active) {
            return;
        }
        // Keeps a window of two entries: the first call, with no pending entry, takes current
        // straight from the source, and later calls promote the pending one. If the source yields
        // A, B, C, the first call gives current A and pending B, and the next gives current B and
        // pending C.
        wasEmpty = pendingEntry == null;
        currentEntry = (pendingEntry == null) ? source.nextEntry() : pendingEntry;
        pendingEntry = source.nextEntry();
        // entryChanged records whether the following entry differs from the one now shown;
        // applyFade skips most repaints when it is false.
        entryChanged = !StringUtils.equal(currentEntry, pendingEntry);
        label.putClientProperty(TEXT_PROPERTY, (currentEntry == null) ? "" : currentEntry.getText());
        updateText();
        // The new text starts at fade progress 0.
        applyFade(0.0D, false);
    }

    public void clearEntry() {
        // Acts only once the source holds no entries; it then blanks the label and sets
        // entryChanged so the following applyFade is not skipped.
        if (source.size() != 0) {
            return;
        }
        pendingEntry = null;
        currentEntry = null;
        entryChanged = true;
        label.putClientProperty(TEXT_PROPERTY, "");
        updateText();
        applyFade(1.0D, false);
    }

    public void refreshIfActive() {
        if (!active) {
            return;
        }
        applyFade(1.0D, true);
    }

    /**
     * The colour is written into the HTML cell, so the foreground must be set before this call for
     * a colour change to show. The headline is escaped, so markup in titles appears as text.
     */
    private void updateText() {
        String fontColor = ColorUtils.toHex(label.getForeground());
        StringBuilder result = new StringBuilder("<html><table><tr><td nowrap color=\"" + fontColor + "\">");
        result.append(Util.escape(String.valueOf(label.getClientProperty(TEXT_PROPERTY))));
        result.append("</td></tr></table></html>");
        label.setText(result.toString());
    }

    /**
     * Takes the label's current foreground as the fade target; if called while a blended colour is
     * showing, that blend becomes the target.
     */
    public void captureForeground() {
        textColor = label.getForeground();
    }

    /**
     * Sets the foreground to background and textColor mixed by progress. Tracing the guard: with
     * entryChanged false, a call with (1.0, true) still repaints, and so does any call with
     * immediate false after an empty window; a call with (0.0, false) and both entryChanged and
     * wasEmpty false returns at once.
     */
    public void applyFade(double progress, boolean immediate) {
        // An unchanged entry is only repainted when fully shown or when fading in after being empty
        if (!entryChanged && !(immediate && progress == 1.0D) && !(wasEmpty && !immediate)) {
            return;
        }

        Color background = label.getBackground();
        Color blended = ColorUtils.blend(background, textColor, (float) progress);
        label.setForeground(blended);

        // The colour lives in the HTML built by updateText, so the text must be rebuilt for the
        // new foreground to become visible.
        updateText();
        repaint();
    }

    /**
     * The hand cursor appears only while an entry is shown.
     */
    public void showLoading(boolean force) {
        setHandCursor(currentEntry != null);
    }

    public void hideLoading(boolean force) {
        setHandCursor(false);
    }

    /**
     * The cursor in place before the hand cursor is saved and put back when show is false.
     */
    private void setHandCursor(boolean show) {
        if (show) {
            savedCursor = label.getCursor();
            label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
            label.setCursor(savedCursor);
        }
        repaint();
    }

    /**
     * Orders panels by the creation index taken from nextIndex.
     */
    public int compareOrder(NewsRotatorPanel other) {
        if (index == other.index) {
            return 0;
        }
        return (index > other.index) ? 1 : -1;
    }

    public void setTextFont(Font font) {
        label.setFont(font);
    }

    /**
     * Throws ClassCastException for any object that is not a NewsRotatorPanel.
     */
    public int compareTo(Object o) {
        return compareOrder((NewsRotatorPanel) o);
    }

    /**
     * Static setter used by package classes such as RotatorRefreshAction; returns the value it
     * stored.
     */
    static boolean setActive(NewsRotatorPanel panel, boolean active) {
        panel.active = active;
        return active;
    }
}
