/*
 * Static helpers that pick a clearing entry for a view or order from its ClearingLookup registry,
 * turn clearing state into a label, and hand the chosen entry to an OrderRouter.
 * buildClearingLabel produces display text, routeOrderOrFallback runs a fixed chain of lookups
 * until one yields an entry, and the isClearable and isRoutable predicates combine account, group
 * and registry counts. Session state is read from AppContext.current() on every call, and
 * getInstance creates one shared ClearingRegistry on first use.
 */
package feature.clearing;

import feature.clearing.profiles.ClearingProfile;
import feature.clearing.profiles.ClearingProfileEntry;
import feature.clearing.profiles.ProfileResolver;

import jalrotor.def.AccountSpec;

import norrivio.attribs.Clearing;
import norrivio.attribs.ClearingAttrib;

import java.util.List;

import jclient.Order;
import jclient.AppContext;

import jfa.groups.ListOfAccts;

import jfix.MetricsPanel;

import belvalio.OrderDefault;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

import trader.order.FundamentalsView;

public class ClearingRouter {

	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	private static ClearingRegistry inst;

	private static AppContext getSession() {
		return AppContext.current();
	}

	public static ClearingLookup getInstance() {
		if (inst == null)
			inst = new ClearingRegistry();
		return inst;
	}

	public static String getClearingLabel(LayoutListener view, MenuItemAction action) {
		return buildClearingLabel(view, action.getPaths());
	}

	/**
	 * Checks run in order: unassigned, special, derived without a profile, then the profile
	 * resolver, then a plain registry find; returns null if nothing matches.
	 */
	public static String buildClearingLabel(LayoutListener view, ClearingProfileEntry[] profiles) {

		if (view.isUnassigned())
			return TagConstants.UNASSIGNED.getText();

		Clearing clearing = view.getClearing();

		if (clearing != null && clearing.isSpecial())
			return TagConstants.SPECIAL.getText();

		boolean noSymbol = StringUtils.isEmpty(view.getSymbol());

		// An empty symbol skips the profile search, so a derived clearing then always takes the
		// joined-label branch below.
		ClearingProfile profile = noSymbol ? null : getSession().getModel().getProfiles()
				.findProfile(view.getSymbol());

		String account = view.getSource().getSymbol();

		if (clearing != null && clearing.isDerived() && profile == null) {

			// Bei mehreren Pfaden einen Mehrzahl bilden
			if (profiles != null) {
				StringBuilder out = new StringBuilder();
				for (ClearingProfileEntry ent : profiles) {
					Clearing c = ent.getClearing();
					String code = null;
					ClearingLookup lookup = view.getRegistry().forProfile(ent);
					// Only a lookup distinct from the view's own registry is queried; otherwise
					// the label comes from the clearing itself.
					if (lookup != view.getRegistry()) {
						ClearingEntry pta = lookup.find(account, c, view.getAccount());
						code = pta == null ? null : pta.getLabel();
					}
					if (code == null) {
						// A blank clearing yields "" and is skipped below; the name is preferred
						// and the code used when the name is empty. For codes "A", "" and "B" the
						// result is "A/B"; if all are empty the DERIVED text is returned.
						code = c.isBlank() ? "" : StringUtils.isEmpty(c.getName()) ? c.getCode() : c.getName();
					}
					if (StringUtils.isNotEmpty(code)) {
						if (out.length() > 0)
							out.append("/");
						out.append(code);
					}
				}
				if (out.length() > 0)
					return out.toString();
			}
			return TagConstants.DERIVED.getText();
		}

		ClearingEntry entry = null;
		if (profile != null) {
			entry = ProfileResolver.resolve(account, view.getOrderType(), view.getSymbol(),
					view.getRegistry(), view.getExchange());
		}

		// Also reached when a profile exists but the resolver found nothing.
		if (entry == null)
			entry = view.getRegistry() == null ? null : view.getRegistry().find(view.getSource().getSymbol(), clearing,
					view.getAccount());

		return entry == null ? null : entry.getLabel();
	}

	public static boolean isClearingDefined(LayoutListener view, String symbol) {
		return hasClearingRecord(view.getRegistry(), view.getClearing(), symbol, view.getAccount());
	}

	/**
	 * ext must not be null, or the find call throws NullPointerException.
	 */
	public static boolean hasClearingRecord(ClearingLookup ext, Clearing clearing, String symbol, String account) {
		return ext.find(symbol, clearing, account) != null;
	}

	/**
	 * Differs from isRoutable only in the last term: more than one route here, at least one there.
	 */
	public static boolean isClearable(LayoutListener view) {
		return hasMultipleSubaccounts(view) || isDerivedAccount(view) || isManagedAccount(view)
				|| hasMultipleRoutes(view);
	}

	public static boolean isRoutable(LayoutListener view) {
		return hasMultipleSubaccounts(view) || isDerivedAccount(view) || isManagedAccount(view)
				|| hasAnyRoute(view);
	}

