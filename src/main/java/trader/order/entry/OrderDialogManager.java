/*
 * Tracks at most one order-entry dialog per manager and decides, each time an order is shown,
 * whether to create, reuse, replace or just raise it. The public show overloads fill in defaults
 * and chain into the five-argument form. For an enabled contract, that form defers the work by
 * passing a PortfolioFeed task to StringUtils.invokeLater. The static showNow is the route from
 * outside the class into the private showInternal. The orderDialog field is the shared state: it
 * stays null until the first showInternal call, so each query method checks it for null first.
 */
package trader.order.entry;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import feature.messages.MessageSettings;
import feature.messages.Messages;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.Order;

import ixnorel.TextResources;

import belvalio.WindowGroup;

import veldaren.WindowUtils;
import veldaren.question.Question.Answer;
import veldaren.question.QuestionDialog;

import jutils.StringUtils;

import trader.common.composite.ComponentElement;
import trader.order.OrderType;

public class OrderDialogManager {

		private OrderDialog orderDialog = null;

		public OrderDialog getDialog() {
			return this.orderDialog;
		}

		public boolean isShowingContract(Contract2 c) {
			if(this.orderDialog == null)
				return false;
			if(!this.orderDialog.isVisible())
				return false;
			Order order = this.orderDialog.getOrder();
			if(order == null)
				return false;
			// Identity comparison: the dialog's order must refer to the very same Contract2
			// instance, not merely an equal one.
			return order.getContract() == c;
		}

		public void show(Order order) {
			show(order, null, null, OrderType.DEFAULT);
		}

		public void show(Order order, ComponentElement component) {
			show(order, component, null, OrderType.DEFAULT);
		}

		public void show(Order order, ComponentElement component, OrderType orderType) {
			show(order, component, null, orderType);
		}

		public void show(Order order, ComponentElement component, String type, OrderType orderType) {
			show(order, component, type, orderType, null);
		}

		public void show(Order order, ComponentElement component, String type, OrderType orderType,
				Dialog current) {

			// For a disabled contract, only a message is shown on the active window; no dialog is
			// created or changed.
			if(order.getContract().isDisabled())
				StringUtils.showMessage(AppContext.getActiveWindow(), TextResources.CONTRACT_DISABLED.getText());
			else
				StringUtils.invokeLater(new PortfolioFeed(this, order, component, type, orderType, current));
		}

		private void showInternal(Order order, ComponentElement component, String type,
				OrderType orderType, Dialog current) {
			// A child order is shown through its parent, unless the parent is missing or its
			// settings are simple.
			if(order != null && order.isChild()) {
				Order parent = order.getParent();

				if(parent != null) {
					if(!parent.getSettings().isSimple())
						order = parent;
				}
			}

			// A scale order always overrides the caller's type with "scale".
			if(order.isScaleOrder())
				type = "scale";
			boolean replaceDialog = false;
			JFrame parentFrame = ClientApp.getInstance().getMainFrame();

			// First use: the new dialog is owned by the given current dialog if there is one,
			// otherwise by the main frame, and clipping prevention is turned on.
			if(this.orderDialog == null) {
				this.orderDialog = current != null ? new OrderDialog(current, order) : new OrderDialog(parentFrame, order);
				WindowUtils.preventClipping(this.orderDialog, true);

			} else if(this.orderDialog.isVisible()) {
				// A visible dialog holding a different order triggers the replace question. NO
				// turns off clipping prevention on the old dialog and opens a new one; the old
				// dialog is not closed, but the manager stops tracking it. YES reuses the dialog
				// and marks it for replacement. Any other answer aborts.
				if(this.orderDialog.getOrder() != order) {
					Answer answer = askReplaceConfirm();
					if(answer == Answer.NO) {
						WindowUtils.preventClipping(this.orderDialog, false);
						this.orderDialog = current != null ? new OrderDialog(current, order) : new OrderDialog(parentFrame, order);
						WindowUtils.preventClipping(this.orderDialog, true);
					} else if(answer == Answer.YES)
						replaceDialog = true;
					else
						return;
				} else {
					// Same order already visible: a grouped dialog is left alone, any other dialog
					// is brought to the front, and nothing is shown again.
					if(isOwnedVisible())
						return;
					this.orderDialog.toFront();
					return;
				}
			} else {
				// Create a fresh dialog if the previous is owned by another frame
				Container parent = this.orderDialog.getParent();

				// A hidden dialog is disposed and rebuilt when its parent is not the main frame,
				// or when a current dialog is supplied and the parent differs from it.
				if(parent != parentFrame || (current != null && parent != current)) {
					this.orderDialog.disposeDialog();
					this.orderDialog = current != null ? new OrderDialog(current, order) : new OrderDialog(parentFrame, order);
				}
				WindowUtils.preventClipping(this.orderDialog, true);
			}

			// Every path that has not returned above ends up here, including a YES replacement.
			this.orderDialog.showOrder(order, orderType, component, type);

			// After a YES replacement, a grouped dialog stops here; otherwise the dialog is raised
			// and refreshed, and the replaceOrder message settings are saved.
			if(replaceDialog) {
				if(isOwnedVisible())
					return;

				this.orderDialog.toFront();
				this.orderDialog.refresh();
				Messages.replaceOrder.save();
			}
		}

