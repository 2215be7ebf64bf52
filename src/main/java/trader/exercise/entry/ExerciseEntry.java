package trader.exercise.entry;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.Order;

import talrenex.Position;
import talrenex.PositionList;

import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;
import jfa.profiles.ListOfAllocations;

import jutils.StringUtils;

/**
 * Action run with the order created for an option exercise/lapse: it either
 * submits the order directly, or first sends a what-if order to check its
 * margin impact.
 * 
 */
public final class ExerciseEntry {

  // the entry dialog that created this action
  private final AbstractEntry entry;

  private final PositionList legs;
  private final AccountSpec account;
  private final boolean checkMargin;
  private final boolean lapse;

  public boolean getCheckMargin() {
    return checkMargin;
  }

  public boolean getLapse() {
    return lapse;
  }

  public double getQuantity() {
    return entry.getQuantity();
  }

  public double getPrice() {
    return entry.getPrice();
  }

  //---------------------------------------------------------------------------
  /**
   * Accessor for the application context.
   */
  private static AppContext appContext() {
    return AppContext.getInstance();
  }
  //---------------------------------------------------------------------------

  /**
   * Created by {@link AbstractEntry} when it places an exercise order.
   * 
   * @param legs
   * @param account
   * @param checkMargin
   * @param lapse
   * @param entry
   */
  public ExerciseEntry(
      PositionList legs,
      AccountSpec account,
      boolean checkMargin,
      boolean lapse,
      AbstractEntry entry) {
    this.legs = legs;
    this.account = account;
    this.checkMargin = checkMargin;
    this.lapse = lapse;
    this.entry = entry;
  }

  /**
   * Submits the exercise through the entry dialog.
   */
  private void submit() {
    entry.submit();
  }

  /**
   * Called with the created {@link Order}, or with null. The order is either
   * submitted directly or, when margin checking is requested, checked first.
   */
  public void execute(final Order order) {
    // A null order means no order object exists. With margin checking requested, it falls back to
    // entry.submit(), which never asks for a margin check, so this cannot repeat itself.
    if (order == null) {
      StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.execute: check-margin request not supported");
      if (checkMargin) submit();
      return;
    }
    if (checkMargin) {
      checkMargin(order);
      return;
    }
    submitOrder(order);
  }

  private void submitOrder(final Order order) {

    // build the allocation profile
    setAllocations(order, legs, account);

    // build the userName
    applyUserName(order, entry);

    order.setSubmitted(true);

    // register the order-state observer
    order.addStateObserver(AbstractEntry.observerOf(entry));

    // The observer is added before the order is sent, so an early state update still reaches the
    // dialog.
    appContext().getOrderManager().submitOrder(order, order.getSubmitOptions());

    // afterSubmit runs only after the order manager has been handed the order.
    order.afterSubmit();

    StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.submitOptionExercise: "
        + "submitted optionExercise/lapse order for combokey=" + order.getComboKey());

  } // submitOrder()

  /**
   * Sends a what-if order for the given order; the callback submits the
   * exercise afterwards.
   */
  private void checkMargin(final Order order) {
    // Allocations and user name are put on the order before the what-if order is created from it.
    setAllocations(order, this.legs, account);

    // set the user name if one is supplied
    applyUserName(order, entry);

    // create what-if request for evaluating order margin impacts
    Order whatIfOrder = appContext().getOrderManager().createWhatIfOrder(order);

    // Both orders are marked submitted before the what-if request is sent.
    order.setSubmitted(true);
    whatIfOrder.setSubmitted(true);

    // create callback to be notified
    MarginCheckCallback callback = new MarginCheckCallback(this, whatIfOrder, order);

    // submit what-if request
    boolean submitted = appContext().getOrderManager().submitWhatIfOrder(order, whatIfOrder, callback);

    // When the what-if order is sent, the exercise is submitted only from the callback; otherwise
    // it is submitted directly without the margin check.
    if (submitted) {
      StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin: "
          + "submitted what-if order for combokey=" + whatIfOrder.getComboKey());
    } else {
      StringUtils.log("ExerciseEntry.PostComboFixOrderCreationAction.checkMargin: "
          + "what-if order could not be submitted for combokey="
              + whatIfOrder.getComboKey());
      submitOrder(order);
    }
  } // checkMargin()

  /**
   * Puts the user name entered in the dialog on the order, when user names
   * are enabled and one was entered.
   */
  static void applyUserName(final Order order, final AbstractEntry entry) {
    // getUserName returns null for blank input, so an empty name never overwrites the order's user
    // name.
    if (appContext().isUserNameEnabled()) {
      String userName = entry.getUserName();
      if (StringUtils.isNotEmpty(userName)) {
        order.getOrderInfo().setUserName(userName);
      }
    }
  } // applyUserName()

  /**
   * Sets the account or the allocation profile of the order.
   */
  static void setAllocations(final Order order, final PositionList legs, final AccountSpec account) {
    // Three cases: legs with allocation enabled get a generated profile, legs without allocation
    // use the first leg's symbol as the account, and no legs use the given account.
    if (legs != null && appContext().isAllocationEnabled()) {
      ListOfAllocations allocations = new ListOfAllocations();

      for (final Position leg : (Iterable<Position>) legs) {
        // Legs with an amount below 1 are left out of the profile.
        if (leg.getAmount() >= 1) {
          allocations.add(new Allocation(leg.getSymbol(), leg.getAmount()));
        }
      }

      // The name is "dummy_" plus the current time in milliseconds, so calls made in different
      // milliseconds get different names.
      String name = "dummy_" + System.currentTimeMillis();
      AllocationProfile profile = new AllocationProfile(name, allocations, 3);

      order.setAllocationProfile(profile);
      order.getAllocation().setProfile(name);
      order.getAllocation().setGroup(null);
      order.getAllocation().setProfileEnabled(true);
      return;

    } else if (legs != null) {
      // account of the first leg
      order.setAccount(AccountSpec.of(((Position) legs.get(0)).getSymbol()));
      return;

    }

    // Without legs, any existing allocation is cleared and replaced by an explicit account
    // allocation before the account is set.
    if (appContext().isAllocationEnabled()) {
      // clear current profile
      order.getAllocation().clear();

      // create and set an explicit account allocation
      order.getAllocation().setAccountSpec(account);
    }

    // set the trading account spec for this order
    order.setAccount(account);
  } // setAllocations()

  // Accessor for UI methods call inside other classes.
  static AppContext getClientForUi() {
    return appContext();
  }

  // Accessor for method call inside other classes.
  static AbstractEntry getEntry(ExerciseEntry entry) {
    return entry.entry;
  }

  // Accessor for method call inside other classes.
  static void submitFrom(ExerciseEntry entry) {
    // Lets the callback and the preview task submit through the entry dialog.
    entry.submit();
  }

  /** An exercise buys what the option gives the right to; a lapse does not. */
  public boolean isBuy() {
    return !lapse;
  }

}
