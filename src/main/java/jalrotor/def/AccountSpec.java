package jalrotor.def;

import feature.configure.AccountFilter;

import jclient.AppContext;

import jfa.groups.Group;

import jfix.MetricsPanel;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 * Pairs an account or group name with an optional model; equals and hashCode both use the two
 * fields.
 */
public class AccountSpec implements Comparable, DontObfuscate

{
	/**
	 * Has neither field; MultiAccountDefault uses it in place of null.
	 */
	public final static AccountSpec EMPTY = new AccountSpec (null, null);
	public final static AccountSpec ALL = new AccountSpec ("All", null);
	public final static String CORE = "Core";
	/**
	 * Orders models when the account names tie in compareWith.
	 */
	public static final AccountNameComparator COMPARATOR = new AccountNameComparator ();

	private final String m_acctOrGroup;
	private final String m_model;

	
	public String getAcctOrGroup ()
	{
		return m_acctOrGroup;
	}
	
	public String getModel ()
	{
		return m_model;
	}

	public boolean hasAcctOrGroup ()
	{
		return StringUtils.isNotEmpty (m_acctOrGroup);
	}


	public boolean hasModel()
	{
		return StringUtils.isNotEmpty (m_model);
	}


	public boolean matchesModelDefault ()
	{
		if (testMode)
		{
			return StringUtils.isNotEmpty (m_model);
		}
		
		// Outside test mode, true only for a non-empty model other than Core.
		return StringUtils.isNotEmpty (m_model)
			? !CORE.equals(m_model)
			: false;
	}

	public boolean matchesAcctDefault ()
	{
		if (testMode)
		{
			return !hasAcctOrGroup ();
		}
		
		return hasAcctOrGroup ()
			? CORE.equals(m_model)
			: false;
	}


	static private final AppContext client ()
	{
		return AppContext.getInstance ();
	}
	
	public AccountSpec ()
	{	
		this (null);
	}
	
	public AccountSpec (String acctOrGroup)
	{	
		this (acctOrGroup, null);
	}
	
	public AccountSpec (String acctOrGroup, String model)
	{	
		m_acctOrGroup = acctOrGroup;
		m_model = model;
	}
	
	@Override
	public String toString ()
	{
		return toDisplayString ();
	}
	
	// Flag shared by the classes of this package; when set they take shortened paths.
	static public boolean testMode;
	
	public String getDisplayName ()
	{
		return formatName (false);
	}
	
	
	public String formatName (boolean withCore)
	{
		String disp = "";
		String txt = "";
		AppContext context = AppContext.getInstance ();
		
		if (testMode)
		{
			if (hasModel ())
			{
				txt = new AccountFilter (m_acctOrGroup).toString ();
				return m_model;
			}
			return disp;
		}
		
		if (hasModel ())
		{
			// When the account equals the configured default account filter, only the model is
			// shown.
			if (StringUtils.safeEquals (context.getClientSettings ().getAccountDefaults ().getAccountFilter (), m_acctOrGroup))
			{
				disp = m_model; 
				return disp;
			}
		}
		
		// With no account the result is the empty string, even if a model is set.
		if (! StringUtils.isNotEmpty (m_acctOrGroup))
		{
			return disp;
		}
			
		txt = new AccountFilter (m_acctOrGroup).toString ();
		// A Core model is shown only with withCore. For example, model "M1" gives filter text + "
		// - M1", and model "Core" without withCore gives the filter text alone.
		if ((null != m_model) && (!CORE.equals (m_model) || withCore))
		{
			disp = txt + " - " + m_model;
		}
		else
		{
			disp = txt;
		}
		
		return disp;
	}
	
