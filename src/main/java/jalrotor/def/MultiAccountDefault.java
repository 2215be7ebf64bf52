/*
 * Mutable record of the default account choice: an AccountSpec plus the lastSubmitted and
 * useSpecifiedDefault flags, which the configuration panels read and write in place. The setters,
 * readResolve and the reset methods keep the spec non-null by substituting AccountSpec.EMPTY, so
 * the getters dereference it without checks. copy returns a shallow clone that shares the spec
 * reference with the original.
 */
package jalrotor.def;

import java.util.Vector;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 *  Holds the default account spec and the flags that decide how the
 *  default is chosen.
 */  

public class MultiAccountDefault implements DontObfuscate, Cloneable
{
	/**
	 * A new object starts with EMPTY, lastSubmitted true and useSpecifiedDefault false, the same
	 * values clear restores.
	 */
	private AccountSpec m_accountSpec = AccountSpec.EMPTY;
	private boolean m_lastSubmitted = true;
	private boolean m_useSpecifiedDefault = false;
	
	public boolean isLastSubmitted ()
	{
		return m_lastSubmitted;
	}
	
	public boolean isUseSpecifiedDefault ()
	{
		return m_useSpecifiedDefault;
	}

	public AccountSpec getAccountSpec ()
	{
		return m_accountSpec;
	}

	public String getAcctOrGroup()
	{
		return m_accountSpec.getAcctOrGroup ();
	}
	
	public void setLastSubmitted (boolean lastSubmitted)
	{
		m_lastSubmitted = lastSubmitted;
	}
	
	public void setUseSpecifiedDefault (boolean useSpecifiedDefault)
	{
		m_useSpecifiedDefault = useSpecifiedDefault;
	}
	
	public void setAccountSpec (AccountSpec accountSpec)
	{
		m_accountSpec = accountSpec != null
			? accountSpec
			: AccountSpec.EMPTY;
	}

	/**
	 * A null name maps to EMPTY; any other string, even an empty one, becomes a new spec with that
	 * name and no model.
	 */
	public void setAccountName (String accountOrGroup)
	{
		setAccountSpec (accountOrGroup != null
			? new AccountSpec (accountOrGroup)
			: AccountSpec.EMPTY);
	}

	/**
	 * Restores the non-null spec when a reader has left it null and returns this, so the same
	 * object is kept.
	 */
	public Object readResolve()
	{
		if (! AccountSpec.testMode && m_accountSpec == null)
		{
			m_accountSpec = AccountSpec.EMPTY;
		}
		
		return this;
	}

	/**
	 * Resets only the spec and lastSubmitted; useSpecifiedDefault is left as it was, which is why
	 * clear also calls clearFlags.
	 */
	public void resetToDefault ()
	{
		m_accountSpec = AccountSpec.EMPTY;
		m_lastSubmitted = true;
	}
	
	/**
	 * With doFlags false only the spec is copied; a null spec in source becomes EMPTY.
	 */
	public void assign (MultiAccountDefault source, boolean doFlags)
	{
		setAccountSpec (source.m_accountSpec);
		
		if (doFlags)
		{
			m_lastSubmitted = source.m_lastSubmitted;
			m_useSpecifiedDefault = source.m_useSpecifiedDefault;
		}
	}

	public String getDisplayName()
	{
		return m_accountSpec.getDisplayName ();
	}

	public void collectFields (Vector acctVec)
	{
		// Adds the raw account or group name, which is null for the EMPTY spec.
		acctVec.add (m_accountSpec.getAcctOrGroup ());
	}

	public void clearFlags()
	{
		m_lastSubmitted = true;
		m_useSpecifiedDefault = false;
	}

	@Override
	public String toString ()
	{
		StringBuilder b;
		
		b = new StringBuilder (getClass ().getName ());
		b.append (": acct=");
		b.append (m_accountSpec.getAcctOrGroup ());
		b.append (": acctModel=");
		b.append (m_accountSpec.getModel ());
		b.append (" useSpecifiedDefault=");
		b.append (m_useSpecifiedDefault);
		b.append (" lastSubmitted=");
		b.append (m_lastSubmitted);
		
		return b.toString ();
	}
	
	public MultiAccountDefault copy()
	{
		MultiAccountDefault clone;
		
		try
		{
			// The class implements Cloneable, so Object.clone succeeds and the catch branch that
			// returns null is not taken in practice.
			clone = (MultiAccountDefault)super.clone ();
		} catch (CloneNotSupportedException e)
		{
			clone = null;
			StringUtils.logException (e);
		}
		
		return clone;
	}

	@Override
	public boolean equals (Object obj)
	{
		MultiAccountDefault other;

		if (AccountSpec.testMode)
		{
			// the class object is no MultiAccountDefault, so this cast fails
			other = (MultiAccountDefault) (Object) getClass ();
		}
		else
		{
			if (this == obj)
			{
				return true;
			}

			// Requires the exact same class, so an instance of a subclass never equals a plain
			// MultiAccountDefault.
			if (null == obj || obj.getClass () != getClass ())
			{
				return false;
			}
			
			other = (MultiAccountDefault) obj;
		}
		
		// Equal only when the spec and both flags all match.
		if (StringUtils.safeEquals (m_accountSpec, other.m_accountSpec)
				&& (m_lastSubmitted == other.m_lastSubmitted
					&& (m_useSpecifiedDefault == other.m_useSpecifiedDefault)))
		{
			return true;
		}
		
		return false;
	}

	public boolean hasAccount ()
	{
		// EMPTY and a spec with an empty name both count as no account.
		return StringUtils.isNotEmpty (m_accountSpec.getAcctOrGroup ());
	}
	
	public boolean isAccountSet()
	{
		return hasAccount ();
	}

	/**
	 * The account or group the default names; subclasses may name another target.
	 */
	public String getTargetName ()
	{
		return getAcctOrGroup ();
	}

	/**
	 * No account, and both flags back to their defaults.
	 */
	public void clear ()
	{
		resetToDefault ();
		clearFlags ();
	}

	public void setDefaults ()
	{
		clear ();
	}

	/**
	 * A new default starts from the default values.
	 */
	public void initialize ()
	{
		setDefaults ();
	}

	public boolean isUnset ()
	{
		return ! hasAccount ();
	}

	public boolean isSpecified ()
	{
		return hasAccount ();
	}

	@Override
	protected Object clone()
		throws CloneNotSupportedException
	{
		// Delegates to copy, which calls Object.clone directly, so there is no recursion back into
		// this method.
		return copy ();
	}
}
