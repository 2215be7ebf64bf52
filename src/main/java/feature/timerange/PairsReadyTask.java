/*
 * Starts the loads a SmartRequestKey collected in subscribe: one batch definition request for its
 * conid/exchange pairs, and one schedule load per native key, all reporting to the key's shared
 * handler.
 */
package feature.timerange;

import java.util.List;

class PairsReadyTask implements Runnable {
	final SmartRequestKey owner;
	
	PairsReadyTask(SmartRequestKey owner) {
		this.owner = owner;
	}
	
	public void run() {
		if (TradingSchedule.stateFlag == 0 && !SmartRequestKey.getPairs(owner).isEmpty()) {
			// -1 blocks notifyIfComplete until BatchCallback sets the real batch size. With no
			// pairs, the count keeps its initial 0, so only native replies are counted.
			SmartRequestKey.setExpectedCount(owner, -1);
			SmartRequestKey.getClient(owner).getSecDefService().requestBatch(SmartRequestKey.getPairs(owner), 
					SmartRequestKey.getBatchCallback(owner));
		}
		for (ComboRequest e : (List<ComboRequest>) SmartRequestKey.getNativeKeys(owner)) { 
			SmartRequestKey.getClient(owner).getScheduleLoader().loadRequest(e, SmartRequestKey.getHandler(owner));
			if (TradingSchedule.stateFlag != 0)
				break;
		}
	}
}