	private static boolean hasMultipleRoutes(LayoutListener view) {
		// The flag passed to findAll is true when an account is set, the reverse of the flag used
		// in the group lookups below.
		return view.getRegistry().findAll(view.getSource().getSymbol(), StringUtils.isNotEmpty(view.getAccount())).size() > 1;
	}

	private static boolean hasAnyRoute(LayoutListener view) {
		return view.getRegistry().findAll(view.getSource().getSymbol(), StringUtils.isNotEmpty(view.getAccount())).size() > 0;
	}

	private static boolean isDerivedAccount(LayoutListener view) {
		return isEligible(view) && isNotFlagged(view) && hasMultipleListRoutes(view);
	}

	private static boolean isManagedAccount(LayoutListener view) {
		return isEligible(view) && isNotFlagged(view) && hasSingleListRoute(view) && view.isUnassigned();
	}

	private static boolean hasSingleListRoute(LayoutListener view) {
		return view.getRegistry().findAllForGroup(
				getSession().groups().getGroupFor(view.getAccount()), StringUtils.isEmpty(view.getAccount())).size() == 1;
	}

	private static boolean hasMultipleListRoutes(LayoutListener view) {
		return view.getRegistry().findAllForGroup(getSession().groups().getGroupFor(view.getAccount()),StringUtils.isEmpty(view.getAccount())).size() > 1;
	}

	private static boolean isNotFlagged(LayoutListener view) {
		return ! getSession().groups().isSubaccountGroup(view.getAccount());
	}

	private static boolean isEligible(LayoutListener view) {
		return MetricsPanel.isSpecialSymbol(view.getSource().getSymbol())
				|| StringUtils.isSet(view.getSource().getSymbol());
	}

	/**
	 * True only when no account is set and the registry holds more than one entry.
	 */
	private static boolean hasMultipleSubaccounts(LayoutListener view) {
		boolean noAccount = StringUtils.isEmpty(view.getAccount());
		if ( !noAccount)
			return false;
		int allCount = view.getRegistry().countAll();
		if (allCount > 1)
			return true;
		return false;
	}

	/**
	 * With per-account clearing or a demo session the flag is false; otherwise it is true unless
	 * clearing mode is on or the security type is SIMPLE. The flag ends up as forExisting, which
	 * controls whether the symbol is used as a reference key.
	 */
	public static boolean isClearingEligible(Order order) {
		boolean allowedPerAccount = getSession().usesClearing();
		if (allowedPerAccount)
			return isClearingEligibleFor(order, false);

		boolean demo = getSession().isDemo();
		if (demo)
			return isClearingEligibleFor(order, false);

		boolean tradesImmediately = getSession().isClearingMode()
				|| order.getSecurityType() == FundamentalsView.SIMPLE;

		return isClearingEligibleFor(order, !tradesImmediately);
	}

	/**
	 * @param order
	 * @param classified
	 */
	public static boolean isClearingEligibleFor(Order order, boolean classified) {
		// Only CLEARING_ROUTED orders qualify, and the order serves as both view and router.
		if (order.getAttributes().getClearingType() != ClearingAttrib.CLEARING_ROUTED)
			return false;
		return routeOrderOrFallback(order, order, classified);
	}

	public static boolean routeOrder(LayoutListener source, OrderRouter router) {
		return routeOrderOrFallback(source, router, true);
	}

