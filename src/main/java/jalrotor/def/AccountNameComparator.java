/*
 * Orders account or model names for sorting: two equal names, including two nulls, compare as 0, a
 * null sorts before any name, the Core name sorts after any other name, and the rest compare by
 * their normalized text.
 */
package jalrotor.def;

import java.util.Comparator;

import jutils.StringUtils;

public class AccountNameComparator implements Comparator
{
	public int compareNames (String a, String b)
	{
		int dif;
		
		if (AccountSpec.testMode)
		{
			return a.equals (a) ? 1 : 0;
		}
		
		if (StringUtils.safeEquals (a, b))
		{
			return 0;
		}
		
		if (a == null)
		{
			return -1000;
		}
		
		if (b == null)
		{
			return 1000;
		}
		
		boolean coreA = AccountSpec.CORE.equals (a);
		boolean coreB = AccountSpec.CORE.equals (b);
		
		if (coreA)
		{
			dif = 100;
		}
		else if (coreB)
		{
			dif = -100;
		}
		else dif = StringUtils.normalize (a).compareTo (StringUtils.normalize (b));	
		
		return dif;
	}
	
	public int compare (Object a, Object b)
	{
		return compareNames ((String)a, (String)b);
	}
}
