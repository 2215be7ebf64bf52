package index;

import jsecdef.SecurityDefinition;

/** An index the charts can compare against, known by its code (the conid). */
public interface IndexDefinition
{
    SecurityDefinition getContractInfo();

    SecurityDefinition getContract();

    String getCode();

    String getDisplayName();

    String getDescription();
}
