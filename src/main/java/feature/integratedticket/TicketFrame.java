package feature.integratedticket;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeyDispatcher;

/**
 * The integrated ticket's window. Its chart area (the center) holds the chart a chart host adds,
 * shown only while the chart is ready; a dashboard may be shown below it.
 */
public class TicketFrame extends JFrame {
    /** The name the ticket's window state is kept under in the workspace's window settings. */
    public static final String WINDOW_NAME = "IntegratedTicket";
    private final JPanel chartArea = new JPanel(new BorderLayout());
    private final HotkeyDispatcher hotkeyDispatcher = new HotkeyDispatcher();

    public TicketFrame() {
        chartArea.setVisible(false);
        getContentPane().add(chartArea, BorderLayout.CENTER);
    }

    /** The chart area is shown once the chart has its data, hidden while it loads or is released. */
    public void setChartReady(boolean ready) {
        chartArea.setVisible(ready);
        refreshLayout();
    }

    public void addChartComponent(JPanel panel) {
        chartArea.add(panel, BorderLayout.CENTER);
        refreshLayout();
    }

    public void removeChartComponent(JPanel panel) {
        chartArea.remove(panel);
        refreshLayout();
    }

    /** Adds the dashboard, a horizontal tool bar, below the chart, or removes it. */
    public void showDashboard(boolean show, Component dashboard) {
        if (show)
            getContentPane().add(dashboard, BorderLayout.SOUTH);
        else
            getContentPane().remove(dashboard);
        refreshLayout();
    }

    public void refreshLayout() {
        getContentPane().validate();
        repaint();
    }

    public void setTitleWithColor(String title, Color color) {
        setTitle(title);
        getRootPane().repaint();
    }

    /** The hotkeys of the ticket's window, which its chart uses too. */
    public HotkeyDispatcher getHotkeyDispatcher() {
        return hotkeyDispatcher;
    }

    /** The selection of the running session, which the ticket's chart follows. */
    public SelectionProvider getSelectionProvider() {
        return AppContext.getInstance().getSelectionManager().getProvider();
    }

    private Contract2 ticketContext;
    private TicketHeader header = new TicketHeader(null);

    /** The contract the ticket trades and charts. */
    public Contract2 getTicketContext() {
        return ticketContext;
    }

    /** Sets the ticket's contract; its header shows the contract's name. */
    public void setTicketContext(Contract2 contract) {
        ticketContext = contract;
        getContentPane().remove(header);
        header = new TicketHeader(contract);
        getContentPane().add(header, BorderLayout.NORTH);
        setTitle(header.getTitle());
    }

    /** The ticket is the frame itself, with its header. */
    public TicketFrame getTicket() {
        return this;
    }

    public TicketHeader getHeader() {
        return header;
    }

    /** The ticket's stored window state, whose contents its views keep (one per content class). */
    public belvalio.WindowConfiguration getContentProvider() {
        return AppContext.getInstance().getWindowsSettings().getSetting(WINDOW_NAME);
    }

    /**
     * The frame holds no subscription of its own: the chart's quotes are subscribed through its
     * chart panel and released with the chart (releaseChart), so there is nothing to drop here.
     */
    public void unsubscribe(Contract2 oldContract) {
    }
}
