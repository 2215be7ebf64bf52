/*
 * Presents a modal entry dialog for exercising or lapsing an option, either for a typed quantity
 * or for a fixed list of legs, and submits the request on OK. The constructor stores the
 * controller, the selection and the legs, then derives the allowed quantity before building the
 * widgets. OK disposes the dialog and calls submit(). When exercise is configured as order-based,
 * submit() builds an order through FixOrderCreator, handing it an ExerciseEntry that points back
 * to this dialog. Otherwise submit() calls the subclass's submitExercise against the option data
 * store. The package-level listener and observer classes reach private members only through the
 * static accessors at the end of the class.
 */
package trader.exercise.entry;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import jalrotor.def.AccountSpec;

import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;

import jclient.AppContext;

import talrenex.PositionList;

import ji18n.Language;

import veldaren.BaseDialog;

import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.tag.TagButton;
import trader.common.tag.TagLabel;
import trader.exercise.ExerciseWindowController;
import trader.exercise.FixOrderCreator;
import trader.exercise.data.ExerciseDataModel;
import trader.exercise.data.OptionDataStore;
import trader.exercise.data.SelectionData;

/**
 * Base dialog for an option exercise entry. It shows a summary text, a
 * quantity field, an allow-out check box and, when required, a user name
 * field. On OK the exercise is submitted either as an order (optionally
 * with a margin check) or through the option data store.
 * 
 * @see BaseDialog
 */
public abstract class AbstractEntry extends BaseDialog {

  // Parent-related
  private final ExerciseWindowController exerciseContext;
  /**
   * Supplies the conid, description, price and position quantity, and is read again whenever a
   * submission happens.
   */
  private final SelectionData exerciseData;
  /**
   * Null means quantity mode, in which the user types a quantity; non-null means every submission
   * uses legs.totalValue() instead.
   */
  private final PositionList legs;

  // quantity initially shown in the quantity field
  private final int defaultQuantity;

  /**
   * Enables or disables the OK button through AllowOutListener; subclasses decide whether the box
   * itself is enabled.
   */
  private final JCheckBox allowOutBox = new JCheckBox();

  private final JLabel quantityLabel = new JLabel();

  /**
   * Parsed by getQuantityInput() every time a submission needs a quantity, so it must stay
   * readable after dispose().
   */
  private final JTextField quantityField = new JTextField();
  private final JLabel userNameLabel = new TagLabel("User_Name");
  private final JTextField userNameField = new JTextField();
  private final JButton okButton = new TagButton("OK");
  private final JTextPane messageArea = new JTextPane();

  // an original configured price value
  private final Double price;

  // whether this entry is a lapse
  abstract boolean isLapse();

  public JLabel getQuantityLabel() {
    return quantityLabel;
  }

  public double getPrice() {
    // A missing price reads as 0, so callers that test for a price of zero or less treat "no
    // price" like a non-positive price.
    return price == null ? 0 : price.doubleValue();
  }

  public JTextPane getMessageArea() {
    return messageArea;
  }

  public JCheckBox getAllowOutBox() {
    return allowOutBox;
  }

  public JButton getOkButton() {
    return okButton;
  }

  /**
   * This is the {@link java.util.Observer Observer} registered on the
   * submitted order; implemented by {@link OrderStateObserver OrderStateObserver}.
   */
  private final Observer observer = new OrderStateObserver(this);
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  public boolean hasLegs() {
    // Every quantity decision in this class and its collaborators branches on this check.
    return legs != null;
  }

  public SelectionData getExerciseData() {
    return exerciseData;
  }

  public AppContext getClient() {
    return exerciseContext.getClient();
  }

  public AccountSpec getAccountSpec() {
    return getClient().getAccountSettings().getCurrentAccount();
  }

  public OptionDataStore getExerciseSettings() {
    return getClient().getDataCenter().getExercise().getOptionDataStore();
  }

  public PositionList getLegs() {
    return legs;
  }

  public ExerciseDataModel getExerciseParams() {
    return exerciseContext.getDataModel();
  }
  //---------------------------------------------------------------------------
  public double getQuantity() {
    // Returns the quantity stored on the selection, not the value typed in the field.
    return exerciseData.getQuantity();
  }
  //---------------------------------------------------------------------------

  abstract String submitExercise(
      AccountSpec account) throws TraderException;

