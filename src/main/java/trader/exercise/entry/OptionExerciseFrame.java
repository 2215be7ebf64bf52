/*
 * Implements the exercise (non-lapse) variant of the entry dialog. The constructor turns the
 * selection price into a summary, then sets up the controls: a price of zero or less, including a
 * missing one, shows the text in red and leaves OK disabled until allow-out is ticked. On OK,
 * onOk() takes the margin-checked order path when the contract is permitted and its order type is
 * not EXCLUDED, and the base submit() otherwise. On the data-store path, submitExercise calls the
 * store and then onSuccess with submit=true, which records the exercise in the data model and on
 * the selection. OrderStateObserver calls onSuccess with submit=false, so only the data model is
 * updated.
 */
package trader.exercise.entry;

import jalrotor.def.AccountSpec;

import java.awt.Color;

import talrenex.Position;
import talrenex.PositionList;

import jfix.OrderType;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.TraderException;
import trader.exercise.ExerciseWindowController;
import trader.exercise.data.OptionDataStore;
import trader.exercise.data.SelectionData;

/**
 * Entry dialog for exercising an option position, either by quantity or for
 * a list of legs.
 * 
 */
public class OptionExerciseFrame extends AbstractEntry {

  @Override
  boolean isLapse() {
    // Returning false makes ExerciseEntry.isBuy() return true for orders placed from this dialog.
    return false;
  }

  //---------------------------------------------------------------------------
  public OptionExerciseFrame(
      ExerciseWindowController exerciseContext,
      SelectionData exerciseData) {
    // Passing null legs selects quantity mode, in which the quantity field is editable and checked
    // against the position quantity.
    this(exerciseContext, exerciseData, null);
  }

  public OptionExerciseFrame(
      ExerciseWindowController exerciseContext,
      SelectionData exerciseData,
      PositionList positions) {
    super(exerciseContext, buildSummary(exerciseData), exerciseData, positions);
    setDialogTitle(getClient().formatTitle(Language.get("Option_Exercise")));

    // specify allow-out box activity mode
    getAllowOutBox().setText(Language.get("OEFrame_Allow_Out"));
    getQuantityLabel().setText(Language.get("OEFrame_Num"));
    // For example, a price of -1.5 or a missing price gives 0 or less, so the user must tick
    // allow-out before OK is enabled.
    if (getPrice() <= 0.0) {
      getAllowOutBox().setEnabled(true);
      getMessageArea().setForeground(Color.red);
      getOkButton().setEnabled(false);
    } else {
      getAllowOutBox().setEnabled(false);
      getOkButton().setEnabled(true);
    }
  }
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  /**
   * Submits the exercise through the option data store, either for the legs
   * or for the entered quantity and the given account, and reports the
   * result. Returns the result text of the data store.
   */
  @Override
  String submitExercise(
      AccountSpec account) throws TraderException {
    // Computed before the store call, so invalid input throws a TraderException out to the caller
    // before anything is sent.
    final int quantity = hasLegs() ? getLegs().totalValue() : getQuantityInput();
    // The legs call receives neither the account nor the quantity; each leg carries its own
    // amount.
    String result = hasLegs() ?
        getExerciseSettings().exerciseLegs(
          getExerciseData().getConid(),
          getLegs(),
          getExerciseData().getContractDetails()) :
        getExerciseSettings().exercise(
            getExerciseData().getConid(),
            quantity,
            getExerciseData().getContractDetails(),
          account);

    if (OptionDataStore.isError(result)) {
      onFailure(account, result);
      return result;
    }

    // true tells onSuccess to record the exercise on the selection as well as in the data model.
    onSuccess(account, quantity, true);

    return result;
  } // submitExercise()
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  @Override
  void onFailure(
      AccountSpec account,
      String message) {
    StringUtils.log("ExerciseEntry.onFailure: "
        + "problem submitting option exercise for "
        + "account=" + account + ", conid="
        + getExerciseData().getConid()
        + ", error=" + message);
  }
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  @Override
  void onSuccess(
      AccountSpec account,
      int quantity,
      boolean submit) {
    if (hasLegs()) {
      getExerciseParams().addLegsExercise(getExerciseData(), getLegs());
    }

    else {
      getExerciseParams().addExercise(quantity, getExerciseData(), account);
    }

    // The order-state observer passes false here, so the per-account recording happens only on the
    // data-store path.
    if (submit) submitLegs(quantity, account);
    StringUtils.log("ExerciseEntry.onSuccess: " +
        "submitted option exercise for account=" + account
            + ", conid=" + getExerciseData().getConid());
  }
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  private void submitLegs(int quantity, AccountSpec account) {
    if (hasLegs()) {
      for (final Position leg : (Iterable<Position>) getLegs()) {
        // if account allocation is set
        if (leg.getAmount() >= 1) {
          // Amounts are truncated to int, and legs below 1 are skipped; for legs of 2.0 and 0.5,
          // only the first is recorded, with 2.
          getExerciseData().recordExercise(
              (int) leg.getAmount(),
              new AccountSpec(leg.getSymbol()));
        }
      }
    } else {
      getExerciseData().recordExercise(quantity, account);
    }
  }
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  private static String buildSummary(final SelectionData exerciseData) {
    String summary = "";

    // A missing price gives an empty summary, so only the base class's localized suffix is shown.
    if (exerciseData.getPrice() == null) {
      return summary;
    }

    // A negative price uses its own message with the price, as does a positive price with a
    // different key; a zero price shows only the description.
    if (exerciseData.getPrice() < 0) {
      summary = summary + Language
          .format("OEFrame_Str_6",
              new String[] {
                  exerciseData.getDescription(),
                  exerciseData.getPrice().toString()
                  }
          );
      return summary;
    }
    // zero price
    if (exerciseData.getPrice() == 0) {
      summary = summary + Language
          .format("OEFrame_Str_2",
              new String[] {exerciseData.getDescription()}
          );
      return summary;
    }
    else {
      summary = summary + Language
          .format("OEFrame_Str_3",
              new String[] {
                  exerciseData.getDescription(),
                  exerciseData.getPrice().toString()
                  });
    }
    return summary;
  }
  //---------------------------------------------------------------------------

  @Override
  protected void onOk() {
    // Closes the dialog before any submission path starts, so the quantity field is read after the
    // dialog is gone.
    dispose();

    // check the margin first when allowed, unless the selection has the
    // excluded order type
    if (getClient().getPermissions().isAllowed(getExerciseData().getContractKey(),
        false,
        false)) {

      if (getExerciseData()
          .getOrderType() != OrderType.EXCLUDED) {
        // This path sends a what-if order first, and the exercise is submitted later from the
        // margin check callbacks.
        submitWithMarginCheck();
        return;
      }
    }

    submit();
  }

  @Override
  boolean requiresUserName() {
    // Called from the base constructor; this works because getClient() only needs the controller,
    // which is assigned by then.
    return getClient().isUserNameEnabled();
  }

} // OptionExerciseFrame
