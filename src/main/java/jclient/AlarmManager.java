/*
 * Handles price alarms in two ways. processAlarm opens the settings dialog for an instrument; if
 * its market data has no Alarms yet, it creates one and stores it there, and it attaches the
 * Alarms when the result is active. addTrigger and removeTrigger change a shared TriggerSet under
 * the lock from StringUtils.getLock(), and the first trigger added starts an AlarmWorker. The
 * static runTriggers, getWorker and setWorker methods let other classes in the package reach
 * processTriggers and the worker field. Items passed to schedule go to an AlarmQueue, which start
 * begins.
 */
package jclient;

import feature.selector.FeatureCatalog;
import jalrorio.QuoteDescriptor;
import jmarketrules.MarketRule;
import veldaren.AlarmSettingsDialog;
import jutils.StringUtils;

public class AlarmManager {
	public static final int DEFAULT_LIMIT = 1000;
	private final TriggerSet triggers = new TriggerSet(
		this, null);
	private final AlarmQueue scheduler;
	private AlarmWorker worker;
	/**
	 * Each trigger pass hands this to TriggerSet.update and, when controlFlag is zero, inverts it
	 * afterwards, so successive passes see true, false, true and so on.
	 */
	private boolean running = true;

	private ClientApp getContext() {
		return ClientApp.getInstance();
	}

	public void start() {
		scheduler.start();
	}

	public void schedule(
		final Instrument2 item) {
		scheduler.add(item);
	}

	public AlarmManager() {
		super();
		scheduler = new AlarmQueue();
	}

	public void addTrigger(
		final Triggerable param) {
		// addTrigger, removeTrigger and processTriggers all take this same StringUtils lock, so
		// none of them sees the trigger set half-changed by another.
		synchronized (StringUtils.getLock()) {
			TriggerSet.add(triggers, param);
			// Only the first trigger added while no worker is stored starts one; later additions
			// reuse it.
			if (worker == null) {
				worker = new AlarmWorker(this);
				worker.start();
			}
		}
	}

	public void removeTrigger() {
		synchronized (StringUtils.getLock()) {
			TriggerSet.clear(triggers);
		}
	}

	private void processTriggers() {
		int i = ClientApp.controlFlag;

		synchronized (StringUtils.getLock()) {
			// With controlFlag at zero, the alarm fires only when update returns true and the
			// trigger set also reports that it has triggered.
			boolean outerBoolean = TriggerSet.update(triggers, running);

			if (i == 0) {
				outerBoolean = (!outerBoolean ? false : triggers.hasTriggered());
			}

			if (i == 0) {
				if (outerBoolean) {
					outerBoolean = true;
				} else {
					outerBoolean = false;
				}
			}

			boolean trigger = outerBoolean;
			if (trigger) {
				getContext()
					.getNotifier()
					.notifyAlarm();
			}

			running = (i != 0 ? running
				: !running);
		}
	}

	public void processAlarm(
		final Instrument2 item) {
		int i = ClientApp.controlFlag;

		Instrument2 instrument = item;

		if (i == 0) {
			if (instrument == null) {
				return;
			}

			getContext()
				.getFeatureTracker()
				.markUsed(FeatureCatalog.Alarms);

			instrument = item;
		}

		MarketData md = instrument.getMarketData();
		MarketRule rule = item.getMarketRule();
		Alarms alarms = md.getAlarms();
		if (alarms == null) {
			String exchangeGroup = null;

			// The exchange group name is read only when the item has a quote descriptor; otherwise
			// the new Alarms gets a null group.
			if ((i != 0) || item.getQuoteDescriptor() != null) {
				QuoteDescriptor quoteDescriptor = item.getQuoteDescriptor();
				exchangeGroup = quoteDescriptor.getExchangeGroup()
					.getName();
			}

			String str = exchangeGroup;

			alarms = new Alarms(
				this, item.getConid(), item.getExchange(), str, md);
			md.setAlarms(alarms);
		}

		// The dialog's result decides what happens next: with controlFlag at zero, a cancelled
		// dialog returns at once, and otherwise the alarm's own active state is used.
		boolean insertionResult = (new AlarmSettingsDialog(
			getContext().getMainFrame(),
			alarms, rule, (Contract2) item)).showDialog();
		if (i == 0) {
			if (!insertionResult) {
				return;
			}
			insertionResult = alarms.isActive();
		}
		if (insertionResult) {
			// An active alarm is announced to market-data listeners with change code 7, then
			// attached to the market data and followed by an update.
			md.fireChange(alarms, 7);

			alarms.attach(md);
			md.fireUpdate();
		}
	}

	public void logActiveAlarms() {
		StringUtils.log("active alarms " + triggers.toString());
	}

	// static access to private members
	static void runTriggers(final AlarmManager manager) {
		manager.processTriggers();
	}

	static AlarmWorker getWorker(final AlarmManager manager) {
		return manager.worker;
	}

	static AlarmWorker setWorker(final AlarmManager manager, final AlarmWorker worker) {
		manager.worker = worker;
		return worker;
	}
}
