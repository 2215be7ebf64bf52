/*
 * Turns an execution report into a restored client order. process checks the security-definition
 * reply and schedules processNewOrder on the Swing event thread with the contract of the first
 * definition. That method builds an Order or BasketOrder, may start an algo launcher, and hands
 * off to routeOrder, which attaches reports, registers the order with the order manager, updates
 * tabs, monitor and basket panel, and then lets dispatchOrderUpdate resume, stop or start the
 * algo. Reports buffered by addReport travel with the order and can be replayed through
 * processAdditionalReports. The paths described are those taken when AppContext.mode is 0.
 */
package jclient;

import feature.algotrader.AlgoLauncher;
import iserver.ServerConfig;
import norrivio.attribs.TradingToolId;
import norrivio.attribs.blotter.Acked;
import jbasket.BasketOrder;
import jalrorio.order.ComboOrder;
import talrenex.ExecReport;
import talrenex.ReportList;
import jfix.FixId;
import jibtypes.OrderStatus;
import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import jutils.Utils;
import trader.order.OrderCallback;
import trader.order.OrderOrigin;
import trader.tab.TabIndexStrategy;

import javax.swing.SwingUtilities;

public class OrderProcessor implements SecDefResponseHandler {
	/**
	 * Shared by all processors and never reset here: each replayed report increments it, and from
	 * the 102nd replayed report on, a warning is logged for each one, because the value before the
	 * increment is compared with 100.
	 */
	static int warningCount = 0;
	protected ExecReport report;
	/**
	 * Extra reports collected by addReport; null until its first call, then passed with report to
	 * Order.addReports or restoreBasket and replayed by processAdditionalReports.
	 */
	private ReportList additionalReports;

	public ExecReport getReport() {
		return this.report;
	}

	protected AppContext getContext() {
		return AppContext.instance();
	}

	// Reports that carry a parent id get a child-order processor
	static OrderProcessor create(ExecReport report) {
		// A null parent id yields a plain processor before toString is called on it; otherwise
		// Utils.isEmpty on the id's text decides between a child and a plain processor.
		int mode = AppContext.mode;
		FixId parentId = report.parentId();
		checked: {
			if (mode == 0) {
				if (parentId == null) {
					break checked;
				}
				parentId = report.parentId();
			}
			if (!Utils.isEmpty(parentId.toString())) {
				return new ChildOrderProcessor(report);
			}
		}
		return new OrderProcessor(report);
	}

	protected OrderProcessor(ExecReport report) {
		this.report = report;
	}

	/**
	 * Creates the buffer on first use, then appends newReport unless checkOrder is set, the
	 * current report is sequenced, both transact times are non-null and the new one compares lower
	 * as a string. For example, "10:00:01" against a current "10:00:05" compares negative and the
	 * report is logged and skipped, while an equal time is kept.
	 */
	void addReport(ExecReport newReport, boolean checkOrder) {
		int mode = AppContext.mode;
		OrderProcessor processor = this;
		String str;

		checks: {
			existing: {
				if (mode == 0) {
					if (processor.additionalReports != null) {
						break existing;
					}
					processor = this;
				}
				processor.additionalReports = new ReportList();
				if (mode == 0 && !checkOrder) {
					break checks;
				}
			}
			if (mode != 0) {
				return;
			}
			if (checkOrder) {
				boolean sequenced = this.report.isSequenced();
				if (mode != 0) {
					return;
				}
				if (sequenced) {
					str = this.report.transactTime();
					if (mode != 0) {
						Utils.log(str);
						this.additionalReports.add(newReport);
						return;
					}

					if (str != null) {
						str = newReport.transactTime();
						if (mode != 0) {
							Utils.log(str);
							this.additionalReports.add(newReport);
							return;
						}

						if (str != null) {
							int comparison = newReport.transactTime().compareTo(
									this.report.transactTime());
							if (mode != 0) {
								return;
							}
							// Reports older than the current one are dropped
							if (comparison < 0) {
								Utils.log("Skip earlier report " + newReport);
								return;
							}
						}
					}
				}
			}
		}

		str = "Adding additional report " + newReport;
		Utils.log(str);
		this.additionalReports.add(newReport);
	}

