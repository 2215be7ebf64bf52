package feature.clearing;

import jalrotor.def.AccountSpec;

import norrivio.attribs.Clearing;
import norrivio.attribs.ClearingAttrib;
import norrivio.attribs.DoNotAutoClosePositions;
import norrivio.attribs.holder.SideHolder;

import java.util.Set;
import java.util.Vector;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;

import jalrorio.ComboUtils;

import jfa.FAController;
import jfa.RandomAccessMap;
import jfa.alias.AccountAlias;
import jfa.allocations.AllocationParams;
import jfa.groups.Group;

import jfix.MetricsPanel;
import jfix.OrderType;

import jibtypes.HedgeType;

import belvalio.OrderDefault;

import jutils.StringUtils;

import trader.common.tag.TagConstants;
import trader.order.ClearingSymbols;
import trader.order.FundamentalsView;

/**
 * Static helpers for account codes, clearing attributes and allocation
 * parameters of orders.
 */
public class ClearingRules {

	// ── Constants ─────────────────────────────────────────────────────────

	private static final String TRADE_TAG = "T";
	private static final String NO_CLEARING_TAG = "NC";
	private static final String DIRECT_NO_CLEARING_TAG = "DNC";
	private static final char GATEWAY_MARKER = 'G';
	private static final char DIRECT_MARKER = 'D';

	// ── Session accessor ─────────────────────────────────────────────────

	private static AppContext getSession() {
		return AppContext.getInstance();
	}

	// ── Account name extraction ──────────────────────────────────────────

	/**
	 * Collect account display names from an alias→account mapping,
	 * filtering out accounts marked with the gateway indicator.
	 */
	public static Vector collectAccountNames(RandomAccessMap aliasMap) {
		Vector result = new Vector();
		Vector aliases = aliasMap.getValues();
		for(int i = 0; i < aliases.size(); i++) {
			AccountAlias mapping = (AccountAlias)aliases.get(i);
			if(ClearingRules.hasGatewayMarker(mapping.getAccount())) {
				continue;
			}
			String display = !StringUtils.isEmpty(mapping.getAlias())
					? mapping.getAlias()
					: mapping.getAccount();
			result.add(display);
		}
		return result;
	}

	/**
	 * Check if the account string contains a gateway indicator at
	 * position 1 or 2.
	 */
	public static boolean hasGatewayMarker(String account) {
		// Only the first 'G' counts, and only at index 1 or 2. "AG12" gives true, while "GXG1"
		// gives false because its first 'G' is at index 0. Null reads as empty and gives false.
		int pos = StringUtils.nullToEmpty(account).indexOf(GATEWAY_MARKER);
		return pos == 1 || pos == 2;
	}

	/**
	 * Check whether the code is marked as restricted.
	 */
	public static boolean isRestrictedSymbol(String ticker) {
		return MetricsPanel.isRestricted(ticker);
	}

	/**
	 * Check whether the code is marked as special.
	 */
	public static boolean isSpecialSymbol(String ticker) {
		return MetricsPanel.isSpecial(ticker);
	}

	// ── Account code transformation ──────────────────────────────────────

	/**
	 * Strip the gateway marker from an account code.
	 */
	public static String stripGatewayMarker(String account) {
		// Codes shorter than three characters come back unchanged, even "AG". Null comes back as
		// null.
		if(StringUtils.isEmpty(account) || account.length() < 3) {
			return account;
		}
		// Index 1 is checked before index 2, so only one marker is removed: "AG123" becomes "A123"
		// and "DUG12" becomes "DU12".
		if(account.charAt(1) == GATEWAY_MARKER) {
			return account.substring(0, 1) + account.substring(2);
		}
		if(account.charAt(2) == GATEWAY_MARKER) {
			return account.substring(0, 2) + account.substring(3);
		}
		return account;
	}

	/**
	 * Normalize an account code by adding the gateway marker unless
	 * the code is a trade or no-clearing code.
	 */
	public static String normalizeAccountCode(String account) {
		if(ClearingRules.isNoClearingCode(account) || ClearingRules.isTradeTag(account)) {
			return account;
		}
		return ClearingRules.insertGatewayMarker(account);
	}

