package jclient;

import feature.clearing.ClearingEntry;
import feature.clearing.LayoutListener;
import feature.clearing.profiles.ArClearingProfiles;
import feature.clearing.profiles.ClearingProfile;
import feature.clearing.profiles.ProfileResolver;

/** The session's clearing setup: the clearing profiles its settings hold, and the resolver that uses them. */
public class ClearingModel {
    private final AppContext context;
    private final Resolver resolver = new Resolver();

    ClearingModel(AppContext context) {
        this.context = context;
    }

    public ArClearingProfiles getProfiles() {
        return context.getSettings().getClearingProfiles();
    }

    public Resolver getResolver() {
        return resolver;
    }

    /** Finds a view's clearing record through the clearing profile of its symbol. */
    public class Resolver {
        /**
         * The record of the view's account code that fits its exchange, when the view's symbol has a
         * clearing profile; null without a symbol to resolve (refKey) or without a profile.
         */
        public ClearingEntry resolve(LayoutListener view, String refKey) {
            if (refKey == null || !hasProfile(view.getSymbol()))
                return null;
            return ProfileResolver.resolve(view.getSource().getSymbol(), view.getOrderType(), view.getSymbol(),
                    view.getRegistry(), view.getExchange());
        }

        private boolean hasProfile(String symbol) {
            ArClearingProfiles profiles = getProfiles();
            for (int i = 0; symbol != null && profiles != null && i < profiles.size(); i++) {
                if (symbol.equalsIgnoreCase(((ClearingProfile) profiles.get(i)).getSymbol()))
                    return true;
            }
            return false;
        }
    }
}
