/*
 * Date-picker hook for a calendar field: choosing a date closes the popup, then hands the
 * callback's current filter back to it through setFilter, so the callback goes through its
 * filter-change handling.
 */
package scanner.filter;

import feature.date.DateSelector;

import scanner.AdvancedFilter;

class CalendarFilterAction extends DateSelector
{
	CalendarFilterAction(CalendarDateField field, FilterCallback callback)
	{
		dateField = field;
		filterHandler = callback;
	}
	
	
	@Override
	protected void onDateChosen()
	{
		closePopup();
		
		AdvancedFilter filter = filterHandler.getFilter();
		
		filterHandler.setFilter(filter);
	}
	
	
	final FilterCallback filterHandler;
	final CalendarDateField dateField;
}