	/**
	 * Insert the gateway marker character into an account code at
	 * position 1 or 2 depending on the leading prefix.
	 */
	public static String insertGatewayMarker(String account) {
		// A marker is added only when the code has no 'G' anywhere. Codes starting with 'D' get it
		// after two characters ("DU123" becomes "DUG123") and must be at least two characters
		// long. Other codes get it after one ("U123" becomes "UG123").
		if(StringUtils.isNotEmpty(account) && account.indexOf(GATEWAY_MARKER) == -1) {
			if(account.charAt(0) == DIRECT_MARKER) {
				return account.substring(0, 2) + GATEWAY_MARKER + account.substring(2);
			}
			return account.substring(0, 1) + GATEWAY_MARKER + account.substring(1);
		}
		return account;
	}

	/**
	 * Check whether the account string is a trade tag (prefix "T").
	 */
	public static boolean isTradeTag(String account) {
		// Any code starting with "T" counts, not just "T" itself.
		return StringUtils.nullToEmpty(account).startsWith(TRADE_TAG);
	}

	/**
	 * Check whether the account string is a no-clearing code
	 * (prefix "NC" or "DNC").
	 */
	public static boolean isNoClearingCode(String account) {
		// Both prefixes are needed because "DNC" does not start with "NC".
		return StringUtils.nullToEmpty(account).startsWith(NO_CLEARING_TAG)
				|| StringUtils.nullToEmpty(account).startsWith(DIRECT_NO_CLEARING_TAG);
	}

	// ── Short-sale hedging ───────────────────────────────────────────────

	/**
	 * Start a hedging rights check when the order carries a hedge type
	 * other than NONE.
	 */
	public static void applyHedgingCallback(Order order) {
		HedgeType hedgeType = order.getSettings().getHedgeType();
		// A null hedge type is treated the same as NONE, and no check starts.
		boolean hasHedge = hedgeType != null && hedgeType != HedgeType.NONE;
		if(hasHedge) {
			SideHolder.checkHedgingRights(order, order, new HedgeRightsCallback(order, hedgeType));
		}
	}

	// ── Allocation parameter resolution ──────────────────────────────────

	/**
	 * Resolve allocation parameters for the given creator, taking them
	 * from the session profiles when the creator has none.
	 */
	public static AllocationParams resolveAllocationParams(OrderCreator creator) {
		AppContext session = ClearingRules.getSession();
		AllocationParams result = creator.getAllocation();
		// A locked creator keeps its own allocation as it is, even when null.
		if(creator.isLocked()) {
			return result;
		}
		if(result == null && !session.isOffline()) {
			AllocationParams profileDefaults = ClearingRules.getSession().getProfiles().getDefaultAllocation();
			// The default profile is only a switch here. When it is enabled and the origin is not
			// CLOSING, the fallback allocation is used; otherwise an empty allocation is used.
			if(profileDefaults.isUseSpecifiedDefault() && creator.getOrigin() != FundamentalsView.CLOSING) {
				profileDefaults = ClearingRules.getSession().getProfiles().getFallbackAllocation();
			} else {
				profileDefaults = new AllocationParams();
			}
			result = profileDefaults;
		} else if(result == null) {
			result = new AllocationParams();
		}
		// clear() acts on the returned object in place, which may be the creator's own allocation.
		if(StringUtils.isNotEmpty(result.getGroup()) && session.isSingleAccount()) {
			result.clear();
		}
		return result;
	}

	// ── Core order configuration ─────────────────────────────────────────