		private static Answer askReplaceConfirm() {
			MessageSettings settings = Messages.replaceOrder;
			// When the message is disabled, the stored default answer decides: 0 gives YES and any
			// other value gives NO. When it is enabled, the answer comes from the question dialog
			// shown on the active window.
			Answer answer = Answer.YES;

			if(settings.isEnabled()) {
				Window parent = AppContext.getActiveWindow();

				QuestionDialog msg = (parent instanceof JFrame) ? new QuestionDialog((JFrame)parent, settings, settings.getMessage(), null) :
					new QuestionDialog((JDialog)parent, settings, settings.getMessage(), null);
					msg.showDialog();

					answer = QuestionDialog.getAnswer(msg);
			} else
				answer = settings.getDefaultAnswer() == 0 ? Answer.YES : Answer.NO;
			return answer;
		}

		/**
		 * True only when the dialog exists, is visible and is in a window group; showInternal
		 * relies on this to avoid raising grouped dialogs.
		 */
		public boolean isOwnedVisible() {
			if(this.orderDialog == null)
				return false;
			else if(!this.orderDialog.isVisible())
				return false;
			else
				return this.orderDialog.getProperties().getGroup().isGrouped() ? true : false;
		}

		public boolean isVisibleFor(Contract2 c) {
			if(this.orderDialog == null)
				return false;
			else
				return this.orderDialog.isShowingFor(c);
		}

		public void hideIfVisible() {
			if(this.orderDialog == null)
				return;
			if(!this.orderDialog.isVisible())
				return;
			this.orderDialog.close();
		}

		/**
		 * The visitor receives the field as it is, which is null before the first show.
		 */
		public void accept(DialogVisitor v) {
			v.visit(this.orderDialog);
		}

		/**
		 * Before any dialog exists, this reports GROUP_NONE.
		 */
		public WindowGroup getWindowGroup() {
			if(this.orderDialog == null)
				return WindowGroup.GROUP_NONE;
			return this.orderDialog.getProperties().getGroup();
		}

		/**
		 * Static bridge that lets other classes in the package run the private showInternal, for
		 * example when a deferred task executes.
		 */
		static void showNow(OrderDialogManager manager, Order order, ComponentElement component, String type,
				OrderType orderType, Dialog current) {
			manager.showInternal(order, component, type, orderType, current);
		}

		/**
		 * Gives package classes direct access to the field; the result is null until a dialog has
		 * been created.
		 */
		static OrderDialog dialogOf(OrderDialogManager manager) {
			return manager.orderDialog;
		}
	}
