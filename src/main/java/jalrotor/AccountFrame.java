package jalrotor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import jalrotor.portfolio.PortfolioLayoutFactory;
import jalrotor.portfolio.PortfolioTable;
import jalrotor.portfolio.PortfolioTableModel;
import jalrotor.portfolio.SectionType;

import belvalio.AbstractContent;
import belvalio.DefaultContent;
import belvalio.IContentProvider;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The account window: the account's positions table. Closing only hides it; its state is saved
 * under WINDOW_NAME. The table keeps its settings (sorting) in the window's content.
 */
public class AccountFrame extends JFrame implements IContentProvider {
    static final String WINDOW_NAME = "Account Window";

    private final AccountWindowState stateTracker = new AccountWindowState(this);
    private final JPanel content = new JPanel(new BorderLayout());
    private final AbstractContent settings = new DefaultContent();
    private final PortfolioTable portfolioTable;

    public AccountFrame() {
        super(Language.get("Account_Window"));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setContentPane(content);
        portfolioTable = new PortfolioTable(this, PortfolioLayoutFactory.create(SectionType.POSITIONS),
                new PortfolioTableModel(null, SummaryFormat.DEFAULT), SummaryFormat.DEFAULT, SectionType.POSITIONS, null);
        content.add(new JScrollPane(portfolioTable), BorderLayout.CENTER);
        setSize(new Dimension(800, 600));
        addWindowListener(new AccountWindowCloseListener(this));
        addWindowListener(new AccountWindowListener(this));
    }

    /**
     * Hides the window and records that it is closed.
     */
    public void onClose() {
        setVisible(false);
        stateTracker.update();
    }

    /**
     * Prints the window's content, scaled to the page, after the print dialog.
     */
    public void onPrint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new ContentPrinter(content));
        if (!job.printDialog()) {
            return;
        }
        try {
            job.print();
        } catch (PrinterException e) {
            StringUtils.logError("Account window printing failed", e);
        }
    }

    public AbstractContent getContent() {
        return settings;
    }

    /** Orders the positions by security type. */
    public void onSortBySecType() {
        portfolioTable.onSortBySecType();
    }

    /** Orders the positions as the current page orders its rows. */
    public void onSortByCurrentPageOrder() {
        portfolioTable.onSortByCurrentPageOrder();
    }

    /** Opens the orders that close the selected positions. */
    public void onClosePositions() {
        portfolioTable.onClosePositions();
    }

    /** Opens the orders that close a portion of the selected positions. */
    public void onClosePortionPositions() {
        portfolioTable.onClosePortionPositions();
    }

    /** Opens a ticker of every position. */
    public void onCreateAllTickers() {
        portfolioTable.onTickerAll();
    }

    static AccountWindowState getStateTracker(AccountFrame frame) {
        return frame.stateTracker;
    }

    /**
     * Draws a component on one page, shrunk to fit the printable area.
     */
    static class ContentPrinter implements Printable {
        private final JComponent component;

        ContentPrinter(JComponent component) {
            this.component = component;
        }

        public int print(Graphics graphics, PageFormat page, int pageIndex) {
            if (pageIndex > 0) {
                return NO_SUCH_PAGE;
            }
            Graphics2D g = (Graphics2D) graphics;
            g.translate(page.getImageableX(), page.getImageableY());
            double scale = Math.min(1.0, Math.min(page.getImageableWidth() / Math.max(1, component.getWidth()),
                    page.getImageableHeight() / Math.max(1, component.getHeight())));
            g.scale(scale, scale);
            component.printAll(g);
            return PAGE_EXISTS;
        }
    }
}
