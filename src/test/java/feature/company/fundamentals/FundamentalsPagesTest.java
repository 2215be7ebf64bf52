/*
 * Opens the fundamentals window for an IBM contract in a fresh logged-in context and checks its
 * pages. Links in the snapshot document switch the visible card, and the header toolbar pages
 * back. The tests also cover the tab's title and toolbar, the futures page filling from a security
 * definition, the company calendar's date order and CSV export, event times kept in their own
 * zone, and a closed tab that stops following navigation. Each test does its Swing work inside
 * invokeAndWait and passes results out through arrays. Two private searches walk the component
 * tree: one returns the first component of a type, the other the class name of the visible card in
 * a CardLayout container.
 */
package feature.company.fundamentals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import feature.company.FundamentalsEditor;
import feature.company.events.data.CompanyEvent;
import feature.company.events.data.EventDateTime;
import feature.company.events.data.EventRecord;
import feature.company.events.data.UrlEvent;
import feature.company.fundamentals.logic.FundamentalsTab;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.ui.FundamentalsPanel;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.RowContext;
import jclient.WelcomeHandler;

import jfix.FixReader;

import jsecdef.SecDef;

import jtoolbar.ToolBar;

import obtator.jfix.FixMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A page of the fundamentals window shows in its own card: the company page in the company calendar card. */
class FundamentalsPagesTest {

