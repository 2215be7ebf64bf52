/*
 * Drives blinking of three toolbar buttons (trades, flash and order runner), each through its own
 * ToolbarButtonTriggerable registered with the app's trigger manager. The trades trigger exists
 * from construction, and the flash and order-runner triggers are built on first use. The
 * order-runner trigger is dropped when it stops. Execution reports arrive through a
 * ToolbarBlinkListener on the contract store. The static blinkTick is read by the button triggers
 * and by their paint tasks.
 */
package talrenex.trigger;

import jclient.AppContext;
import jclient.ClientApp;

import belvalio.TradeBlinkType;

import jtoolbar.JtsToolbar;

import jutils.Colors;

import obtator.jutils.AppFlags;

import obtator.jutils.thread.DelayedRunner;

/**
 * Blinks toolbar buttons by highlighting their background.
 */
public class ToolbarBlinkingMgr {

	private final AppContext app;
	private final ToolbarButtonTriggerable mainTrigger;
	/**
	 * Keeps the UI listener from being added more than once.
	 */
	private boolean listenerRegistered = false;
	private final ToolbarUiListener uiListener;
	private ToolbarButtonTriggerable flashTrigger;
	private ToolbarButtonTriggerable orderTrigger;
	public static int blinkTick;
	
	public ToolbarBlinkingMgr(AppContext app) {
		this.app = app;
		this.mainTrigger = new ToolbarButtonTriggerable(this, JtsToolbar.TRADES_ITEM, Colors.PINK_SALMON);
		this.uiListener = new ToolbarUiListener(this);
		// Without a contract store no listener is added, so execution reports never drive
		// updateBlinking.
		if (ClientApp.getInstance().getContractStore() != null) {
			ClientApp.getInstance().getContractStore().addListener(new ToolbarBlinkListener(this));
		}
	}

	/**
	 * Called on each exec report refresh, with blink false for a new execution. A new execution
	 * starts the main trades blink when trade blinking is enabled in settings or a status alert is
	 * active.
	 */
	protected void updateBlinking(boolean blink) {
		int tick = blinkTick;
		boolean blinkEnabled = this.app.getSettings().getExecutionWindowSettings().getBlinkType().isEnabled();
		// With a zero tick, blinking that is disabled in settings still counts as enabled while
		// the status monitor reports an active alert.
		if (tick == 0 && !blinkEnabled) {
			blinkEnabled = this.app.getStatusMonitor().isAlertActive();
		}
		if (tick == 0) {
			if (!blink && blinkEnabled) {
				if (!this.listenerRegistered) {
					this.app.getUiNotifier().addUiListener(this.uiListener);
					this.listenerRegistered = true;
				}
				// A main trigger that is already running is left as it is rather than reset and
				// registered again.
				if (!this.mainTrigger.isRunning()) {
					this.mainTrigger.reset();
					this.app.getTriggerManager().register(this.mainTrigger);
				}
			}
		} else if (!blink) {
			this.mainTrigger.reset();
			this.app.getTriggerManager().register(this.mainTrigger);
		}
		if (tick != 0) {
			AppFlags.toggled = !AppFlags.toggled;
		}
	}

	private void stopMainBlink() {
		if (blinkTick == 0) {
			// With a zero tick, an active status alert keeps the main blink going.
			if (this.app.getStatusMonitor().isAlertActive()) return;
		}
		this.mainTrigger.stop();
	}

	/**
	 * Stops the main trigger when it is running and trade blinking has since been disabled in
	 * settings.
	 */
	public void checkBlinkState() {
		TradeBlinkType blinkType = this.app.getSettings().getExecutionWindowSettings().getBlinkType();
		boolean hasBlinking = this.mainTrigger.isRunning();
		if (blinkTick == 0) {
			if (!hasBlinking) {
				return;
			}
			hasBlinking = blinkType.isEnabled();
		}
		if (!hasBlinking) {
			this.mainTrigger.stop();
		}
	}

	/**
	 * If the flash trigger is already running, the call returns without scheduling, so the
	 * runnable is dropped. Otherwise the flash starts and the runnable follows 4000 ms later
	 * through BlinkThenRunTask.
	 */
	public void blinkThenRun(Runnable runnable) {
		int tick = blinkTick;
		ToolbarButtonTriggerable flashButtonTrig = this.flashTrigger;
		if (tick == 0) {
			if (flashButtonTrig == null) {
				this.flashTrigger = new ToolbarButtonTriggerable(this, JtsToolbar.FLASH_ITEM, Colors.PINK_SALMON);
			}
			flashButtonTrig = this.flashTrigger;
		}
		int delay = flashButtonTrig.isRunning() ? 1 : 0;
		if (tick == 0) {
			if (delay != 0) {
				return;
			}
			this.flashTrigger.reset();
			this.app.getTriggerManager().register(this.flashTrigger);
			delay = 4000;
		}
		DelayedRunner.schedule(delay, new BlinkThenRunTask(this, runnable));
	}

	/**
	 * With order running disabled the method returns at once and leaves any order-runner blink in
	 * place. With it enabled, autoOrders true starts that blink unless it is already running.
	 * False stops the blink and clears the field, so the next start builds a new trigger.
	 */
	public void updateFlashing(boolean autoOrders) {
		int tick = blinkTick;
		boolean show = this.app.isOrderRunnerEnabled();
		if (tick == 0) {
			if (!show) {
				return;
			}
			show = autoOrders;
		}
		if (show) {
			ToolbarButtonTriggerable orderRunnerButtonTrig = this.orderTrigger;
			if (tick == 0) {
				if (orderRunnerButtonTrig == null) {
					this.orderTrigger = new ToolbarButtonTriggerable(this, JtsToolbar.ORDER_RUNNER_ITEM,
							Colors.PINK_SALMON);
				}
				orderRunnerButtonTrig = this.orderTrigger;
				if (orderRunnerButtonTrig.isRunning()) {
					return;
				}
				orderRunnerButtonTrig = this.orderTrigger;
			}
			orderRunnerButtonTrig.reset();
			this.app.getTriggerManager().register(this.orderTrigger);
			if (tick == 0) {
				return;
			}
		}
		ToolbarButtonTriggerable orderRunnerButtonTrig = this.orderTrigger;
		if (tick == 0) {
			if (orderRunnerButtonTrig == null) {
				return;
			}
			orderRunnerButtonTrig = this.orderTrigger;
		}
		orderRunnerButtonTrig.stop();
		this.orderTrigger = null;
	}

	static ToolbarButtonTriggerable getFlashTrigger(ToolbarBlinkingMgr toolbarBlinkingMgr) {
		return toolbarBlinkingMgr.flashTrigger;
	}

	static ToolbarButtonTriggerable setFlashTrigger(ToolbarBlinkingMgr toolbarBlinkingMgr,
			ToolbarButtonTriggerable toolbarButtonTriggerable) {
		return toolbarBlinkingMgr.flashTrigger = toolbarButtonTriggerable;
	}

	static void stopMainBlinkOf(ToolbarBlinkingMgr toolbarBlinkingMgr) {
		toolbarBlinkingMgr.stopMainBlink();
	}
}
