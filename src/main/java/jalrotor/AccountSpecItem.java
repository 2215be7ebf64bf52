/*
 * Wraps an AccountSpec so that toString shows the spec's display name, and equality compares the
 * wrapped specs through StringUtils.areEqual.
 */
package jalrotor;

import jalrotor.def.AccountSpec;

import jutils.StringUtils;

class AccountSpecItem
{
   private final AccountSpec spec;

   public AccountSpec getSpec()
   {
      return spec;
   }

   public AccountSpecItem(AccountSpec accountSpec)
   {
      spec = accountSpec;
   }

   public String toString()
   {
      return spec.getDisplayName();
   }

   public boolean equals(Object obj)
   {
      // Any object that is not an AccountSpecItem, including null, is unequal.
      if (!(obj instanceof AccountSpecItem))
      {
         return false;
      }
      else
      {
         AccountSpecItem other = (AccountSpecItem)obj;
         return StringUtils.areEqual(spec, other.spec);
      }
   }
}
