package feature.date;

import feature.selector.FeatureRule;

public class DateField {
    public DateField(Object arg0, FeatureRule visibility, String dateFormat, String timeFormat) {
    }
}
