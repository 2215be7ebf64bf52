package trader.exercise.entry;

import jclient.Order;

import talrenex.OrderRejection;

import ixnorel.StatusTexts;

import jfix.WhatIfResponse;

import ji18n.messages.Message;

import jutils.StringUtils;

import trader.order.OrderUtils;
import trader.order.WhatIfCallback;

/**
 * Receives the result of the what-if order sent to check the margin of an
 * option exercise/lapse order.
 * 
 */
class MarginCheckCallback implements WhatIfCallback {

  // Reference for datamodel instance. Must be passed via constructor.
  final ExerciseEntry owner;

  // the what-if order sent for the margin check
  final Order whatIfOrder;

  // the order to submit
  final Order order;

  MarginCheckCallback(
      ExerciseEntry owner,
      Order whatIfOrder,
      Order order) {
    this.owner = owner;
    this.whatIfOrder = whatIfOrder;
    this.order = order;
  }

  /**
   * A failed what-if check is never resent.
   */
  @Override
  public boolean allowsRetry() {
    return false;
  }

  @Override
  public void onError(final Order resultOrder,
      final WhatIfResponse response, final String error) {

    StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin: onError called for combokey="
            + this.whatIfOrder.getComboKey());

    // Without a result order the message uses the response's ClOrdId, so response must be non-null
    // in that case.
    if (resultOrder != null) {
      ExerciseEntry.getClientForUi().showMessage("Control_Inf_14");
    } else {
      ExerciseEntry.getClientForUi().showMessageWithArgument("Control_Inf_13",
          response.getClOrdId().toString());
    }
  } // onError()

  @Override
  public void onReady(Order resultOrder, WhatIfResponse response) {
    StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin: onReady called for combokey="
            + this.whatIfOrder.getComboKey());

    // show the preview in a separate task
    StringUtils.runLater(new OrderPreviewTask(this, response));

  } // onReady()

  @Override
  public void onRejected(Order resultOrder, OrderRejection reason) {
    StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin: onRejected called for combokey="
            + this.whatIfOrder.getComboKey() + ", reason=" + reason.getReason());

    // notify
    Message msg = reason.getReasonMessage();
    // A rejected what-if only sets the status text; the exercise is not submitted.
    OrderUtils.setStatusText(order,
        StatusTexts.DEFAULT.fromMessage(msg));
  } // onRejected()

  @Override
  public void onWarning(
      Order resultOrder,
      WhatIfResponse response,
      String message,
      String orderId,
      boolean isLastWarning) {
    StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin: onWarning called for combokey="
            + this.whatIfOrder.getComboKey() + ", text=" + message);

    // record the warning and submit the exercise
    OrderUtils.setStatusText(order, StatusTexts.DEFAULT.fromText(message));
    // Only the last warning call submits the exercise.
    if (isLastWarning) {
      ExerciseEntry.submitFrom(owner);
    }
  } // onWarning()

}
