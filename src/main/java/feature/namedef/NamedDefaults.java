package feature.namedef;

import belvalio.NamedDefaultKey;
import belvalio.OrderDefault;
import belvalio.OrderDefaultLink;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;

import jfix.OrderType;

import jutils.StringUtils;

/**
 * Lookups of the named order defaults that rows and contracts use.
 */
public class NamedDefaults {

    /** A named default can be used when it has a name and an order type. */
    public static boolean isValid(OrderDefault dflt) {
        return StringUtils.isNotEmpty(dflt.getName()) && dflt.getOrderType() != null;
    }

    /**
     * The parent name that defaults of a security type are stored under: the type code trimmed
     * and in upper case, null when it is empty.
     */
    public static String normalizeSecType(String secType) {
        if (secType == null || secType.trim().length() == 0) {
            return null;
        }
        return secType.trim().toUpperCase();
    }

    /**
     * The named default of the row's contract: the one named after its symbol under its security
     * type, else the one named after its security type; null when neither is set.
     */
    public static NamedDefaultKey getKey(DataRow row) {
        OrderDefaultLink link = findLink(row.getContract());
        return link == null ? null : new NamedDefaultKey(link.getOrderDefault());
    }

    /**
     * Opens the configuration at the row's named default, or at the presets of its security type
     * (the order presets page for a security type's own default) while the default's node is not built yet.
     */
    public static void openEditor(DataRow row) {
        openEditor(row.getContract());
    }

    /** Opens the configuration at the named default of the contract (the ticker menu's Order_defaults). */
    public static void openEditor(Contract2 contract) {
        OrderDefaultLink link = findLink(contract);
        if (link == null)
            return;
        AppContext app = AppContext.getInstance();
        if (link.getOwnerNode() != null)
            app.getConfigurationManager().showNodeInFrame(link.getOwnerNode(), AppContext.getMainFrame(), false);
        else {
            // a parent the configuration tree does not know yet (a symbol's preset): the presets page
            String parent = link.getOrderDefault().getParentName();
            app.getConfigurationManager().openPath(parent != null && app.getConfigurationManager().resolveKey(parent) != null ? parent
                    : feature.configure.plugins.generic.GenericConfigNode.ORDER_PRESETS_NODE, AppContext.getMainFrame());
        }
    }

    private static OrderDefaultLink findLink(Contract2 contract) {
        AppContext app = AppContext.getInstance();
        if (contract == null || app.getOrderDefaultSet() == null)
            return null;
        OrderType type = contract.secType();
        String secType = normalizeSecType(type == null ? null : type.getName());
        if (secType == null)
            return null;
        OrderDefaultLink root = app.getOrderDefaultSet().getRootLink();
        OrderDefaultLink link = contract.getSymbol() == null ? null : root.find(secType, contract.getSymbol());
        if (link == null)
            link = root.find("", secType);
        return link == null || link.getOrderDefault() == null ? null : link;
    }
}
