/*
 * Immutable holder of three classification strings set once in the constructor. toString joins
 * them with slashes, and a null part prints as "null": sector Tech, group null and category
 * Software give "Tech/null/Software".
 */
package riskfeed.api;

/**
 * The industry classification of a contract: sector, industry group and category.
 */
public class IndustryGroup {
    private final String sector;
    private final String group;
    private final String category;

    public IndustryGroup(String sector, String group, String category) {
        this.sector = sector;
        this.group = group;
        this.category = category;
    }

    public String getSector() {
        return sector;
    }

    public String getGroup() {
        return group;
    }

    public String getCategory() {
        return category;
    }

    public String toString() {
        return sector + "/" + group + "/" + category;
    }
}