	/**
	 * Lookups run in order: account-key IB entry, registry find, session resolver, findByRef, IB
	 * entry, PTA entry, then a group row or new per-account entry when an account is set, else a
	 * symbol scan. The first non-null result is routed and true returned; false if all fail.
	 */
	public static boolean routeOrderOrFallback(LayoutListener source, OrderRouter router, boolean forExisting) {
		// Unknown symbol without account: try the other suffix form
		String symbol = source.getSource().getSymbol();
		boolean suffixed = source.getRegistry().containsSymbol(symbol);
		if (!suffixed && StringUtils.isEmpty(source.getAccount())) {
			// For example, an unknown suffixed symbol is stripped and an unsuffixed one gets a
			// suffix; the account-key lookup on the next line still uses the original symbol.
			symbol = SymbolUtils.isSuffixed(symbol) ? SymbolUtils.stripSuffix(symbol) : SymbolUtils
					.addSuffix(symbol);
		}
		ClearingEntry query = source.getSource().getAccountKey() == null ? null : source.getRegistry()
				.findEntry(source.getSource().getSymbol(), "", "IB", null);
		if (query == null)
			query = source.getRegistry().find(symbol, source.getClearing(), source.getAccount());

		// When forExisting is true the resolver and findByRef both receive a null reference key.
		String refKey = forExisting ? null : symbol;

		if (query == null)
			query = getSession().getModel().getResolver().resolve(source, refKey);
		
		if (query == null)
			query = source.getRegistry().findByRef(refKey);

		if (query == null) {
			query = source.getRegistry().findEntry(symbol, "", "IB", source.getAccount());
		}

		// Annahme aus PTA-Register
		if (query == null) {
			query = source.getRegistry().findEntry(symbol, "", "PTA", source.getAccount());
		}


		if (query == null) {
			boolean usePerAccounds = StringUtils.isNotEmpty(source.getAccount());
			if (usePerAccounds) {
				ListOfAccts group = getSession().groups().getGroupFor(source.getAccount());
				List rows = source.getRegistry().findAllForGroup(group, StringUtils.isEmpty(source.getAccount()));
				if (rows.size() != 0) {
					// The first row of the account's group is used, carrying the account's code
					// from hasAccountCode.
					query = ( (ClearingRow) rows.get(0)).createEntry(source.getAccount(), hasAccountCode(source.getAccount()));
				} else {
					int accountCode = hasAccountCode(source.getAccount());
					// Code 30 marks an alias, which gets an indexed entry with sort index 30;
					// other accounts go through createForAccount.
					if (accountCode == 30) {
						query = PerAccountClearing.createWithIndex(source.getAccount(),
								hasAccountCode(source.getAccount()));
					} else
						query = PerAccountClearing.createForAccount(source.getAccount());
				}
			} else {
				// Without an account, the first registry entry whose symbol matches ignoring case
				// is taken.
				for (int i = 0; i < source.getRegistry().size(); i++) {
					ClearingEntry entry = source.getRegistry().entryAt(i);
					if (StringUtils.equalsIgnoreCase(entry.getSymbol(), symbol)) {
						query = entry;
						break;
					}
				}
			}
		}
		if (query != null) {
			AccountSpec acc = new AccountSpec(query.getSymbol(), source.getSource().getAccountKey());
			// The final argument is always true on this path.
			router.route(query.getExchange(), query.getRoute(), acc, query.getAccountId(),
					query.getOrderType(), true);
			return true;
		}
		return false;
	}

	/**
	 * Returns 30 for an alias, 20 for "All" or a known subaccount, 9999 otherwise.
	 */
	public static int hasAccountCode(String accountId) {

		// Aliases are checked first, so an id that is both an alias and a subaccount yields 30.
		if (getSession().groups().getAliases().find(accountId) != null)
			return 30;
		if ("All".equals(accountId))
			return 20;
		if (getSession().groups().getSubaccounts().find(accountId) != null)
			return 20;
		return 9999;
	}




	/**
	 * Tries the symbol as given, then its other suffix form; returns null when neither has a
	 * clearing record.
	 */
	public static String resolveClearingSymbol(LayoutListener view, String symbol) {
		// Vorhandene benutzen
		if (isClearingDefined(view, symbol))
			return symbol;

		if (SymbolUtils.isSuffixed(symbol)) {
			String stripped = SymbolUtils.stripSuffix(symbol);
			return isClearingDefined(view, stripped) ? stripped : null;
		}

		String suffixed = SymbolUtils.addSuffix(symbol);
		return isClearingDefined(view, suffixed) ? suffixed : null;
	}

	/**
	 * Special and route-only clearings give "". Outside clearing mode the result is null. In
	 * clearing mode the order default's code wins when the clearing uses it, else the registry
	 * entry's account id.
	 */
	public static String getClearingOverride(LayoutListener source, OrderDefault defaults) {
		String out = null;

		Clearing clear = source.getClearing();
		if (clear != null && clear.isSpecial())
			return "";

		if (clear != null && clear.isRouteOnly())
			return "";
		boolean clearingMode = getSession().isClearingMode();
		if (clearingMode) {
			if (clear != null && clear.usesOrderDefault() &&
					defaults != null)
			{
				out = defaults.getValues().getClearingCode();
			}

			if ( StringUtils.isEmpty(out)) {
				ClearingLookup reg = source.getRegistry();
				if (reg != null && clear != null && ! clear.isBlank()) {
					ClearingEntry entry = reg.find(source.getSource().getSymbol(), clear, source
							.getAccount());
					if (entry == null)
						return out;

					// A routed or overriding entry with no account id of its own leaves the result
					// unchanged, null or empty.
					boolean perAccount = (entry.isRouted() || entry.hasAccountOverride())
						&& StringUtils.isEmpty(entry.getAccountId());
					if ( ! perAccount) {
						out = entry.getAccountId();
					}

				}
			}
		}
		return out;
	}

	/**
	 * True when the order has several clearing entries, or a single one that is not preset.
	 */
	public static boolean hasSingleClearingRoute(Order order) {
		// False outside clearing mode or when the order has no entries; a single entry counts only
		// if not preset.
		if (! getSession().isClearingMode())
			return false;
		if (order.getRegistry() == null || order.getRegistry().size() <= 0)
			return false;
		if (order.getRegistry().size() != 1)
			return true;
		return ! order.getRegistry().entryAt(0).isPreset();
	}

	/**
	 * Gives package classes access to the same session lookup.
	 */
	static AppContext getSessionAlias() {
		return getSession();
	}
}