  // implemented by subclasses such as {@link OptionExerciseFrame OptionExerciseFrame}
  abstract boolean requiresUserName();
  abstract void onFailure(AccountSpec account, String message);
  abstract void onSuccess(AccountSpec account, int quantity, boolean excecuted);

  //---------------------------------------------------------------------------
  /**
   * Builds the modal entry dialog.
   * 
   * @param exerciseContext the option exercise controller owning this dialog
   * @param summaryText text shown at the top of the dialog
   * @param positions the legs to exercise, or null
   */
  public AbstractEntry(
      ExerciseWindowController exerciseContext,
      String summaryText,
      SelectionData exerciseData,
      PositionList positions) {
    // The value true makes the dialog modal, with the controller's view as its owner.
    super(exerciseContext.getView(), true);

    // These fields must be assigned before buildLayout() runs, because the abstract
    // requiresUserName() runs during construction and a subclass may reach getClient(), which
    // reads exerciseContext.
    this.exerciseContext = exerciseContext;
    this.exerciseData = exerciseData;
    this.legs = positions;
    // The limit used by getQuantityInput(): with no legs it is the position quantity, for example
    // 10, and with legs it is their total.
    this.defaultQuantity = !hasLegs() ? this.exerciseData.getPositionQuantity() : legs.totalValue();
    this.price = this.exerciseData.getPrice();

    // make the GUI layout
    buildLayout();

    // larger frame when the user name row is shown
    pack();
    // Subclass constructors have not run yet, so requiresUserName() must rely only on state the
    // base class has already set.
    if (requiresUserName()) {
      // The extra 40 pixels match the user name row at y=181, which pushes the buttons from y=181
      // down to y=219; setSize also overrides the size chosen by pack().
      setSize(500, 295);
    } else {
      setSize(500, 255);
    }

    // The subclass summary plus a localized suffix is used as the format pattern, filled with the
    // selection description.
    messageArea.setText(StringUtils.format(summaryText
        + Language.get("OEFrame_Prt_4"),
        exerciseData.getDescription()));
    messageArea.setEditable(false);

    // center dlgs
    StringUtils.centerOnScreen(this);
    SwingUtils.setupRootPane((RootPaneContainer) this);
  } // constructor
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  private void buildLayout() {
    // Absolute XYLayout positions; any change to the row heights must be matched by the setSize
    // heights in the constructor.
    XYLayout layout = new XYLayout();
    JButton cancelButton = new JButton();
    JPanel mainPanel = new JPanel(new XYLayout());

    layout.setWidth(507);
    layout.setHeight(219);
    getContentPane().setLayout(layout);

    JPanel messagePanel = new JPanel(new XYLayout());

    messagePanel.setBorder(BorderFactory.createEtchedBorder());
    // Ticking allow-out enables OK and unticking disables it, whatever state the subclass set
    // first.
    allowOutBox.addActionListener(new AllowOutListener(this));
    okButton.addActionListener(new OkListener(this));

    cancelButton.setText(Language.get("Cancel"));
    cancelButton.addActionListener(new CancelListener(this));

    quantityField.setText(String.valueOf(defaultQuantity));
    if (hasLegs()) {
      // With legs the quantity is always the legs total, so the field only displays it and cannot
      // be edited.
      quantityField.setEnabled(false);
    }

    mainPanel.add(messagePanel, new XYConstraints(7, 7, 483, 120));
    messagePanel.add(messageArea, new XYConstraints(5, 9, 445, 67));
    messagePanel.add(allowOutBox, new XYConstraints(4, 91, -1, -1));
    // bottom row start
    mainPanel.add(quantityField, new XYConstraints(198, 143, 78, -1));
    mainPanel.add(quantityLabel, new XYConstraints(7, 143, -1, -1));

    // Must give the same answer as the constructor's check, or the buttons fall outside the chosen
    // frame height.
    if (requiresUserName()) {
      mainPanel.add(userNameField, new XYConstraints(198, 181, 78, -1));
      mainPanel.add(userNameLabel, new XYConstraints(7, 181, -1, -1));

      // bottom row end
      mainPanel.add(cancelButton, new XYConstraints(248, 219, -1, -1));
      mainPanel.add(okButton, new XYConstraints(154, 219, 73, -1));
    } else {
      mainPanel.add(cancelButton, new XYConstraints(248, 181, -1, -1));
      mainPanel.add(okButton, new XYConstraints(154, 181, 73, -1));
    }

    getContentPane().add(mainPanel, new XYConstraints(0, 0, -1, -1));
  } // buildLayout()
  //---------------------------------------------------------------------------