	/**
	 * Logs and returns false when the reply has no definitions; more than one is logged as an
	 * error but accepted, and callers then use only the first.
	 */
	protected final boolean validateSecDef(SecDefResponse response) {
		SecDefList definitions = response.definitions();
		int count = definitions.size();
		int mode = AppContext.mode;
		if (mode == 0) {

			if (count == 0) {
				Utils.logImportant("Error: no sec def returned for live order");
				return false;
			}
			count = definitions.size();
		}
		if (mode == 0) {
			if (count > 1) {
				Utils.logImportant("Error: Received more than one security definition from live order request");
			}

			count = 1;
		}

		// count is always 1 here, so this returns true.
		return (count & 0x1) != 0;
	}

	/**
	 * Queues a NewOrderTask on the Swing event thread, so the restore runs after this call returns
	 * and on the thread Swing components require.
	 */
	public final void scheduleOrder(Contract2 contract, OrderCallback callback) {
		SwingUtilities.invokeLater(new NewOrderTask(this, contract, callback));
	}

	/**
	 * An order already known under the report's order id is not rebuilt: the report goes to the
	 * report processor with a null first argument and the existing order is handed to the callback
	 * as RESTORED.
	 */
	private void processNewOrder(Contract2 contract, OrderCallback callback) {
		int mode = AppContext.mode;
		Order existing = getContext().orderManager().find(this.report.orderKey().id());
		if (mode == 0) {
			if (existing == null) {
				Order order;
				// Orders from a basket trading tool become BasketOrder, which routeOrder can later
				// cast for the basket restore.
				if (TradingToolId.isBasketTool(this.report.attributes().tradingTool()))
					order = new BasketOrder(this.report, contract);
				else {
					order = new Order(this.report, true, contract);
				}

				// Marked restored and stamped with the contract's timestamp before any algo or
				// routing step reads it.
				order.setRestored(true);
				order.setTimestamp(contract.timestamp());
				// For an Acc/Dist algo order with remaining size above 0, its control is enabled
				// only when the server is not simulated; with nothing remaining it is left off. In
				// every case bool then holds isAlgoRestoreEnabled for the next step.
				boolean bool = order.isAlgo();
				accDist: {
					if (mode == 0) {
						if (bool) {
							bool = order.isAccDist();
							if (mode == 0) {
								if (bool) {
									int j = order.remainingSize();
									if (mode == 0) {
										if (j <= 0) {
											Utils.log(" Acc/Dist remaining size is 0, not starting Acc/Dist");
											bool = getContext().isAlgoRestoreEnabled();
											break accDist;
										}
										j = ServerConfig.current().isSimulated() ? 1 : 0;
									}
									if (j == 0) {
										order.accDistControl().setEnabled(true);
										if (mode != 0) {
											Utils.log(" Acc/Dist remaining size is 0, not starting Acc/Dist");
										}
									} else {
										Utils.log(" Acc/Dist remaining size is 0, not starting Acc/Dist");
									}
									bool = getContext().isAlgoRestoreEnabled();
								} else {
									bool = getContext().isAlgoRestoreEnabled();
								}
							}
						} else {
							bool = getContext().isAlgoRestoreEnabled();
						}
					}
				}
				OrderProcessor processor;
				// With algo restore enabled, an algo order that has parameters gets an
				// AlgoLauncher; afterwards bool is reused to hold isSilentRestore whether or not
				// restore was enabled.
				algo: {
					if (mode == 0) {
						if (bool) {
							bool = order.isAlgoOrder();
							if (mode != 0) {
								break algo;
							}
							if (bool && order.algoParams() != null) {
								new AlgoLauncher(order).launch();
							}
						}
						processor = this;
						if (mode != 0) {
							processor.routeOrder(contract, order);
							callback.orderReady(order, OrderOrigin.RESTORED);
							return;
						}
						bool = processor.getContext().isSilentRestore();
					}
				}
				// Unless the restore is silent, a shown top-level order makes the first tab
				// selected when no tab is selected yet.
				if (!bool && order.shouldShow()) {
					processor = this;
					if (mode == 0) {
						if (processor.getContext().tabs().selectedTab() == null
								&& !order.isChildOrder()) {
							getContext().tabs().selectTab(TabIndexStrategy.FIRST);
						}
						processor = this;
					}
				} else {
					processor = this;
				}
				processor.routeOrder(contract, order);
				callback.orderReady(order, OrderOrigin.RESTORED);
				return;
			}
			Utils.log("Order already restored from status:" + existing.status());
			getContext().reportProcessor().handleReport(null, this.report);
			callback.orderReady(existing, OrderOrigin.RESTORED);
		}
	}

