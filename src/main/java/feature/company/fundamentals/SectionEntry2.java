/*
 * The contract ActiveSections and the section table rely on: display name, description, type,
 * numeric code and loaded state, plus reload to recompute derived state. hashCode and equals are
 * declared as part of it.
 */
package feature.company.fundamentals;

import feature.company.fundamentals.types.FundamentalsType;

public interface SectionEntry2
{
   public abstract String getDisplayName();

   public abstract String getDescription();

   public abstract FundamentalsType getType();

   public abstract boolean isLoaded();

   public abstract int getCode();

   public abstract void setDisplayName(String name);

   public abstract void setDescription(String description);

   public abstract void setLoaded(boolean loaded);

   public abstract int hashCode();

   public abstract boolean equals(Object obj);

   public abstract void reload();
}
