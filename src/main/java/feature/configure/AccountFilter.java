/*
 * Wraps an account name as a list item that sorts and displays by the name the application
 * context's account directory gives it, while equality and hashing use only the raw name. Because
 * equals also accepts a plain String, a filter can be matched directly against an account name.
 * Static helpers turn lists of names, aliases, alias keys, account collections and list models
 * into filter arrays and back. of hands out one cached instance per name, whereas the array
 * builders always create fresh instances.
 */
package feature.configure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;

import jalrotor.position.AccountItem;

import jclient.AppContext;

import jfa.alias.AccountAlias;
import jfa.groups.ListOfAccts;

import jfix.MetricsPanel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class AccountFilter implements Comparable,AccountItem{

	/**
	 * Shared "All" entry; toString shows the localized all-accounts text for it instead of a
	 * directory lookup.
	 */
	public static final AccountFilter ALL = new AccountFilter("All");

	/**
	 * Name-to-instance map filled lazily by of; nothing in this class removes entries.
	 */
	private final static Map cache = new HashMap();

	private final String name;

	/**
	 * Chooses which directory lookup displayName uses: localizedName when true, displayName when
	 * false.
	 */
	private boolean localized;

	public String getName(){
		return name;
	}

	public String getDisplayName(){
		return this.displayName();
	}

	public String getTranslatedName(){
		return context().getAccountDirectory().localizedName(name);
	}

	private static AppContext context(){
		return AppContext.getInstance();
	}

	public AccountFilter(String name){
		this(name,false);
	}

	public AccountFilter(String name,boolean localized){
		this.name = name;
		this.localized = localized;
	}

	/**
	 * Returns the cached filter for name, creating and storing one built with localized false on
	 * the first request.
	 */
	public static AccountFilter of(String name){
		AccountFilter entry;
		entry = (AccountFilter) cache.get(name);
		if (entry == null){
			entry = new AccountFilter(name);
			synchronized (cache){
				cache.put(name,entry);
			}
		}
		return entry;
	}

	/**
	 * Shared by getDisplayName, toString and compareTo, so sorting follows exactly what the user
	 * sees.
	 */
	private String displayName(){
		return localized ? context().getAccountDirectory().localizedName(name):context().getAccountDirectory().displayName(name);
	}

	@Override
	public String toString(){
		// ALL.equals(name) takes the String branch of equals, so any filter whose name is "All"
		// shows the localized text. Otherwise an empty name displays as an empty string.
		if (ALL.equals(name)) return TagConstants.ALL_ACCOUNTS.getLocalizedText();
		return StringUtils.isNotEmpty(name) ? displayName():"";
	}

	@Override
	public boolean equals(Object o){
		if (o == this) return true;
		// A null name equals nothing except the same instance; a String argument is compared
		// through StringUtils.isEqual.
		if (o != null && name != null){
			if(o instanceof AccountFilter) return name.equals(((AccountFilter) o).getName());
			if (o instanceof String) return StringUtils.isEqual(name,o);
		}
		return false;
	}

	@Override
	public int hashCode(){
		// A null name hashes like the empty string; otherwise the hash matches the name's own,
		// consistent with equals.
		return name != null ? name.hashCode():"".hashCode();
	}

	public int compareTo(Object o){
		// Case-insensitive order by display name. A non-filter argument is compared by its
		// toString, so a filter shown as "abc" sorts before the String "ABD".
		return o instanceof AccountFilter ? this.displayName().compareToIgnoreCase(((AccountFilter) o).displayName()):this.displayName().compareToIgnoreCase(o.toString());
	}

	public static AccountFilter[] fromNames(List originNames){
		return fromNamesWithFlag(originNames,false);
	}

	/**
	 * Every element must be a String or the cast throws. The result holds new uncached instances
	 * carrying the given flag, sorted by display name through compareTo.
	 */
	public static AccountFilter[] fromNamesWithFlag(List originNames,boolean localized){
		AccountFilter[] filters = new AccountFilter[originNames.size()];
		int i = 0;
		for(Iterator it = originNames.iterator();it.hasNext();){
			String originName = (String) it.next();
			filters[i++] = new AccountFilter(originName,localized);
		}

		Arrays.sort(filters);
		return filters;
	}

	/**
	 * Keeps the alias list's order, with no sorting, taking each alias's account as the name.
	 */
	public static AccountFilter[] fromAliases(List aliases){
		AccountFilter[] filters = new AccountFilter[aliases.size()];
		int i = 0;
		for(Iterator it = aliases.iterator();it.hasNext();){
			AccountAlias alias = (AccountAlias) it.next();
			filters[i++] = new AccountFilter(alias.getAccount());
		}

		return filters;
	}

	public static AccountFilter[] fromKeys(List keys){
		AccountFilter[] filters = new AccountFilter[keys.size()];
		int i = 0;
		for(Iterator it = keys.iterator();it.hasNext();){
			String key = (String) it.next();
			// Each key is mapped to its account through the directory's alias map before wrapping.
			filters[i++] = new AccountFilter(context().getAccountDirectory().getAliasMap().accountFor(key));
		}

		return filters;
	}

	public static AccountFilter[] fromAccounts(ListOfAccts accounts){
		AccountFilter[] filters = new AccountFilter[accounts.size()];
		int i = 0;
		for(Iterator it = accounts.iterator();it.hasNext();){
			String account = (String) it.next();
			filters[i++] = new AccountFilter(account);
		}

		return filters;
	}

	/**
	 * Inverse of fromAccounts: copies the raw names, not display names, in array order.
	 */
	public static ListOfAccts toAccounts(AccountFilter[] filters){
		ListOfAccts accounts = new ListOfAccts();
		for(int i = 0;i < filters.length;i++)
			accounts.add(filters[i].getName());

		return accounts;
	}

	/**
	 * Every model element must already be an AccountFilter, or the cast throws ClassCastException.
	 */
	public static AccountFilter[] fromModel(DefaultListModel model){
		AccountFilter[] filters = new AccountFilter[model.size()];
		for(int i = 0;i < model.size();i++)
			filters[i] = (AccountFilter) model.get(i);

		return filters;
	}

	/**
	 * A String is resolved through findAccount and yields the cached instance; an unknown account
	 * or any type other than String or AccountFilter gives null.
	 */
	public static AccountFilter valueOf(Object value){
		if (value instanceof String){
			String account = context().getAccountDirectory().findAccount((String) value);
			if (account == null) return null;
			return of(account);
		}
		if (value instanceof AccountFilter) return (AccountFilter) value;
		else return null;
	}

	public static AccountFilter resolve(String name){
		MetricsPanel metrics;
		// The name is used unchanged when there is no metrics panel or translate returns null;
		// otherwise the translated name is cached and returned.
		if ((metrics = context().getMetricsPanel()) == null) return of(name);
		if (metrics.translate(name) == null) return of(name);
		else return of(metrics.translate(name));
	}

	/**
	 * Returns the raw name for a filter and StringUtils.asString of anything else.
	 */
	public static String nameOf(Object entry){
		if (entry instanceof AccountFilter) return ((AccountFilter) entry).getName();
		return StringUtils.asString(entry);
	}
}
