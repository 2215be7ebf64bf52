package feature.company.fundamentals.types;

import feature.company.fundamentals.data.DateType;

/** The period kind a statements page shows, held by the page under KEY. */
public class DateTypeFilter {
    public static final String KEY = "dateType";

    private final DateType dateType;

    public DateTypeFilter(DateType dateType) {
        this.dateType = dateType;
    }

    public DateType getDateType() {
        return dateType;
    }
}
