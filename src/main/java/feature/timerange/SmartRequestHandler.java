/*
 * Collects the replies for one SmartRequestKey. Each completion or exchange schedule advances the
 * key's reply counter, schedules are merged into one, and the key then checks whether every
 * expected reply has arrived.
 */
package feature.timerange;

import jutils.StringUtils;

public final class SmartRequestHandler implements ResultListener, RequestAwareListener {
	final SmartRequestKey owner;
	
	public SmartRequestHandler(SmartRequestKey owner) {
		this.owner = owner;
	}
	
	public void onComplete() {
		SmartRequestKey.nextIndex(owner);
		SmartRequestKey.flush(owner) ;
	}

	public void onResult(TradingSchedule result) {
		// Replies without an exchange are only logged; they are neither counted nor merged.
		StringUtils.logMessage("Should Call SmartRequestKey.process without exchange");
	}

	public void onExchangeResult(TradingSchedule result, String exchange) {
		SmartRequestKey.nextIndex(owner);
		TradingSchedule current = SmartRequestKey.getSchedule(owner);
		if (TradingSchedule.stateFlag == 0 && current == null) {
			// The first schedule is stored as a clone. Later ones are merged into it with
			// updateFrom, passing true when their exchange equals the key's market.
			SmartRequestKey.setSchedule(owner, (TradingSchedule) result.clone());
		} else {
			current.updateFrom(result, StringUtils.isEqual(exchange, 
					SmartRequestKey.getMarket(owner)));
		}
		SmartRequestKey.flush(owner) ;
	}
	
	/** A schedule the cache delivers with the label of the request it answers. */
	public void onScheduleLoadedFor(TradingSchedule schedule, String target) {
		onExchangeResult(schedule, target);
	}

}
