package scanner.filter;

import javax.swing.JComboBox;

/**
 * The combo of a filter's values.
 */
public class FilterComboBox extends JComboBox
{
}
