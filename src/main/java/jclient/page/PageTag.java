/*
 * Named commands of the main window, each a constant that holds only an id string. A tag is opened
 * either as an ActionListener on a menu item or toolbar button, or directly through open with a
 * chosen owner. Both paths end in the owner's handleMenuItem with the tag's id, so the owner alone
 * decides what each command does. actionPerformed always picks the application's main window as
 * that owner.
 */
package jclient.page;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;
import jclient.ClientMenuOwner;

/**
 * A page or command of the main window that a menu item or toolbar button opens; the main window
 * carries it out by its id.
 */
public class PageTag implements ActionListener {
    /**
     * Each constant's id matches its field name, and that string is what the owner receives, so
     * renaming a field alone does not change the command sent.
     */
    public static final PageTag ACCOUNT = new PageTag("ACCOUNT");
    public static final PageTag ACC_DIST_PAGE = new PageTag("ACC_DIST_PAGE");
    public static final PageTag ALERT = new PageTag("ALERT");
    public static final PageTag ALERTS = new PageTag("ALERTS");
    public static final PageTag AUDIT = new PageTag("AUDIT");
    public static final PageTag CALENDAR = new PageTag("CALENDAR");
    public static final PageTag CANCEL_PAGE = new PageTag("CANCEL_PAGE");
    public static final PageTag CHART = new PageTag("CHART");
    public static final PageTag CLEARING_INSTRUCTIONS = new PageTag("CLEARING_INSTRUCTIONS");
    public static final PageTag COMPLETED_ORDERS = new PageTag("COMPLETED_ORDERS");
    public static final PageTag COPY_PAGE = new PageTag("COPY_PAGE");
    public static final PageTag DISPLAY_FIRST = new PageTag("DISPLAY_FIRST");
    public static final PageTag DISPLAY_SECOND = new PageTag("DISPLAY_SECOND");
    public static final PageTag DOCUMENTATION = new PageTag("DOCUMENTATION");
    public static final PageTag EXIT = new PageTag("EXIT");
    public static final PageTag FEEDBACK = new PageTag("FEEDBACK");
    public static final PageTag GRID_VIEW = new PageTag("GRID_VIEW");
    public static final PageTag HELP = new PageTag("HELP");
    public static final PageTag LIST_VIEW = new PageTag("LIST_VIEW");
    public static final PageTag LOG = new PageTag("LOG");
    public static final PageTag LOGIN = new PageTag("LOGIN");
    public static final PageTag LOGOUT = new PageTag("LOGOUT");
    public static final PageTag LOG_DETAIL = new PageTag("LOG_DETAIL");
    public static final PageTag MISTRADE_REQUEST = new PageTag("MISTRADE_REQUEST");
    public static final PageTag MODEL = new PageTag("MODEL");
    public static final PageTag OATS_REPORTS = new PageTag("OATS_REPORTS");
    public static final PageTag OPEN = new PageTag("OPEN");
    public static final PageTag PAGE_SETTINGS = new PageTag("PAGE_SETTINGS");
    public static final PageTag PAGE_VIEW = new PageTag("PAGE_VIEW");
    public static final PageTag PASTE_PAGE = new PageTag("PASTE_PAGE");
    public static final PageTag POSITIONS = new PageTag("POSITIONS");
    public static final PageTag PRINT = new PageTag("PRINT");
    public static final PageTag REFRESH = new PageTag("REFRESH");
    public static final PageTag REPORT = new PageTag("REPORT");
    public static final PageTag RESET_PAGE = new PageTag("RESET_PAGE");
    public static final PageTag RESTART = new PageTag("RESTART");
    public static final PageTag SCREENSHOT = new PageTag("SCREENSHOT");
    public static final PageTag SERVICES = new PageTag("SERVICES");
    public static final PageTag SERVICES_ADMIN = new PageTag("SERVICES_ADMIN");
    public static final PageTag SETTINGS = new PageTag("SETTINGS");
    public static final PageTag SUBSCRIBE = new PageTag("SUBSCRIBE");
    public static final PageTag SUBSCRIPTION = new PageTag("SUBSCRIPTION");
    public static final PageTag SUPPORT = new PageTag("SUPPORT");
    public static final PageTag SYMBOL = new PageTag("SYMBOL");
    public static final PageTag TOGGLE = new PageTag("TOGGLE");
    public static final PageTag TOPICS = new PageTag("TOPICS");
    public static final PageTag TRADE = new PageTag("TRADE");
    public static final PageTag TUTORIAL = new PageTag("TUTORIAL");

    /**
     * Fixed at construction and read by id, open and toString.
     */
    private final String id;

    /**
     * Protected, so subclasses can declare further tags. The id is not checked for null or for
     * duplicates of an existing constant.
     */
    protected PageTag(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /** Opens the page on the application's main window. */
    public void actionPerformed(ActionEvent e) {
        // The main window is looked up when the event arrives, not when the listener is added, so
        // a constant can be attached to menu items before any window is set.
        open(e, AppContext.getInstance().getMainWindow());
    }

    /**
     * The event is ignored; only the id reaches the owner, so opening OPEN calls
     * handleMenuItem("OPEN") on whichever owner is passed.
     */
    public void open(ActionEvent e, ClientMenuOwner owner) {
        owner.handleMenuItem(id);
    }

    /**
     * Returns the bare id, so a tag prints as, for example, LOGIN.
     */
    public String toString() {
        return id;
    }
}
