package trader.exercise.entry;

import feature.messages.Messages;

import jfix.WhatIfResponse;

import jutils.StringUtils;

import trader.order.confirm.OrderPreviewDialog;

/**
 * Instantiated only by {@link MarginCheckCallback}.<br>
 * <br>
 * Shows the order preview, if configured, and submits the exercise unless
 * the preview returned status 1.
 * 
 */
class OrderPreviewTask implements Runnable {

  // Reference for outer class instance. Must be passed via constructor.
  final MarginCheckCallback callback;

  // Corresponds to the original argument from enclosing method
  final WhatIfResponse preview;

  OrderPreviewTask(MarginCheckCallback callback, WhatIfResponse preview) {
    this.callback = callback;
    this.preview = preview;
  }

  @Override
  public void run() {
    // Stays 0 when the preview is disabled, so the exercise is then submitted without showing
    // anything.
    int status = 0;

    // show dialog if so configured
    boolean previewRequested = Messages.ORDER_PREVIEW.isEnabled();
    if (previewRequested) {
      OrderPreviewDialog dlg = new OrderPreviewDialog(
          ExerciseEntry.getEntry(callback.owner),
          preview,
          ExerciseEntry.getEntry(callback.owner).getExerciseData(),
          callback.whatIfOrder.getContractDescription());
      dlg.setVisible(true);
      // The status is read after setVisible returns.
      status = dlg.getStatus();

      StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin.onReady: "
                      + "combokey=" + callback.whatIfOrder.getComboKey()
                      + ", orderPreviewStatus=" + status);
    }

    // otherwise submit order
    if (status != 1) {
      ExerciseEntry.submitFrom(callback.owner);
    }
  } // run()

} // Task
