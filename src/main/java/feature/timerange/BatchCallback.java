/*
 * Receives a batch of security definitions for a SmartRequestKey and asks the schedule loader to
 * load a schedule for each definition, with every result going to that key's shared handler.
 */
package feature.timerange;

import jsecdef.SecurityDefinition;
import jsecdef.SecurityDefinitionList;
import jsecdef.batch.BatchListener;

class BatchCallback implements BatchListener {
	final SmartRequestKey owner;
	
	BatchCallback(SmartRequestKey owner) {
		this.owner = owner;
	}

	public void onBatch(SecurityDefinitionList msg) {
		for (SecurityDefinition e : (Iterable<SecurityDefinition>) msg) { 
			// Records the batch size before the first load starts, replacing the -1 set by
			// PairsReadyTask so notifyIfComplete can report; an empty batch leaves it at -1.
			SmartRequestKey.setExpectedCount(owner, msg.size());
			SmartRequestKey.getClient(owner).getScheduleLoader().loadForDefinition(e, SmartRequestKey.getHandler(owner));
			if (TradingSchedule.stateFlag != 0)
				break;
		}
	}
}
