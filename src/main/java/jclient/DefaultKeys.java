package jclient;

import belvalio.NamedDefaultKey;
import belvalio.OrderDefaultLink;

/**
 * Finds the named order default of a row in the session's order defaults: the one named after its
 * symbol under its security type, else the one named after its security type, else the root default preset.
 */
public class DefaultKeys {
    private final AppContext context;

    public DefaultKeys(AppContext context) {
        this.context = context;
    }

    public NamedDefaultKey resolve(DefaultKeyProvider provider) {
        if (context.getOrderDefaultSet() == null || provider.getSecType() == null)
            return null;
        OrderDefaultLink root = context.getOrderDefaultSet().getRootLink();
        OrderDefaultLink link = provider.getSymbol() == null ? null : root.find(provider.getSecType(), provider.getSymbol());
        if (link == null)
            link = root.find("", provider.getSecType());
        if (link == null)
            link = root;
        return link.getOrderDefault() == null ? null : new NamedDefaultKey(link.getOrderDefault());
    }

    /** The order default for the security type and symbol, else the one of the security type, else the root default preset. */
    public belvalio.OrderDefault find(jfix.OrderType secType, String symbol) {
        if (context.getOrderDefaultSet() == null || secType == null)
            return null;
        OrderDefaultLink root = context.getOrderDefaultSet().getRootLink();
        OrderDefaultLink link = symbol == null ? null : root.find(secType.getName(), symbol);
        if (link == null)
            link = root.find("", secType.getName());
        return link == null ? root.getOrderDefault() : link.getOrderDefault();
    }

    /** The order default named after the symbol under the security type; null when there is none. */
    public belvalio.OrderDefault findDefault(String symbol, jfix.OrderType secType) {
        if (context.getOrderDefaultSet() == null || symbol == null || secType == null)
            return null;
        OrderDefaultLink link = context.getOrderDefaultSet().getRootLink().find(secType.getName(), symbol);
        return link == null ? null : link.getOrderDefault();
    }
}