	/**
	 * Apply account, allocation and clearing information to the order
	 * from its creator and the session.
	 *
	 * @param order     the order to configure
	 * @param creator   the originating order creator
	 * @param accountInfo the account information for the target, may be null
	 * @param contract  the contract used for clearing lookups
	 * @param defaults  application-wide order defaults
	 */
	public static void applyClearingRules(Order order, OrderCreator creator,
										   AccountInfo accountInfo, Contract2 contract,
										   OrderDefault defaults) {
		AppContext session = ClearingRules.getSession();

		// ── Handle allocation parameters ──────────────────────────────
		if(session.isCopyMode() || session.isAdvisorAccount()) {
			// Copy mode takes the creator's account; advisor accounts resolve an allocation
			// instead.
			if(session.isCopyMode()) {
				order.setAccount(creator.getAccount());
			} else {
				order.setAllocation(ClearingRules.resolveAllocationParams(creator));
				AllocationParams params = order.getAllocation();
				boolean needsReset = creator.getIntent().isPositionClose()
						|| creator.getOrigin() == FundamentalsView.CLOSING;
				AllocationParams current = order.getAllocation();
				// Defaults replace the allocation only when the creator supplied none. They are
				// applied when the order closes a position, otherwise only when the resolved
				// allocation is disabled.
				if(current != null) {
					AllocationParams creatorParams = creator.getAllocation();
					if(creatorParams == null) {
						if(needsReset) {
							ClearingRules.setAllocationDefaults(order);
						} else {
							current = order.getAllocation();
							if(!current.isUseSpecifiedDefault()) {
								ClearingRules.setAllocationDefaults(order);
							}
						}
					}
				}
				boolean hasGroups = params != null
						? StringUtils.isNotEmpty(params.getGroup())
						: false;
				// A group counts only when an allocation method is also given.
				if(hasGroups && StringUtils.isNotEmpty(params.getMethod())) {
					hasGroups = true;
				} else {
					hasGroups = false;
				}
				boolean hasProfiles = params != null
						? StringUtils.isNotEmpty(params.getProfile())
						: false;
				// The first matching branch wins, and only the last one rewrites the allocation to
				// a pending "All" group.
				if(hasProfiles
						|| hasGroups
						|| order.getSecType() == OrderType.NO_ALLOCATION) {
					// allocation already given or not applicable
				} else if(currentSession().isSingleAccount()) {
					// left unchanged in single account mode
				} else if(!MetricsPanel.isValidTarget(order.getAllocation().getTargetName())) {
					// left unchanged without a valid target
				} else if(portfolio.PortfolioFlags.isManaged(order)) {
					// left unchanged for managed orders
				} else if(order.getSecType().supportsAllocation()) {
					order.getAllocation().clear();
					order.getAllocation().setPending(true);
					order.getAllocation().setGroup("All");
				}
			}
		} else {
			// The account is taken from the first source that is not empty: the creator account,
			// the creator's allocation account, the profile default, the selected account, then
			// the primary account.
			AccountSpec spec = creator.getAccount();
			if(StringUtils.isEmpty(spec.getAcctOrGroup())) {
				AllocationParams creatorParams = creator.getAllocation();
				if(creatorParams != null) {
					spec = creator.getAllocation().getAccountSpec();
				}
			}
			if(StringUtils.areEqual(spec, AccountSpec.EMPTY) && session.getProfiles().getDefaultAccount().isSet()) {
				spec = session.getProfiles().getDefaultAccount().getAccount();
			}
			if(StringUtils.areEqual(spec, AccountSpec.EMPTY)) {
				// The selected and primary accounts are kept only if the order window accepts
				// them, see resolveAccountSpec.
				spec = ClearingRules.resolveAccountSpec(order, new AccountSpec(ClearingRules.getSession().getSelectedAccount()));
			}
			if(StringUtils.areEqual(spec, AccountSpec.EMPTY)) {
				spec = ClearingRules.resolveAccountSpec(order, new AccountSpec(session.getPrimaryAccount()));
			}
			order.setAccount(spec);
		}

		// ── Handle clearing information ───────────────────────────────
		if(session.isCopyMode()) {
			order.getSettings().setClearing(creator.getSettings().getClearing());
		} else if(session.isFixedClearing() || session.isAdvisorAccount()) {
			boolean explicitClearing = false;

			// Keep a clearing that is already set on the order
			Clearing clearing = order.getSettings().getClearing();
			// Clearing sources in order of precedence: clearing already on the order, the account
			// info code, then the contract clearing defaults when online.
			if(clearing != ClearingAttrib.NOT_SET) {
				order.getSettings().setClearing(clearing);
				explicitClearing = true;
			}

			// Resolve from the account information
			if(!explicitClearing && accountInfo != null) {
				explicitClearing = ClearingRules.trySetClearingAccount(order, accountInfo.getClearingCode());
			}

			// Resolve from the clearing defaults of the contract
			if(!explicitClearing && !session.isOffline()) {
				explicitClearing = ClearingRules.trySetClearingAccount(order,
						session.getClearingDefaults().lookup(contract.getSymbol(), contract.getExchange()));
			}

			if(!explicitClearing && !creator.isLocked()) {
				ClearingRouter.isClearingEligible(order);
			}
			// This reads the clearing only after all the resolution steps above have run.
			clearing = order.getClearing();

			String clearingAccount = creator.getSettings().getClearingAccount();
			// A clearing account set on the creator always wins. Otherwise one is looked up only
			// for clearings that require an account on a destination that is not external, falling
			// back to the order defaults.
			if(StringUtils.isEmpty(clearingAccount)) {
				if(clearing != null && clearing.requiresAccount()) {
					if(!MetricsPanel.isExternal(order.getDestination())) {
						if(!order.hasClearingOverride()) {
							if(!session.isOffline()) {
								clearingAccount = session.resolveClearingAccount(accountInfo, contract.getSymbol());
							}
						}
						if(StringUtils.isEmpty(clearingAccount)) {
							clearingAccount = defaults.getSettings().getClearingAccount();
						}
					}
				}
			}

			if(StringUtils.isNotEmpty(clearingAccount)) {
				order.getSettings().setClearingAccount(clearingAccount);
			} else {
				// An empty result removes any clearing account left on the order.
				order.clearClearingAccount();
			}
		} else {
			Clearing clearing = order.getSettings().getClearing();
			// Only an UNSPECIFIED clearing is replaced, with IB and an empty account.
			if(Clearing.UNSPECIFIED.equals(clearing)) {
				order.getSettings().setClearing(Clearing.of("", "IB"));
			}
		}

		// The flag is set only for advisor sessions whose options prevent auto close, when the
		// default allocation does not auto close and the attribute applies to the order.
		if(!currentSession().isAdvisorAccount()) {
			return;
		}
		if(!currentSession().getTradingOptions().preventsAutoClose()) {
			return;
		}
		if(currentSession().getProfiles().getDefaultAllocation().isAutoClosePositions()) {
			return;
		}
		if(DoNotAutoClosePositions.ATTRIBUTE.appliesTo(order)) {
			order.setAttribute(DoNotAutoClosePositions.class, true);
		}
	}