  //===========================================================================
  // void onCancel()
  //
  //-------------
  private void onCancel() {
    dispose();
  }
  //===========================================================================

  //===========================================================================
  // void onOk()
  //
  //----------
  protected void onOk() {
    // The dialog closes before submission, so any errors are shown with the disposed dialog as
    // their parent.
    dispose();
    submit();
  }
  //===========================================================================

  //===========================================================================
  // void submit()
  //
  //-------------
  void submit() {
    // if order-based submission is configured
    if (getClient().getExerciseConfig().isOrderBasedExercise()) {
      // ExerciseEntry calls submit() again after a margin check or when no order was created, so
      // that re-entry takes this same order-based branch.
      submitDirect();
      return;
    }

    submitAndReport();
  }
  //===========================================================================

  //===========================================================================
  // void submitDirect()
  //
  //----------------------
  void submitDirect() {
    try {
      placeOrder(false);
    }
    catch (TraderException ex) {
      // Covers invalid quantity input thrown by getQuantityInput() as well as order creation
      // failures.
      ex.show(this);
    }
  }
  //===========================================================================

  //===========================================================================
  // void submitWithMarginCheck()
  //
  //-----------------------------
  void submitWithMarginCheck() {
    try {
      // The margin-checked variant; the final submission then happens later from
      // MarginCheckCallback or OrderPreviewTask, not here.
      placeOrder(true);
    } catch (TraderException ex) {
      ex.show(this);
    }
  }
  //===========================================================================

  //===========================================================================
  // void placeOrder(boolean checkMargin)
  //
  //----------------------------------
  private void placeOrder(boolean checkMargin) throws TraderException {
    // check user input of quantity
    int quantity = hasLegs() ? getLegs().totalValue() : getQuantityInput();

    // create orders for the exercise requests
    new FixOrderCreator().createFixOrder(
                  getExerciseData().getConid(),
                  quantity,
                  new ExerciseEntry(getLegs(), getAccountSpec(), checkMargin,
                      isLapse(), this));
  }
  //===========================================================================

  //===========================================================================
  // void submitAndReport()
  //
  //-----------------------
  private void submitAndReport() {
    try {
      final String result = submitExercise(getAccountSpec());

      // Failure on this path is recognised from the returned text, not only from an exception, and
      // that text is shown as the error.
      if (OptionDataStore.isError(result))
        StringUtils.showError(this, result);
      }
    catch (final TraderException ex) {
      ex.show(this);
    }
  } // submitAndReport()
  //===========================================================================

  //===========================================================================
  // int getQuantityInput()
  //
  //---------------------
  public int getQuantityInput() throws TraderException {
    int quantity;
    try {
      // Leading or trailing spaces make parsing fail, so " 3" is reported as invalid input.
      quantity = Integer.parseInt(quantityField.getText());
    }
    catch (NumberFormatException e1) {
      throw TraderException.forField("OEFrame_War", quantityField);
    }

    // quantity must be positive
    if (quantity <= 0) {
      // Zero and negative values are rejected with the same message key as values above the limit.
      throw TraderException.forField("OEFrame_Inf_1",
          quantityField);
    }

    // if quantity eligible for is exceeded
    if (quantity > defaultQuantity) {
      // For example, with a default quantity of 5, an input of "7" is rejected and "5" is
      // accepted.
      throw TraderException.forField("OEFrame_Inf_1",
          quantityField);
    }

    return quantity;
  } // getQuantityInput()
  //===========================================================================

  //===========================================================================
  // String getUserName()
  //
  //-------------------
  public String getUserName() {
    String text = userNameField.getText();

    String name = text;
    // The trim inside the condition means an input of only spaces returns null instead of an empty
    // string.
    if (name == null || (name = name.trim()).length() == 0) {
      return null;
    }
    // For example, "  bob " returns "bob".
    return name = text.trim();
  }
  //===========================================================================

  static JCheckBox allowOutBoxOf(AbstractEntry entry) {
    // These static accessors give the listeners, ExerciseEntry and the callbacks in this package
    // access to private members.
    return entry.allowOutBox;
  }

  static JButton okButtonOf(AbstractEntry entry) {
    return entry.okButton;
  }

  static void cancelFrom(AbstractEntry entry) {
    entry.onCancel();
  }

  static Observer observerOf(AbstractEntry entry) {
    return entry.observer;
  }

} // AbstractEntry
