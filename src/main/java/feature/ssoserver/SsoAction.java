package feature.ssoserver;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JOptionPane;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The pages of the broker's account management web site that the program opens, each under the
 * action name the site knows it by. The site is the broker's sign-in service and no part of this
 * program: a page opens in the desktop browser at the address that the system property
 * "sso.url" names; with no address set, the user is told the page is not available.
 */
public enum SsoAction {
    ACCOUNT_ALIAS("AccountAlias"),
    SUBSCRIBE_MAIN("SubscribeMain"),
    FM_DVP("FM_DVP"),
    CS_TRADE_CANCEL("CS_TRADE_CANCEL");

    private final String action;

    SsoAction(String action) {
        this.action = action;
    }

    /** The action name the site knows the page by. */
    public String action() {
        return action;
    }

    public void viewUrl() {
        viewUrl("");
    }

    /**
     * Opens the page with the extra query parameters, as createServiceParameters makes them.
     */
    public void viewUrl(String parameters) {
        open(action, parameters);
    }

    /**
     * Opens the site's page that the key names, as the action name the site knows it by.
     */
    public static void viewPage(String page) {
        open(page, "");
    }

    private static void open(String action, String parameters) {
        String base = System.getProperty("sso.url");
        if (base == null || base.length() == 0) {
            JOptionPane.showMessageDialog(null, Language.getString("Sso_Page_Not_Available") + ": " + action);
            return;
        }
        try {
            obtator.trader.common.BrowserLauncher.openUrl(base + (base.indexOf('?') < 0 ? "?" : "&") + "action=" + action + parameters);
        }
        catch (Exception e) {
            StringUtils.logError("cannot open " + action + ": " + e);
        }
    }

    /**
     * The query parameter naming the services: a collection gives its elements joined by commas;
     * nothing gives no parameter.
     */
    public static String createServiceParameters(Object services) {
        if (services == null) return "";
        String list;
        if (services instanceof Collection) {
            StringBuffer sb = new StringBuffer();
            for (Iterator it = ((Collection) services).iterator(); it.hasNext();) {
                if (sb.length() > 0) sb.append(',');
                sb.append(it.next());
            }
            list = sb.toString();
        }
        else {
            list = services.toString();
        }
        if (list.length() == 0) return "";
        try {
            return "&services=" + URLEncoder.encode(list, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e) {
            return "&services=" + list;
        }
    }

    /** Opens the subscription page for the subscription. */
    public static void activateSubscriptionManager(Object subscription) {
        SUBSCRIBE_MAIN.viewUrl(createServiceParameters(subscription));
    }
}
