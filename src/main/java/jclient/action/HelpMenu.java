/*
 * Builds the Help menu on demand. buildMenu clears the menu and fills it either from the
 * branding's help link lines or from a fixed layout of details, hotkey, report, private label,
 * support and about items. It then records the single help line, if any, and calls finishMenu.
 * HelpMenuBuilder turns the link lines into items, and the static helpers give package classes
 * access to the about dialog and the private label panel.
 */
package jclient.action;

import javax.swing.JMenuItem;

import jclient.ClientApp;
import jclient.AppContext;

import jfix.Branding;

import pelbetec.CSChatAction;
import pelbetec.OpenTicketAction;
import pelbetec.ReportMistradeAction;
import pelbetec.ShowHotkeyPopup;

import ji18n.Language;

import veldaren.LinkPanel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class HelpMenu extends ChildAwareMenu {

    private String helpText;
    private LinkPanel privateLabelItem;

    public String getHelpText() {
        return helpText;
    }

    public void buildMenu() {
        removeAll();
        HelpMenuBuilder lines = createHelpLinks();
        // The branded help link lines are used only when details are enabled and at least one link
        // is configured; otherwise the fixed layout is built.
        if (!getTradingApp().isDetailsEnabled()) {
            buildMenuItems();
        } else {
            if (getTradingApp().getBranding().getHelpLinks().length > 0) {
                addItems(lines);
            } else {
                buildMenuItems();
            }
        }
        // Set from the help links on both paths; it is null unless they yield exactly one line.
        helpText = lines.getSingleLine();
        finishMenu();
    }

    public void addItems(HelpMenuBuilder lines) {
        feature.search.recorder.MenuRecorder.register(this);
        lines.buildMenu(this);
        boolean v = getTradingApp().isDetailsEnabled();
        if (v) {
            // Math.min puts the details item second, after the first link item, or first when the
            // links added nothing.
            add(createDetailsItem(), Math.min(getMenuComponentCount(), 1));
        }
        addSeparator();
        add(ShowHotkeyPopup.INSTANCE.toMenuItem(getHotkeyMgr()));
        if (StringUtils.isChatEnabled()){
            add(createChatItem());
        }

        add(createAboutItem());
    }

    private void buildMenuItems() {
        feature.search.recorder.MenuRecorder.register(this);
        // First used for the details check, then reused to track whether the last item added was a
        // separator, so the later separator is not doubled.
        boolean firstSeparator = getTradingApp().isDetailsEnabled();
        if (firstSeparator) {
            add(createDetailsItem());
        }
        add(ShowHotkeyPopup.INSTANCE.toMenuItem(getHotkeyMgr()));
        firstSeparator = false;
        Branding props = getTradingApp().getBranding();
        if (StringUtils.isNotEmpty(props.getReportUrl())) {
            add(createReportItem());
            addSeparator();
            firstSeparator = true;
        }

        props = getTradingApp().getBranding();
        final String[] items = props.getPrivateLabelLinks();
        final int n = items.length;
        if (n == 0) {
            StringUtils.log("No private lable URL's");
        } else {
            HelpMenuBuilder hm = new HelpMenuBuilder(items);
            hm.buildMenu(this);
            // The link items follow the report separator, so a separator is needed again.
            firstSeparator = false;
        }

        if (getMenuComponentCount() > 0 && !firstSeparator) {
            addSeparator();
        }

        // The support entries and their trailing separator appear only when support is enabled;
        // the about item always ends the menu.
        if (getTradingApp().isSupportEnabled()) {
            add(OpenTicketAction.INSTANCE.toMenuItem(getHotkeyMgr()));
            add(ReportMistradeAction.INSTANCE.toMenuItem(getHotkeyMgr()));
            add(CSChatAction.INSTANCE.toMenuItem(getHotkeyMgr()));
            addSeparator();
            if (StringUtils.isChatEnabled()){
                add(createChatItem());
            }
        }
        add(createAboutItem());
    }

    private JMenuItem createAboutItem() {
        String about = Language.get("About") + " " + getTradingApp().getBranding().getProductName() + "...";
        JMenuItem item = new AboutAction(this, about).toMenuItem();
        // A fixed component name that doesn't depend on the translated, product-specific label.
        item.setName("Help_About");
        return item;
    }

    private JMenuItem createDetailsItem() {
        return new DetailsAction(this, TagConstants.DETAILS).toMenuItem();
    }

    private JMenuItem createChatItem() {
        return new ChatAction(this, TagConstants.CHAT, true).toMenuItem();
    }

    private JMenuItem createReportItem() {
        return new ReportAction(this, TagConstants.REPORT).toMenuItem();
    }

    public HelpMenu(ClientApp client) {
        super(client, "Help_Txt");
    }

    private void onHelpAbout() {
        new AboutDialog(this).open(true);
    }

    protected HelpMenuBuilder createHelpLinks() {
        Branding props = AppContext.getInstance().getBranding();
        final String[] items = props.getHelpLinks();
        return new HelpMenuBuilder(items);
    }

    /**
     * Static accessors give package-level classes access to the private about handler and the
     * private label panel; the setter returns the value it stored.
     */
    static void invokeHelpAbout(HelpMenu menu) {
        menu.onHelpAbout();
    }

    static LinkPanel getPrivateLabelItem(HelpMenu menu) {
        return menu.privateLabelItem;
    }

    static LinkPanel setPrivateLabelItem(HelpMenu help, final LinkPanel privateLabelItem) {
        help.privateLabelItem = privateLabelItem;
        return help.privateLabelItem;
    }
}
