package jclient;

import feature.description.DescriptionEntry;
import feature.description.DescriptionPane;
import feature.description.DescriptionStyle;
import feature.description.DescriptionTableBuilder;
import feature.description.EntryList;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * The content of the description window: the description's entries as a table on top and, when
 * shown, the legs of its combo entries below, in a splitter. Updates are drawn only while the
 * updater is not paused.
 */
public class PanelOwner extends JPanel {

    private boolean pairLoadEnabled;
    private Font descriptionFont;
    private EntryList entries;
    private boolean toggleSelected;
    private final DescriptionPane descriptionPane = new DescriptionPane();
    private final DescriptionPane legsPane = new DescriptionPane();
    private final Splitter splitter = new Splitter();
    private final Updater updater = new Updater();
    private boolean legsShown;

    public PanelOwner(DescriptionFrame frame) {
        super(new BorderLayout());
        descriptionPane.setContentType("text/html");
        descriptionPane.setEditable(false);
        legsPane.setContentType("text/html");
        legsPane.setEditable(false);
        splitter.setTopComponent(new JScrollPane(descriptionPane));
        splitter.setBottomComponent(new JScrollPane(legsPane));
        add(splitter, BorderLayout.CENTER);
        layoutPanels();
    }

    public boolean isPairLoadEnabled() {
        return pairLoadEnabled;
    }

    public void setDescriptionFont(Font descriptionFont) {
        this.descriptionFont = descriptionFont;
        descriptionPane.setFont(descriptionFont);
        legsPane.setFont(descriptionFont);
        refresh();
    }

    public void setEntries(EntryList entries) {
        this.entries = entries;
        refresh();
    }

    /** The toggle of the window's menu shows or hides the legs. */
    public void setToggleSelected(boolean toggleSelected) {
        this.toggleSelected = toggleSelected;
        showLegs(toggleSelected);
    }

    /** Opening the legs gives them the lower part of the window. */
    public void showLegs(boolean show) {
        boolean opened = show && !legsShown;
        legsShown = show;
        layoutPanels();
        if (opened)
            splitter.setDividerLocation(0.6);
    }

    /** Whether the row has a contract to describe. */
    public boolean accepts(RowContext row) {
        return row != null && !Contract2.isEmpty(row.getSnapshot());
    }

    /** Shows the entries; false when there are none to show. */
    public boolean applyEntries(EntryList entries) {
        setEntries(entries);
        return entries != null && !entries.isEmpty();
    }

    /** Drops what is shown, as the session ends. */
    public void release() {
        entries = null;
        refresh();
    }

    public Updater getUpdater() {
        return updater;
    }

    /** The legs part of the splitter is there only while legs are shown. */
    public void layoutPanels() {
        Component bottom = splitter.getBottomComponent();
        if (bottom != null)
            bottom.setVisible(legsShown);
        revalidate();
        repaint();
    }

    /** Draws the entries again, unless the updater is paused. */
    public void refresh() {
        if (updater.isPaused())
            return;
        DescriptionTableBuilder builder = new DescriptionTableBuilder();
        EntryList legs = new EntryList();
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                DescriptionEntry[] entryLegs = ((DescriptionEntry) entries.get(i)).getLegs();
                for (int j = 0; j < entryLegs.length; j++)
                    legs.add(entryLegs[j]);
            }
        }
        descriptionPane.setText("<html>" + builder.buildTable(entries, DescriptionStyle.STANDARD, true, false, 1) + "</html>");
        legsPane.setText("<html>" + builder.buildTable(legs, DescriptionStyle.STANDARD, true, false, 1) + "</html>");
        descriptionPane.setCaretPosition(0);
    }

    public Splitter getSplitter() {
        return splitter;
    }

    /** Stops the updates and drops the shown entries, as the window closes. */
    public void destroy() {
        updater.pause();
        entries = null;
        removeAll();
    }

    /** The text shown, for the window's copy item. */
    public String getText() {
        return descriptionPane.getDocument() == null ? "" : descriptionPane.getSelectedText() != null
                ? descriptionPane.getSelectedText() : textOf(descriptionPane);
    }

    private static String textOf(DescriptionPane pane) {
        try {
            return pane.getDocument().getText(0, pane.getDocument().getLength()).trim();
        } catch (javax.swing.text.BadLocationException e) {
            return "";
        }
    }

    /** Holds off redrawing while the window is hidden; resuming draws what came meanwhile. */
    public class Updater {
        private boolean paused;

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
            refresh();
        }

        public boolean isPaused() {
            return paused;
        }
    }

    /** The splitter between the description and its legs. */
    public static class Splitter extends JSplitPane {
        public Splitter() {
            super(JSplitPane.VERTICAL_SPLIT);
        }

        public int getPosition() {
            return getDividerLocation();
        }
    }

}
