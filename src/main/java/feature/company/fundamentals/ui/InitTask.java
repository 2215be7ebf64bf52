package feature.company.fundamentals.ui;

/**
 * Deferred call that initializes the calendar view.
 */
class InitTask implements Runnable {
	final FundamentalCompanyCalendarView controller;

	InitTask(final FundamentalCompanyCalendarView view) {
		this.controller = view;
	}

	@Override
	public void run() {
		FundamentalCompanyCalendarView.initialize(this.controller);
	}
}