	// ── Account spec resolution ──────────────────────────────────────────

	private static AccountSpec resolveAccountSpec(Order order, AccountSpec spec) {
		// The spec is returned when the window accounts contain its code either as given or
		// converted. A code with a gateway marker is compared without it ("UG123" also matches
		// "U123"); a code without one is compared with the marker inserted.
		AccountSpec result = AccountSpec.EMPTY;

		String account;
		if(ClearingRules.hasGatewayMarker(spec.getAcctOrGroup())) {
			account = ClearingRules.stripGatewayMarker(spec.getAcctOrGroup());
		} else {
			account = ClearingRules.normalizeAccountCode(spec.getAcctOrGroup());
		}

		ClickTraderWindow window = order.getWindow();
		Set accountGroups = null;
		// Without a window nothing can match, and the result is EMPTY.
		if(window != null) {
			accountGroups = window.getAccounts();
		}

		if(accountGroups != null && spec != null) {
			if(accountGroups.contains(spec.getAcctOrGroup())
					|| accountGroups.contains(account)) {
				return spec;
			}
		}

		// A single known account is used as the fallback
		if(accountGroups != null && accountGroups.size() == 1) {
			result = new AccountSpec((String)accountGroups.iterator().next());
		}

		return result;
	}

	// ── Clearing attribute helpers ───────────────────────────────────────

	private static boolean trySetClearingAccount(Order order, String account) {
		if(StringUtils.isEmpty(account)) {
			return false;
		}

		// The IB and PTA keys choose that clearing with an empty account. Any other value is taken
		// as an away clearing account.
		boolean isTrade = TagConstants.CLEARING_IB.getKey().equals(account);
		boolean isDirect = TagConstants.CLEARING_PTA.getKey().equals(account);
		boolean isAway = !isTrade && !isDirect;

		Clearing clearing = isAway
				? Clearing.of(account, "Away")
				: Clearing.of("", isTrade ? "IB" : "PTA");

		account = ClearingSymbols.build(order, clearing);
		account = ClearingRouter.resolveClearingSymbol(order, account);

		// The order is changed only when a clearing symbol resolves. Otherwise it returns false so
		// the caller tries the next source.
		if(StringUtils.isNotEmpty(account)) {
			order.setClearingSymbol(account);
			order.getSettings().setClearing(clearing);
			return true;
		}

		return false;
	}

