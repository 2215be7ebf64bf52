package index;

import jsecdef.SecurityDefinition;

/** An index the charts can compare against, known by its code (the conid). */
public interface IndexDefinition
{
    /** No index: an empty row of the comparison grid; it has no contract and an empty code and names. */
    IndexDefinition EMPTY = new IndexDefinition()
    {
        public SecurityDefinition getContractInfo()
        {
            return null;
        }

        public SecurityDefinition getContract()
        {
            return null;
        }

        public String getCode()
        {
            return "";
        }

        public String getDisplayName()
        {
            return "";
        }

        public String getDescription()
        {
            return "";
        }
    };

    SecurityDefinition getContractInfo();

    SecurityDefinition getContract();

    String getCode();

    String getDisplayName();

    String getDescription();
}