	/**
	 * Applies the report's properties and refreshes the order, attaches reports, works out a
	 * FILLED status, registers the order and, on success, shows and dispatches it; on failure the
	 * order is only recorded in failedOrders.
	 */
	private void routeOrder(Contract2 contract, Order order) {
		int mode = AppContext.mode;

		order.applyProperties(this.report.orderProperties());
		order.refresh();
		boolean bool = order.isChildOrder();

		// A child order that is not a basket gets the report and buffered reports attached
		// directly; otherwise only a basket parent hands them to restoreBasket, so a plain
		// top-level order gets neither here.
		basket: {
			if (mode == 0) {
				if (bool) {
					bool = order.isBasket();
					if (mode == 0) {
						if (!bool) {
							order.addReports(this.report, this.additionalReports);
							if (mode == 0) {
								break basket;
							}
						}
						bool = order.isBasket();
					}
				} else {
					bool = order.isBasket();
				}
			}
			if (mode == 0) {
				if (!bool) {
					break basket;
				}
				bool = order.isBasketParent();
			}
			if (bool) {
				getContext().orderManager().restoreBasket((BasketOrder) order,
						this.report, this.additionalReports);
			}
		}

		// A set average price, or a complete combo, marks the order as filled
		OrderStatus status = null;
		// j is 0 only when avgPrice equals Double.MAX_VALUE, the unset marker; any other value,
		// NaN included, gives FILLED. With no average price, a combo order whose comboOrder is
		// present and complete is also FILLED, and anything else leaves status null.
		double avgPrice = order.fillInfo().avgPrice();
		int j = avgPrice > Double.MAX_VALUE ? 1 : avgPrice == Double.MAX_VALUE ? 0 : -1;
		filled: {
			Order target;
			combo: {
				if (mode == 0) {
					if (j != 0) {
						status = OrderStatus.FILLED;
						break filled;
					}
					target = order;
					if (mode != 0) {
						break combo;
					}
					j = target.isCombo() ? 1 : 0;
				}
				if (j == 0) {
					break filled;
				}
				target = order;
			}
			ComboOrder comboOrder = target.comboOrder();
			if (mode == 0) {
				if (comboOrder == null) {
					break filled;
				}
				comboOrder = order.comboOrder();
			}
			if (comboOrder.isComplete()) {
				status = OrderStatus.FILLED;
			}
		}
		AppContext context = getContext();
		if (mode == 0) {
			// A FILLED status is also passed to the order monitor, and the order refreshed, only
			// after the order manager accepts the registration.
			if (context.orderManager().register(order, contract, status)) {
				if (status == OrderStatus.FILLED) {
					getContext().orderMonitor().markFilled(order);
					order.refresh();
				}
				// Only top-level orders are displayed: unless restore is silent they are shown in
				// a tab, tracked ones go to the order monitor and basket-panel ones to the basket
				// panel. For every order bool then becomes isDeferredDispatch, which queues the
				// algo update on the Swing thread instead of running it now.
				bool = order.isChildOrder();
				OrderProcessor processor;
				display: {
					if (mode == 0) {
						if (!bool) {
							bool = getContext().isSilentRestore();
							if (mode == 0) {
								if (!bool) {
									getContext().tabs().showOrder(order);
								}
								bool = order.isTracked();
							}
							if (mode == 0) {
								if (bool) {
									getContext().orderMonitor().track(order);
								}
								bool = order.isInBasketPanel();
							}
							if (mode != 0) {
								break display;
							}
							if (bool) {
								getContext().panels().basketPanel().addOrder(order);
							}
						}
						processor = this;
						if (mode != 0) {
							processor.dispatchOrderUpdate(order);
							return;
						}
						bool = processor.getContext().isDeferredDispatch();
					}
				}
				if (bool) {
					SwingUtilities.invokeLater(new OrderUpdateTask(this, order));
					if (mode == 0) {
						return;
					}
				}
				processor = this;
				processor.dispatchOrderUpdate(order);
				return;
			}
			context = getContext();
		}

		context.failedOrders().record(order);
	}

