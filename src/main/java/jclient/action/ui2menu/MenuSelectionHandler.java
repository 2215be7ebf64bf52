/*
 * Prints the tab's content pane as one page through the Java print API. perform hands this object
 * to a printer job and shows the print dialog; once confirmed, the job calls print back for each
 * page index. A print failure is logged, not thrown.
 */
package jclient.action.ui2menu;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

/**
 * The Settings and Tools menus' print item: prints the window's content, shrunk to fit one page,
 * after the print dialog.
 */
public class MenuSelectionHandler extends SimpleAction implements Printable {
    final TradingTab tab;

    public MenuSelectionHandler(DescriptionTag tag, TradingTab tab) {
        super(tag);
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent event) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // A cancelled dialog returns false, so nothing is printed.
        if (!job.printDialog()) {
            return;
        }
        try {
            job.print();
        } catch (PrinterException e) {
            StringUtils.logError("Window printing failed", e);
        }
    }

    public int print(Graphics graphics, PageFormat page, int pageIndex) {
        // Only page 0 exists, so the job ends after one page.
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        Component content = tab.getContentPane();
        Graphics2D g = (Graphics2D) graphics;
        g.translate(page.getImageableX(), page.getImageableY());
        // The scale fits both sides and never enlarges: a 1000x500 content on a 500x700 area gives
        // min(1, min(0.5, 1.4)) = 0.5. Math.max(1, ...) avoids dividing by a zero size.
        double scale = Math.min(1.0, Math.min(page.getImageableWidth() / Math.max(1, content.getWidth()),
                page.getImageableHeight() / Math.max(1, content.getHeight())));
        g.scale(scale, scale);
        content.printAll(g);
        return PAGE_EXISTS;
    }
}
