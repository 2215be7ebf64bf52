/*
 * Applies one portfolio change event to a ProviderData and keeps the tracker's pending-contract
 * batch. A qualifying reset resets the tracker and stops. Any other event first replaces the
 * contracts from a snapshot or refreshes them. While Position.ENABLED is false, a position event
 * also updates tracked positions, pending ids and contract data. Finally, queued ids are sent
 * through requestData when the batch rule is met. All state lives in the tracker and is reached
 * through ProviderData's static accessors.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import broker.riskfeed.RiskContext;

import java.util.HashSet;

import javax.swing.event.ChangeEvent;

import jclient.Contract2;

import portfolio.PortfolioChangeEvent;
import portfolio.PortfolioChangeEvent.EventType;
import portfolio.PortfolioStartEvent;

import obtator.jutils.AppLog;

class PortfolioChangeHandler implements Runnable {
	final ChangeEvent event;
	final ProviderData tracker;

	PortfolioChangeHandler( ProviderData pd, ChangeEvent ce) { 
		tracker = pd;
		event = ce;
	}

	public void run() {
		final boolean enabled = Position.ENABLED;
		try {
			// True as soon as any one of positions, cash or risk reports ready.
			boolean isComplete = ProviderData.getState(tracker).isPositionsReady() || ProviderData.getState(tracker).isCashReady() || ProviderData.getState(tracker).isRiskReady();

			PortfolioChangeEvent ev = (PortfolioChangeEvent)event;
			// A reset that fails these tests is not dropped: it falls through to the refresh
			// below.
			if( ev.getType() == PortfolioChangeEvent.EventType.s_RESET && (ProviderData.getPortfolio(tracker).isReal() || tracker.isLive() || isComplete) && RiskContext.getInstance().isStarted()) {
				tracker.reset();
				return;
			}
			
			if( ev.getType() == PortfolioChangeEvent.EventType.s_PORTFOLIO_UPDATE) {
				// The cast assumes update events are PortfolioStartEvents; a ClassCastException is
				// caught and logged at the end.
				ProviderData.setContracts( tracker, 
					((PortfolioStartEvent)ev).getSnapshot());
			}
			else {
				ProviderData.refresh( tracker);
			}
			
			//single position modified
			if ( !enabled && ev.hasPosition() ) {
				Position position = ev.getPosition();
				ContractID con = new ContractID( position.getConid() );
				
				// only positions that are not flat
				if( !enabled && !position.isZero() ) {
					if( ev.getType() == PortfolioChangeEvent.EventType.s_ADD || ev.getType() == PortfolioChangeEvent.EventType.s_REMOVE) {
						if( ev.getType() == PortfolioChangeEvent.EventType.s_ADD) {
							ProviderData.getPositionsOf( tracker).track( position);
							ProviderData.getPendingIds( tracker).add( con);
						}
						else {
							// removed position: no longer pending
							ProviderData.getPendingIds( tracker).remove(con);
							// A removed id is taken off the queue, then its known contract is
							// applied before the quantity is recorded.
							Contract2 contract = ProviderData.getContractMap( tracker).get( con);
							if( contract != null) ProviderData.applyContract( tracker, contract);
							ProviderData.getPositionsOf( tracker).trackQuantity( con, ev.getPosition().getQuantity());
						}
					}
					if( ev.getType() == PortfolioChangeEvent.EventType.s_MODIFY) {
						ProviderData.getPositionsOf( tracker).trackPosition( con, ev.getPosition());
						Contract2 contract = ProviderData.getContractMap( tracker).get( con);
						if( contract != null) {
							ProviderData.updateContract( tracker, contract, position.getQuantity(), ev.getCost());
						}
					}
				}
			}
			// request the pending ids once 200 are pending, or as soon as any are pending while the count is not positive
			int count = ProviderData.getCount( tracker);
			// Example: count 3 with 199 pending sends nothing, and the 200th pending id triggers
			// the batch; count 0 with 1 pending sends at once.
			if ((count <= 0 && ProviderData.getPendingIds( tracker).size() > 0) || ProviderData.getPendingIds( tracker).size() == 200) {
				// Copied before the clear, so the request still holds the ids.
				final HashSet toRequest = new HashSet( ProviderData.getPendingIds( tracker));
				if( ProviderData.getCount( tracker) < 0 ) ProviderData.setCount( tracker, 0);
				ProviderData.getPendingIds( tracker).clear();
				tracker.requestData( toRequest);
			}
		}
		catch (Exception e) {
			AppLog.logException( e );
		}
	}
}