	/**
	 * Does nothing for non-algo orders. A report with algo attributes whose ack state is ACKED
	 * resumes the algo; otherwise a pending but inactive algo is stopped, and in every remaining
	 * case the algo starts only if canStartAlgo allows. For example, a pending, active order whose
	 * canStartAlgo is true is started with this report.
	 */
	private void dispatchOrderUpdate(Order order) {
		int mode = AppContext.mode;

		int state = order.isAlgoOrder() ? 1 : 0;

		if (mode == 0) {
			if (state == 0) {
				return;
			}
			state = this.report.attributes().hasAlgo() ? 1 : 0;
		}
		if (mode == 0) {
			if (state != 0) {
				state = this.report.attributes().ackState();
				if (mode == 0) {
					if (state == Acked.ACKED) {
						getContext().features().algoManager().resume(order, this.report);
						if (mode == 0) {
							return;
						}
					}
					state = order.isAlgoPending() ? 1 : 0;
				}
			} else {
				state = order.isAlgoPending() ? 1 : 0;
			}
		}
		if (mode == 0) {
			if (state != 0) {
				state = order.isAlgoActive() ? 1 : 0;
				if (mode == 0) {
					if (state == 0) {
						getContext().features().algoManager().stop(order);
						if (mode == 0) {
							return;
						}
					}
					state = order.canStartAlgo() ? 1 : 0;
				}
			} else {
				state = order.canStartAlgo() ? 1 : 0;
			}
		}
		if (state != 0)
			getContext().features().algoManager().start(order, this.report);
	}

	/**
	 * A reply without a usable definition sends the report back as unresolved; otherwise the first
	 * definition's contract is used to schedule the restore with a RestoredOrderCallback.
	 */
	public void process(SecDefResponse response, AppContext context, ClientView view) {
		Object target = this;
		if (AppContext.mode == 0) {
			if (!((OrderProcessor) target).validateSecDef(response)) {
				getContext().reportProcessor().handleUnresolved(this.report);
				return;
			}

			target = response.definitions().get(0);
		}

		SecDef secDef = (SecDef) target;
		scheduleOrder(getContext().contracts().forSecDef(secDef), new RestoredOrderCallback(this));
	}

	/**
	 * Replays each buffered report through the report processor with a null first argument,
	 * logging each one; returns at once when nothing was ever buffered. The list is not cleared
	 * here, so a second call replays the same reports again.
	 */
	protected void processAdditionalReports() {
		int mode = AppContext.mode;
		ReportList reports;
		if (mode == 0) {
			if (this.additionalReports == null)
				return;
		}
		reports = this.additionalReports;

		for (ExecReport pending : reports) {
			String message = "Processing an additional report " + pending;
			if (mode == 0) {
				Utils.logImportant(message);
				getContext().reportProcessor().handleReport(null, pending);

				if (warningCount++ > 100) {
					Utils.logWarning("Warning: too many reports");
				}
			} else {
				Utils.logWarning(message);
			}

			if (mode != 0) {
				break;
			}
		}
	}

	/**
	 * Static bridges that let other classes in the package run the private processNewOrder and
	 * dispatchOrderUpdate for a given processor.
	 */
	static void delegateNewOrder(OrderProcessor processor,
			Contract2 contract, OrderCallback callback) {
		processor.processNewOrder(contract, callback);
	}

	static void delegateOrderUpdate(OrderProcessor processor,
			Order order) {
		processor.dispatchOrderUpdate(order);
	}
}
