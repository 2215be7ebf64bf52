package feature.clearing;

import feature.clearing.profiles.ClearingProfileEntry;

import java.util.List;
import java.util.Vector;

import jfa.groups.ListOfAccts;

import jutils.StringUtils;

import norrivio.attribs.Clearing;

/**
 * The clearing records of a view, in the order they were added. Records are kept per account
 * code (their symbol), so the account a caller passes does not narrow a match.
 */
public class ClearingLookup {

	protected final Vector entries = new Vector();

	/**
	 * The records a profile path is looked up in: its own, else these.
	 */
	public ClearingLookup forProfile(ClearingProfileEntry ent) {
		return ent == null || ent.getRegistry() == null ? this : ent.getRegistry();
	}

	/**
	 * The first record of the account code that clears the given way; a null or blank clearing
	 * takes any record of the code.
	 */
	public ClearingEntry find(String symbol, Clearing clearing, String account) {
		for (int i = 0; i < size(); i++) {
			ClearingEntry entry = entryAt(i);
			if (StringUtils.equalsIgnoreCase(entry.getSymbol(), symbol) && clearsAs(entry, clearing))
				return entry;
		}
		return null;
	}

	/**
	 * The records of the account code; per-account records count only when the view has an account.
	 */
	public List findAll(String symbol, boolean hasAccount) {
		List out = new Vector();
		for (int i = 0; i < size(); i++) {
			ClearingEntry entry = entryAt(i);
			if (StringUtils.equalsIgnoreCase(entry.getSymbol(), symbol) && (hasAccount || !entry.hasAccountOverride()))
				out.add(entry);
		}
		return out;
	}

	/**
	 * The records of the group's account codes as rows, or every record when all is true.
	 */
	public List findAllForGroup(ListOfAccts group, boolean all) {
		List out = new Vector();
		for (int i = 0; i < size(); i++) {
			ClearingEntry entry = entryAt(i);
			if (all || (group != null && containsIgnoreCase(group, entry.getSymbol())))
				out.add(new ClearingRow(entry));
		}
		return out;
	}

	public boolean containsSymbol(String symbol) {
		for (int i = 0; i < size(); i++) {
			if (StringUtils.equalsIgnoreCase(entryAt(i).getSymbol(), symbol))
				return true;
		}
		return false;
	}

	/**
	 * The first record of the account code cleared through type ("IB" or "PTA") on the route; an
	 * empty route takes any.
	 */
	public ClearingEntry findEntry(String symbol, String route, String type, String account) {
		for (int i = 0; i < size(); i++) {
			ClearingEntry entry = entryAt(i);
			if (StringUtils.equalsIgnoreCase(entry.getSymbol(), symbol) && StringUtils.matches(entry.getRoute(), route)
					&& StringUtils.equalsIgnoreCase(entry.getExchange(), type))
				return entry;
		}
		return null;
	}

	/**
	 * The record a reference names, by its key or its account code; null for no reference.
	 */
	public ClearingEntry findByRef(String ref) {
		if (ref == null)
			return null;
		for (int i = 0; i < size(); i++) {
			ClearingEntry entry = entryAt(i);
			if (StringUtils.equalsIgnoreCase(entry.getKey(), ref) || StringUtils.equalsIgnoreCase(entry.getSymbol(), ref))
				return entry;
		}
		return null;
	}

	public int size() {
		return entries.size();
	}

	public ClearingEntry entryAt(int i) {
		return (ClearingEntry) entries.get(i);
	}

	/** Every record, per-account ones included. */
	public int countAll() {
		return entries.size();
	}

	private static boolean clearsAs(ClearingEntry entry, Clearing clearing) {
		if (clearing == null || clearing.isBlank())
			return true;
		// An away clearing matches the away record of its clearing account.
		if (clearing.requiresAccount())
			return !entry.isRouted() && StringUtils.matches(entry.getAccountId(), clearing.getAccount());
		return StringUtils.equalsIgnoreCase(entry.getExchange(), clearing.getCode());
	}

	private static boolean containsIgnoreCase(List codes, String code) {
		for (int i = 0; i < codes.size(); i++) {
			if (StringUtils.equalsIgnoreCase((String) codes.get(i), code))
				return true;
		}
		return false;
	}
}