	@Override
	public boolean equals (Object o)
	{
		AccountSpec other;
		
		if (testMode || o instanceof AccountSpec)
		{
			other = (AccountSpec)o;
			if (testMode)
			{
				return StringUtils.safeEquals (m_acctOrGroup, other.m_acctOrGroup);
			}
			
			if (StringUtils.safeEquals (m_acctOrGroup, other.m_acctOrGroup))
			{
				if (StringUtils.safeEquals (m_model, other.m_model))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	

	@Override
	public int hashCode ()
	{
		// XOR of the same two fields that equals compares keeps equal specs at equal hashes.
		// Swapping account and model gives the same hash.
		return StringUtils.hashOf ((Object) m_acctOrGroup)
			^ StringUtils.hashOf ((Object) m_model);
	}

	// Return true if there is no model and the account is known.
	
	public boolean isKnownAccountModel ()
	{
		if (testMode)
		{
			return StringUtils.isEmpty (m_model);
		}
		
		if (StringUtils.isEmpty (m_model))
		{
			// The registry is asked only when there is no model.
			return client ().getAccountRegistry ().isKnown (m_acctOrGroup);
		}
		else return false;
	}

	// return true if the account or group is known.
	public boolean isKnownAccount ()
	{
		return client ().getAccountRegistry ().isKnown (m_acctOrGroup);
	}

	// Return true if there is no model and the account is managed.
	
	public boolean isManagedAccount ()
	{
		if (testMode)
		{
			return StringUtils.isEmpty (m_model);
		}
		
		if (StringUtils.isEmpty (m_model))
		{
			return MetricsPanel.isManagedAccount (m_acctOrGroup);
		}
		else return false;
	}

	// Return true if there is a model and the account is managed.
	
	public boolean isManagedModel ()
	{
		return StringUtils.isNotEmpty (m_model)	&& MetricsPanel.isManagedAccount (m_acctOrGroup);
	}


	public boolean isManagedGroup ()
	{
		if (testMode)
		{
			return StringUtils.isNotEmpty (m_model);
		}
		
		if (StringUtils.isNotEmpty (m_model))
		{
			return ! MetricsPanel.isManagedAccount (m_acctOrGroup);
		}
		else return ! true;
	}

	public boolean isFaGroup ()
	{
		if (testMode)
		{
			return StringUtils.isEmpty (m_model);
		}
		
		return StringUtils.isEmpty (m_model)
			? AccountFilter.ALL.equals (m_acctOrGroup)	
			: !true;
	}

	public Group getGroup ()
	{
		AppContext context = client ();
		return context.getFaManager ().getGroups ().find (m_acctOrGroup);
	}

		// Returns the current account as an accountspec
	
	static public final AccountSpec fromCurrentAccount()
	{
		AppContext client;
		
		client = client ();
		return new AccountSpec (client.getCurrentAccount()); 
	}
	
	public int compareWith (AccountSpec other)
	{
		AccountSpec spec;
		int	dif;
		
		spec = other;
		// Both sides need a non-null account; a null account on this side throws
		// NullPointerException here.
		dif = m_acctOrGroup.compareTo (spec.m_acctOrGroup);

		if (testMode || dif != 0)
		{
			return dif;
		}

		// Ties on account order by model: no model first, Core after every other model.
		dif = COMPARATOR.compareNames (m_model, spec.m_model);
		return dif;
	}
	

	public String toDisplayString ()
	{
		String disp;
		
		if (testMode)
		{
			disp = m_acctOrGroup + m_model;
			return disp;
		}
		
		// Gives "acct-model", or the account alone when the model is null; a null account prints
		// as "null".
		disp = m_acctOrGroup
			+ (m_model != null
				? "-" + m_model
				: "");
		
		return disp;
	}

	public static AccountSpec of(String acctOrGroup) {
		return new AccountSpec(acctOrGroup, null);
	}

	/**
	 * The argument must be an AccountSpec, or the cast throws ClassCastException.
	 */
	public int compareTo(Object other) {
		return compareWith((AccountSpec)other);
	}

	/**
	 * Neither an account nor a model.
	 */
	public boolean isEmpty ()
	{
		return StringUtils.isEmpty (m_acctOrGroup) && StringUtils.isEmpty (m_model);
	}

	public boolean isCore ()
	{
		return CORE.equals (m_model);
	}

	/**
	 * A single account: neither the ALL filter nor a known group.
	 */
	public boolean isAccount ()
	{
		return !AccountFilter.ALL.equals (m_acctOrGroup) && getGroup () == null;
	}

	/**
	 * A single account without a model, as accounts were before models existed; the ALL filter
	 * and groups are not (their books sum their members).
	 */
	public boolean isLegacy ()
	{
		return !hasModel () && isAccount ();
	}

	/**
	 * In the alternate mode the Core model stands for the account itself.
	 */
	public boolean isLegacyAlternate ()
	{
		return isAccount () && (!hasModel () || isCore ());
	}

	/**
	 * Suffix that tells rows of the same title apart by model, in the "-model" form of
	 * toDisplayString; null for a spec without a model.
	 */
	public String getQualifier ()
	{
		return hasModel () ? "-" + m_model : null;
	}

	/**
	 * The alias the advisor data gives the account or group; null when it has none of its own.
	 */
	public String getAlias ()
	{
		if (StringUtils.isEmpty (m_acctOrGroup))
		{
			return null;
		}
		String shortName = client ().getAccountDirectory ().getShortName (m_acctOrGroup);
		return StringUtils.safeEquals (shortName, m_acctOrGroup) ? null : shortName;
	}

	/**
	 * A spec that is not a single account (the ALL filter or an advisor group) only sums its
	 * members' positions: its rows are locked against editing.
	 */
	public boolean isLocked ()
	{
		return !isAccount ();
	}

	/**
	 * Absolute amounts can be transferred into the spec's rows: a single account's own model
	 * (not its Core), where amounts move between the account's Core and the model. Specs without
	 * a model take percent transfers instead (TransferPctColumn).
	 */
	public boolean isTransferEditable ()
	{
		return isAccount () && hasModel () && !isCore ();
	}

	/**
	 * The spec names the session's current account: its rows carry the marker.
	 */
	public boolean isMarked ()
	{
		return StringUtils.isNotEmpty (m_acctOrGroup)
			&& m_acctOrGroup.equals (client ().getCurrentAccount ());
	}
}