    /**
     * Disposes every window after each test, including any file name dialog the export test leaves
     * behind.
     */
    @AfterEach
    void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /**
     * Searches depth first and tests each child itself before its descendants, so it returns the
     * first match in that order, or null when the tree holds none.
     */
    private static Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return child;
            if (child instanceof Container && find((Container) child, type) != null)
                return find((Container) child, type);
        }
        return null;
    }

    /**
     * When it finds a child with a CardLayout, it returns the simple class name of that child's
     * first visible card. Otherwise, or when no card is visible, it descends into the child; null
     * means no visible card exists anywhere below c.
     */
    private static String shownCard(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof Container && ((Container) child).getLayout() instanceof CardLayout) {
                for (Component card : ((Container) child).getComponents())
                    if (card.isVisible())
                        return card.getClass().getSimpleName();
            }
            if (child instanceof Container && shownCard((Container) child) != null)
                return shownCard((Container) child);
        }
        return null;
    }

    @Test
    void theCompanyLinkShowsTheCompanyCalendarCardAndPreviousPagesBack() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        // Slot 0 holds the card after the company link and slot 1 the card after paging back.
        final String[] shown = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            Container panel = (Container) tab.getContent();
            JEditorPane document = (JEditorPane) find(panel, JEditorPane.class);
            // Simulates activating a link whose URL is null, so only the description "#COMPANY"
            // names the page to open.
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#COMPANY"));
            shown[0] = shownCard(panel);
            // the header's previous button pages back to the snapshot's text card
            ((ToolBar) find(((FundamentalsPanel) panel).getMainPanel(), ToolBar.class)).getButton().doClick();
            shown[1] = shownCard(panel);
        });
        assertEquals("CompanyFundamentalsPanel", shown[0]);
        // The snapshot's text card is a plain JPanel, so paging back is seen as the simple name
        // "JPanel".
        assertEquals("JPanel", shown[1]);
    }

    /**
     * The window's tab shows its title and its header (the paging toolbar) in the main window above the pages,
     * and opens on the company's snapshot page, which shows No_data while no server answers.
     */
    @Test
    void theTabShowsItsTitleTheHeaderWithThePagingToolbarAndTheSnapshotPage() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final Object[] seen = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            // Takes the first JTabbedPane in the main frame; its selected tab is the one the open
            // call just added.
            JTabbedPane tabs = (JTabbedPane) find(AppContext.getMainFrame().getContentPane(), JTabbedPane.class);
            seen[0] = tabs.getTitleAt(tabs.getSelectedIndex());
            // The toolbar search starts at the selected tab's component, so a true here means the
            // header sits inside the tab itself.
            seen[1] = find((Container) tabs.getSelectedComponent(), ToolBar.class) != null;
            seen[2] = ((JEditorPane) find((Container) tab.getContent(), JEditorPane.class)).getText();
        });
        assertEquals("Fundamentals", seen[0]);
        assertEquals(Boolean.TRUE, seen[1]);
        // No server answers in this context, so the snapshot document can only show its No_data
        // text.
        assertTrue(String.valueOf(seen[2]).contains("No_data"), String.valueOf(seen[2]));
    }

    /** The futures page asks the session for the symbol's definitions and lists the future whose underlying is the contract. */
    @Test
    void theFuturesPageListsAFutureOnTheContract() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final FundamentalsTab[] tab = new FundamentalsTab[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            tab[0] = FundamentalsPanel.open(ibm);
            JEditorPane document = (JEditorPane) find((Container) tab[0].getContent(), JEditorPane.class);
            // The "#FUTURES" link switches to the futures page, which then waits for definitions
            // from the session.
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#FUTURES"));
        });
        // the server's definition of a future on IBM, handed to the session's contract cache as a 35=d is
        // (no field of the 35=d the session reads gives the underlying, so it is set on the parsed definition)
        SecDef future = SecDef.fromFix(FixReader.parse("35=d|55=IBM|167=FUT|6008=9001|207=ONE|200=20241220|15=USD|"
                .replace('|', FixMessage.SEPARATOR)));
        // The underlying conid 8314 equals ibm's conid, which is what ties this future (conid
        // 9001) to the open contract.
        future.setUnderlyingConid(8314);
        // The definition is handed to the cache from the test thread, outside the event thread.
        context.getContractCache().lookup(future);
        final boolean[] listed = new boolean[2];
        // An empty task returns only after the event thread has run everything queued before it.
        // Updates that the lookup posted are therefore handled before the next task reads the
        // table.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> {
            // The futures table's model is an AccountInfo, so its rows can be read as RowContext
            // snapshots.
            AccountInfo rows = (AccountInfo) ((FundamentalsPanel) tab[0].getContent()).getFuturesPanel().getTable().getModel();
            listed[0] = ((FundamentalsPanel) tab[0].getContent()).getFuturesPanel().getTable().getColumnCount() > 0; // the Futures EFP layout's columns
            for (int i = 0; i < rows.getRowCount(); i++) {
                RowContext row = rows.getRow(i);
                // The |= accumulates over all rows, skipping null rows and snapshots, so one row
                // with conid 9001 is enough.
                listed[1] |= row != null && row.getSnapshot() != null && row.getSnapshot().getConid() == 9001;
            }
        });
        assertTrue(listed[0], "the futures table has no columns");
        assertTrue(listed[1], "the futures page does not list the future");
    }

    /** The company calendar card lists its events and its Export writes them to the file the user names. */
    @Test
    void theCalendarCardExportsItsEvents() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        // A minimal Event element with only a Name and a Date gives one calendar row.
        final CompanyEvent event = new CompanyEvent(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(
                new StringReader("<Event><Name>Q3 earnings</Name><Date>10/23/2024</Date></Event>"))).getDocumentElement());
        // The temporary file is the export target whose path is later typed into the file name
        // dialog.
        final File file = File.createTempFile("events", ".csv");
        final AbstractButton[] export = new AbstractButton[1];
        final int[] rows = new int[1];
        final String[] offered = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            JEditorPane document = (JEditorPane) find((Container) tab.getContent(), JEditorPane.class);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#COMPANY"));
            // the calendar's events, as its answer hands them to the card's table
            FundamentalsEditor calendar = (FundamentalsEditor) find((Container) tab.getContent(), FundamentalsEditor.class);
            // The events are put straight into the calendar card, with no server request.
            calendar.setEvents(Collections.singletonList(event));
            rows[0] = ((JTable) find(calendar, JTable.class)).getRowCount();
            // the card's toolbar: Reload, then Export
            export[0] = (AbstractButton) ((Container) calendar.getComponent(0)).getComponent(1);
        });
        assertEquals(1, rows[0]);
        // invokeLater is used here because the click opens a modal dialog, and its task does not
        // end until that dialog closes; invokeAndWait would block the test thread for good. The
        // modal dialog still runs queued events, so the polling tasks below get to run.
        SwingUtilities.invokeLater(() -> export[0].doClick());
        boolean named = false;
        // Polls every 50 ms for at most 400 rounds, about 20 seconds, and each check runs on the
        // event thread.
        for (int n = 0; n < 400 && !named; n++) {
            Thread.sleep(50);
            final boolean[] done = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    // the file name question: a showing option pane with a text field (another test's dialog may still show)
                    JOptionPane pane = w instanceof JDialog && w.isShowing() ? (JOptionPane) find(((JDialog) w).getContentPane(), JOptionPane.class) : null;
                    if (pane != null && find(pane, JTextField.class) != null) {
                        // The offered default name is recorded before the temp file's path
                        // replaces it. The first button found in the pane is then clicked to
                        // confirm.
                        offered[0] = ((JTextField) find(pane, JTextField.class)).getText();
                        ((JTextField) find(pane, JTextField.class)).setText(file.getPath());
                        ((AbstractButton) find(pane, AbstractButton.class)).doClick();
                        done[0] = true;
                    }
                }
            });
            named = done[0];
        }
        assertTrue(named, "no file name asked");
        // The default name is events.csv directly under the settings directory.
        assertEquals(context.getSettingsDir() + "events.csv", offered[0]);
        // Lets the event thread finish the export started by the confirmed dialog before the file
        // is read.
        SwingUtilities.invokeAndWait(() -> { });
        List<String> lines = Files.readAllLines(file.toPath());
        // One event gives exactly one line, so the export writes no header row.
        assertEquals(1, lines.size());
        // The line begins with the event's date text and a comma and ends with a comma and the
        // event's name.
        assertTrue(lines.get(0).startsWith(event.getView().getDateText() + ","), lines.get(0));
        assertTrue(lines.get(0).endsWith(",Q3 earnings"), lines.get(0));
    }

    /** The calendar card lists its events by date, earliest first, an event without a date (a link) last; each row shows date, time and title. */
    @Test
    void theCalendarCardListsItsEventsByDate() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        // The link carries a timestamp but no Date element, so it counts as undated and must sort
        // after both dated events.
        final EventRecord link = new UrlEvent(element("<Event><Period>Q3</Period><URL>http://localhost/q3</URL><TimeStamp>10/01/2024 09:00:00 AM</TimeStamp></Event>"));
        final EventRecord later = new CompanyEvent(element("<Event><Name>Dividend</Name><Date>11/05/2024</Date></Event>"));
        // Given in the order link, later, earlier, the rows are expected as 10/23 "Q3 earnings",
        // then 11/05 "Dividend", then the link.
        final EventRecord earlier = new CompanyEvent(element("<Event><Name>Q3 earnings</Name><Date>10/23/2024</Date></Event>"));
        final String[][] cells = new String[3][];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            JEditorPane document = (JEditorPane) find((Container) tab.getContent(), JEditorPane.class);
            document.fireHyperlinkUpdate(new HyperlinkEvent(document, HyperlinkEvent.EventType.ACTIVATED, null, "#COMPANY"));
            FundamentalsEditor calendar = (FundamentalsEditor) find((Container) tab.getContent(), FundamentalsEditor.class);
            calendar.setEvents(java.util.Arrays.asList(link, later, earlier));
            JTable table = (JTable) find(calendar, JTable.class);
            for (int row = 0; row < 3; row++) {
                cells[row] = new String[3];
                for (int column = 0; column < 3; column++) {
                    // prepareRenderer returns the label as it would be painted, so the text
                    // checked is the cell's display text, with column 0 holding the date and
                    // column 2 the title.
                    Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
                    cells[row][column] = ((javax.swing.JLabel) cell).getText();
                }
            }
        });
        assertEquals(earlier.getView().getDateText(), cells[0][0]);
        assertEquals("Q3 earnings", cells[0][2]);
        assertEquals("Dividend", cells[1][2]);
        assertEquals(link.getView().getTitle(), cells[2][2]);
    }

    /** An event's time shows as given, in the event's zone, whatever the local zone. */
    @Test
    void anEventsTimeShowsInItsOwnZone() throws Exception {
        // The default zone is saved and set to Tokyo, far from New York, so any conversion to the
        // local zone would move the hour; finally restores the zone for the other tests.
        final TimeZone local = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            final String xml = "<Event><Date>10/23/2024</Date><Time>04:30 PM</Time><TimeZone>America/New_York</TimeZone></Event>";
            assertEquals("04:30 PM", new CompanyEvent(element(xml)).getView().getTimeText());
            // CompanyEvent and EventDateTime both show 04:30 PM, the time as written in the
            // event's zone.
            assertEquals("04:30 PM", new EventDateTime(element(xml)).getView().getTimeText());
        } finally {
            TimeZone.setDefault(local);
        }
    }

    /**
     * Parses the XML string into a DOM document and returns its root element, from which the event
     * classes are built.
     */
    private static org.w3c.dom.Element element(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    /** A closed tab's panel no longer follows its model: the window's pages are released with it. */
    @Test
    void aClosedTabReleasesItsPanel() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 ibm = new Contract2();
        ibm.setConid(8314);
        ibm.setSymbol("IBM");
        final String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            context.setLoggedIn(true);
            context.start();
            new WelcomeHandler().onReady();
            FundamentalsTab tab = FundamentalsPanel.open(ibm);
            // Disposing the main frame closes the tab; navigating its model to the company page
            // afterwards must leave the panel on its first card, the plain JPanel.
            AppContext.getMainFrame().dispose();
            tab.getModel().getState().navigate(FundamentalsType.HYPERLINK, FundamentalsType.COMPANY);
            shown[0] = shownCard((Container) tab.getContent());
        });
        assertEquals("JPanel", shown[0]);
    }
}
