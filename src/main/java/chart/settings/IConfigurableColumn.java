package chart.settings;

import java.util.TimeZone;

/**
 * A table column that a column filter shows or hides by its description.
 */
public interface IConfigurableColumn {

    ColumnDescription getDescription();

    /**
     * Shows the column's times in the zone; columns without times ignore it.
     */
    default void setTimeZone(TimeZone timeZone) {
    }
}
