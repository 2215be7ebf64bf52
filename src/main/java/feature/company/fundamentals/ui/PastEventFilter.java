/*
 * Events callback that trims a loaded event list to events for the contracts found by the
 * controller's scanner client. onLoaded passes the list to an ApplyResultsTask through
 * StringUtils.execute, and that task filters the list and fills the controller's events table;
 * onError empties the table. The filter works through the contracts in scan order and the events
 * in list order. It keeps a matching event only when its date is unknown or later than now, and
 * moves to the next contract after two kept events.
 */
package feature.company.fundamentals.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.company.EventsCallback;
import feature.company.events.data.EventRecord;

import jclient.ContractRow;

import jutils.StringUtils;

class PastEventFilter implements EventsCallback {
	private final int limit;
	final CompanyFundamentalsPanel controller;

	PastEventFilter(final CompanyFundamentalsPanel view) {
		this.controller = view;
		this.limit = 2;
	}

	@Override
	public void onLoaded(final List events) {
		StringUtils.execute(new ApplyResultsTask(this, events));
	}

	@Override
	public void onError() {
		// A load failure leaves the events table with an empty list.
		CompanyFundamentalsPanel.getEventsTable(this.controller).setEvents(new ArrayList());
	}

	private List filterPastEvents(final List events) {
		final boolean bypass = FundamentalsSectionPanel.bypass;
		// now is read once, so every event is compared with the same instant.
		final long now = System.currentTimeMillis();
		final List result = new ArrayList();
		ScannerClient client = CompanyFundamentalsPanel.getScannerClient(this.controller);
		if (!bypass) {
			// With no scanner client, or no contract list yet, the result is empty and the table
			// shows nothing.
			if (client == null) {
				return result;
			}
			client = CompanyFundamentalsPanel.getScannerClient(this.controller);
		}
		List contracts = client.getContracts();
		if (!bypass) {
			if (contracts == null) {
				return result;
			}
			contracts = CompanyFundamentalsPanel.getScannerClient(this.controller).getContracts();
		}
		final Iterator<ContractRow> iterator = contracts.iterator();
		// keeps at most two upcoming events for each scanned contract
		outer: while (true) {
			int state = iterator.hasNext() ? 1 : 0;
			while (state != 0) {
				final ContractRow contract = iterator.next();
				// count is per contract, so each contract adds at most two events, and a contract
				// listed twice adds its events twice.
				int count = 0;
				final Iterator<EventRecord> eventIterator = events.iterator();
				while (true) {
					if (eventIterator.hasNext()) {
						final EventRecord event = eventIterator.next();
						// An event whose conid differs from the contract's leaves count unchanged,
						// and the next event is tried.
						state = contract.getConid();
						if (bypass) {
							break;
						}
						int threshold = event.getModel().getConid();
						if (!bypass) {
							if (state == threshold) {
								final boolean undated = event.getCalendar().isDateUnknown();
								if (!bypass) {
									if (!undated) {
										final long time = event.getCalendar().getTimeInMillis();
										// state becomes -1, 0 or 1 for past, now or later, so an
										// event exactly at now is dropped like a past one.
										state = time < now ? -1 : time == now ? 0 : 1;
										if (!bypass) {
											if (state > 0) {
												result.add(event);
												count++;
											}
											state = count;
										}
									} else {
										// Events with an unknown date are always kept for a
										// matching contract.
										result.add(event);
										count++;
										state = count;
									}
								} else {
									count++;
									state = count;
								}
							} else {
								state = count;
							}
							// Once count reaches 2 the search jumps to the next contract. For
							// example, events dated yesterday, unknown, tomorrow and next week
							// keep the unknown and tomorrow ones, and next week is never looked
							// at.
							threshold = 2;
						}
						if ((state < threshold || bypass) && !bypass) {
							continue;
						}
					}
					if (bypass) {
						return result;
					}
					continue outer;
				}
			}
			break;
		}
		return result;
	}

	/**
	 * Static entry point that lets ApplyResultsTask reach the private filter.
	 */
	static List applyFilter(final PastEventFilter filter, final List events) {
		return filter.filterPastEvents(events);
	}
}