	private static void setAllocationDefaults(Order order) {
		// Clearing first ensures no values from an earlier allocation remain.
		order.getAllocation().clear();
		if(ClearingRules.getSession().isAllAccountsSelected()) {
			order.getAllocation().setGroup("All");
			return;
		}
		AccountSpec selectedAccount = new AccountSpec(ClearingRules.getSession().getSelectedAccount());
		FAController faController = ClearingRules.getSession().getFaController();
		if(!faController.isGroup(selectedAccount.getAcctOrGroup())) {
			order.getAllocation().setAccountSpec(selectedAccount);
			return;
		}
		Group group = faController.getGroups().find(selectedAccount.getAcctOrGroup());

		order.getAllocation().setGroup(selectedAccount.getAcctOrGroup());
		// The "All" group, in any case, uses "AvailableEquity". An unknown group gets a null
		// method.
		String method = "All".equalsIgnoreCase(selectedAccount.getAcctOrGroup())
				? "AvailableEquity"
				: group == null ? null : group.getDefaultMethod();
		order.getAllocation().setMethod(method);
	}

	// ── Order eligibility checks ─────────────────────────────────────────

	/**
	 * Determine whether the order should be excluded from the
	 * clearing workflow based on contract and exchange rules.
	 */
	public static boolean isExcludedOrder(Contract2 contract) {
		// Copy mode and restricted clearing are never excluded.
		if(ClearingRules.getSession().isCopyMode() || ClearingRules.getSession().isClearingRestricted()) {
			return false;
		}
		if(!contract.isSupported()) {
			return true;
		}
		// Non-derivatives return false; derivatives with a granted contract permission return
		// true.
		if(!contract.getSecType().isDerivative()) {
			return false;
		}
		if(contract.getPermission().isGranted()) {
			return true;
		}
		if(ComboUtils.isCombo(contract.getSecType())) {
			// Combos are checked against IBCX and then SMART USD permissions, and only when
			// domestic.
			if(!contract.isDomestic()) {
				return false;
			}
			if(ClearingRules.getSession().getPermissions().get("IBCX", OrderType.STANDARD, "USD").isGranted()) {
				return true;
			}
			return ClearingRules.getSession().getPermissions().get("SMART", OrderType.STANDARD, "USD").isGranted();
		}
		return ClearingRules.getSession().getPermissions().get("*", OrderType.STANDARD, "*").isGranted();
	}

	/**
	 * Determine clearing eligibility for the order's combination.
	 */
	public static boolean isClearingEnabled(Order order) {
		return order.getComboInfo().isActive();
	}

	/**
	 * Determine allocation eligibility for the order's combination.
	 */
	public static boolean isAllocationEnabled(Order order) {
		// Grouped orders need grouped clearing allowed in the trading options.
		if(order.isGrouped() && !ClearingRules.getSession().getTradingOptions().allowsGroupedClearing()) {
			return false;
		}
		return order.getComboInfo().isActive();
	}

	// ── Account selection ────────────────────────────────────────────────

	/**
	 * Apply the given account entry to the selection.
	 *
	 * @param selection  the selection to update
	 * @param entry     the account entry to apply
	 */
	public static void submitClearingOrder(AccountSelection selection, AccountEntry entry) {
		String clearing = null;
		// Only clearing entries supply a clearing; other entries pass null.
		if(entry instanceof ClearingAccountEntry) {
			clearing = ((ClearingAccountEntry)entry).getClearing();
		}
		selection.apply(entry.getLabel(), entry.getKey(), new AccountSpec(entry.getAccount(), clearing),
				entry.getKind(), entry.getOwner(), false);
	}

	// ── Away/IB clearing term determination ──────────────────────────────

	/**
	 * Set "IB" or "Away" clearing on the order depending on its
	 * executing broker, keeping the current clearing account.
	 */
	public static final void setAwayOrIbClearing(Order order) {
		// The clearing account is kept; only the IB or Away part changes.
		String existingClearing = order.getClearing().getAccount();
		String term = "IB";
		if(!MetricsPanel.isInternal(order.getExecutingBroker())) {
			term = "Away";
		}
		order.setClearing(Clearing.of(existingClearing, term));
	}

	/**
	 * Drop the clearing account when it reads "IB".
	 */
	public static final void clearIbClearing(Order order) {
		if(StringUtils.areEqual(order.getClearing().getAccount(), "IB")) {
			// The result is always IB clearing with no account, even if it was Away before.
			order.setClearing(Clearing.of(null, "IB"));
		}
	}

	/**
	 * Reset the clearing of the order to "IB" or "Away".
	 */
	public static final void resetClearing(Order order) {
		// The order matters. An "IB" account with a non-internal broker first becomes ("IB",
		// "Away"), then (null, "IB").
		ClearingRules.setAwayOrIbClearing(order);
		ClearingRules.clearIbClearing(order);
	}

	static AppContext currentSession() {
		return ClearingRules.getSession();
	}
}
