package scanner.filter;

/**
 * A filter control of this package (the combo boxes of combo fields and virtual filters): the
 * control of scanner.filter.ui under the name the package's views use, a combo of the filter's
 * values.
 */
public interface FilterControl extends scanner.filter.ui.FilterControl, FilterComboBox
{
}
