/*
 * Draws and drives a custom window title bar: the background, the window icon, a shortened HTML
 * title, a strip of buttons supplied by the window, and five built-in buttons. Each is painted
 * into a back buffer kept per activity state, and invalidateImages drops these buffers. Mouse
 * events arrive through handleMouse in root-pane coordinates. updateHover records the button under
 * the cursor in hit, positive while pressed and negative while hovered. performButtonAction turns
 * a release into iconify, maximize, restore, close or group options on the root window. Bits
 * passed to setWindowState drive both button enablement and those actions. createPopupMenu has to
 * run before handleMouse, or before setBounds once a root window exists, because it creates the
 * helper window they move.
 */
package veldaren.plaf;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import feature.group.GroupListener;
import feature.group.GroupManager;
import feature.group.GroupWindow;
import feature.group.GroupableWindow;

import veldaren.TitleButtonsProvider;
import veldaren.TitlePopupMenu;

import jutils.StringUtils;
import jutils.UnclosableWindow;

import trader.common.ActionHandler;
import trader.common.ButtonList;
import trader.common.ClickableButton;
import trader.common.TitleButtonIcon;

import obtator.veldaren.plaf.BackgroundPainter;
import obtator.jutils.ColorUtils;
import obtator.jutils.thread.DelayedRunner;
import obtator.trader.common.Images;

public class TitleBar extends JComponent implements TitlePanel {

  /**
   * Pixels left after each button; every width sum and painting step below adds it.
   */
  public static final int GAP = 4;
  public static final int BUTTON_NONE = -1;
  public static final int BAR_H = 24;
  private static final int HIT_NONE = 2;
  /**
   * Ids of the built-in buttons, as matched by updateHover and performButtonAction; hit stores
   * them negated while the cursor only hovers.
   */
  public static final int BUTTON_MENU = 100;
  public static final int BUTTON_RESTORE = 101;
  public static final int BUTTON_OPTIONS = 102;
  public static final int BUTTON_CLOSE = 103;
  public static final int BUTTON_ICONIFY = 104;
  /**
   * First hit value for buttons from the window's ButtonList. The third button is 302 when pressed
   * and -302 when hovered, and both map back to list index 302 - 300 = 2.
   */
  private static final int BUTTON_BASE = 300;

  /**
   * Window icons taller than this many pixels are rescaled to a square of this size.
   */
  private static final int ICON_DIM = 14;

  /**
   * Double-click window for the title icon, taken from the desktop property; getDesktopInteger
   * falls back to 500 ms when the toolkit gives no Integer.
   */
  private static final Integer clickDelay =
      getDesktopInteger("awt.multiClickInterval", 500);

  private final JtsRootPaneUI rootPaneUi;
  /**
   * Created only in createPopupMenu. setBounds positions it, handleMouse raises or lowers it, and
   * getParent returns it.
   */
  private Window helperWindow;

  /**
   * Picks which back buffer paint uses and whether the title uses the active or unselected
   * foreground.
   */
  private boolean active = false;

  /**
   * Half and three-quarter alpha versions of the background; darkCol is the shadow laid over idle
   * buttons.
   */
  private Color darkCol, midCol;
  private Color textCol;
  /**
   * Null means not looked up yet; Images.NO_ICON means it was looked up and there is none.
   * clearCachedIcon forces a fresh lookup.
   */
  private Image cachedIcon;
  // время последнего щелчка по иконке заголовка
  private long clickObj;
  /**
   * Chooses the icon set in createButtons, so updateColors must set it before the buttons are
   * created.
   */
  private boolean appleFlag;
  /**
   * Vertical centre line of the button strip: 24 / 2 + 3 = 15 with the preferred height set in the
   * constructor.
   */
  private int buttonCenter;
  private JPopupMenu menu;
  /**
   * Registered in createPopupMenu and removed again in runWindowAction.
   */
  private GroupListener listener;
  /**
   * Extended-state bits from setWindowState. The maximize, iconify and restore calls OR or mask
   * bits into this cached value rather than reading the frame.
   */
  private int state;
  /**
   * Fires after the multi-click delay when the title icon was clicked once; a second click inside
   * the delay cancels it.
   */
  private final DelayedRunner clickTimer;
  /**
   * Whether the previous event was inside the bar; handleMouse uses it to synthesize enter and
   * exit events and updateHover to reset hit.
   */
  private boolean hover;

  /**
   * Cached renderings of everything except a highlighted button, one per activity state. Null
   * means paint must rebuild it.
   */
  private BufferedImage activeBackBuffer;
  private BufferedImage inactiveBackBuffer;
  /**
   * BUTTON_NONE, a button id, or BUTTON_BASE plus a list index. The value is positive while the
   * left button is pressed and negative while the cursor only hovers.
   */
  private int hit = BUTTON_NONE;

  private TitleButton menuBtn, restoreBtn, closeBtn, iconifyBtn, optionsBtn;

  /**
   * Order matters: paintButtons draws these left to right, and isOverButtonList measures from the
   * right edge backwards, so the last displayed entry sits rightmost.
   */
  private TitleButton[] buttonArray;

  public Color getDarkColor() {
    return darkCol;
  }

  public Color getMidColor() {
    return midCol;
  }

  public void setActive(boolean value) {
    active = value;
  }

  private Window getRootWindow() {
    return rootPaneUi.getWindow();
  }

  private JFrame getRootFrame() {
    return rootPaneUi.getFrame();
  }

  private JDialog getRootDialog() {
    return rootPaneUi.getDialog();
  }

  private JRootPane getUiRootPane() {
    return rootPaneUi.getRootPane();
  }

  public void clearCachedIcon() {
    cachedIcon = null;
  }

  public TitleBar(JtsRootPaneUI rootPaneUi) {
    // The timer is built before anything else so the click handling in performButtonAction always
    // has one.
    int delay = clickDelay == null ? 500 : clickDelay;
    this.clickTimer =
        DelayedRunner.create(delay, new ClickTimerListener(this));
    this.rootPaneUi = rootPaneUi;
    setFont(JtsThemes.getFontTheme().getTitleFont());
    setMinimumSize(new Dimension(5, 24));
    setPreferredSize(new Dimension(5, 24));

    // Derived from the preferred size just set, so it stays 15 unless that height changes.
    buttonCenter = (getPreferredSize().height / 2) + 3;

    // updateColors runs before createButtons because it sets appleFlag, which selects the icons.
    updateColors();
    createButtons();
  }

  /**
   * Each button gets an id, an icon and an action. A release on the bar runs the
   * performButtonAction branch for the id, while the popup menu from createPopupMenu runs the
   * action objects given here.
   */
  private void createButtons() {
    menuBtn = new TitleButton(this, BUTTON_MENU, ButtonIcons.menuIcon(appleFlag),
        new IconifyAction(this), null);
    restoreBtn = new MaximizeButton(this, BUTTON_RESTORE,
        ButtonIcons.restoreIcon(appleFlag), new MenuAction(this));
    closeBtn = new RestoreButton(this, BUTTON_RESTORE,
        ButtonIcons.closeIcon(appleFlag), new RestoreAction(this));
    optionsBtn = new OptionsButton(this, BUTTON_ICONIFY,
        ButtonIcons.optionsIcon(appleFlag), new OptionsAction(this));
    iconifyBtn = new TitleButton(this, BUTTON_OPTIONS,
        ButtonIcons.iconifyIcon(appleFlag), new CloseAction(this), null);
    buttonArray = new TitleButton[] {menuBtn, optionsBtn, restoreBtn,
        closeBtn, iconifyBtn};
  }

  @Override
  public void paint(Graphics target) {

    // A rebuild is needed only when the buffer for the current activity state is missing; the
    // other state's buffer is left as it is.
    boolean repaintFlag =
      (activeBackBuffer == null && active) ||
      (inactiveBackBuffer == null && !active);

    if (repaintFlag) {
      if (active) activeBackBuffer = createBackBuffer();
      else inactiveBackBuffer = createBackBuffer();
    }

    BufferedImage backBuffer = active ?
        activeBackBuffer : inactiveBackBuffer;

    // While rebuilding, everything is drawn into the buffer; otherwise only the highlighted
    // buttons are drawn straight onto the target.
    Graphics2D g = repaintFlag ?
        backBuffer.createGraphics() : (Graphics2D)target;

    ButtonPainter backP = repaintFlag ?
        new ButtonPainter(g) : new ButtonPainter(target);

    if(repaintFlag) {
      Rectangle rect = getBounds();

      String title = null;
      if(getRootWindow() instanceof JFrame)
        title = rootPaneUi.getFrame().getTitle();
      if(getRootWindow() instanceof JDialog)
        title = rootPaneUi.getDialog().getTitle();

      Image icon = getTitleIcon();

      if(!active) g.setColor(textCol);
      else g.setColor(getBackground());

      // The clip and all drawing use bounds coordinates, which is why createBackBuffer sizes the
      // image to x + width by y + height.
      g.setClip(rect);

      BackgroundPainter.paintBackground(getBackground(), active, rect, g);
      if(active) {
        g.setColor(getForeground());
      } else {
        g.setColor(UIManager.getColor("RootPane.unselectedTitleForeground"));
      }

      g.setFont(getFont());

      int h = g.getFontMetrics().getHeight();
      // y is the vertical centre of the title line; the icon and the HTML title are both centred
      // on it.
      int x = 4 + JtsRootPaneUI.getTitleInset(),
          y = 12 + JtsRootPaneUI.getTitleInset();

      if (icon != null) {
        h = Math.max(h, icon.getHeight(getUiRootPane()));
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        g.drawImage(icon, x, y - icon.getHeight(getUiRootPane())/2,
            getUiRootPane());
        // The title starts 8 pixels after the icon.
        x += icon.getWidth(getUiRootPane()) + 8;
      }

      if (StringUtils.isNotEmpty(title)) {

        int correct = 0;
        int as = getTotalButtonsWidth();
        String fullTitle = title;

        // укорачиваем заголовок, пока он не поместится перед кнопками
        while (rect.width - (x + as) - JtsRootPaneUI.getTitleInset() <
            g.getFontMetrics().stringWidth(title)) {
          // Each pass drops three more characters from the full title and appends "...". A
          // 10-character title becomes 7 + "...", then 4 + "...", then 1 + "...", and at 10 - 12
          // <= 0 it becomes just "...".
          correct += 3;
          if (fullTitle.length() - correct <= 0) {
            title = "...";
            break;
          }
          title = fullTitle.substring(0, fullTitle.length() - correct) + "...";
        }

        // The title is wrapped in html tags, so markup inside a window title is rendered rather
        // than shown as text.
        View textRenderer = BasicHTML.createHTMLView(this,
            "<html>" + title + "</html>");

        float w = textRenderer.getPreferredSpan(View.X_AXIS);
        float textHeight = textRenderer.getPreferredSpan(View.Y_AXIS);
        BackgroundPainter.applyTextHints(g);
        textRenderer.paint(g, new Rectangle(x, (int) (y - textHeight / 2),
            (int) w, (int) textHeight));
      }

      // hit is cleared while painting into the buffer so the cached image holds every button in
      // its idle look; the real value is restored for the overlay below.
      int savedHit = hit;
      hit = BUTTON_NONE;
      paintButtons(backP, getUiRootPane());
      hit = savedHit;
      backP.dispose();
      g.dispose();
      // From here on button painting goes to the screen, not into the buffer that was just
      // disposed.
      backP = new ButtonPainter(target);
    }

    target.drawImage(backBuffer, 0, 0, this);

    // Pressed or hovered buttons are painted again over the buffered image, which holds them only
    // in their idle look.
    if (hit != BUTTON_NONE)
      paintButtons(backP, getUiRootPane());
    backP.dispose();
  }

  /**
   * Снимает слушатель группы с окна.
   */
  public void runWindowAction() {
    // Only a GroupWindow got the listener in createPopupMenu, so other windows have nothing to
    // remove.
    if(!(getRootWindow() instanceof GroupWindow))
      return;
    ((GroupWindow)getRootWindow()).removeGroupListener(listener);
  }

  public void createPopupMenu() {
    helperWindow = new HelperWindow(this, getRootWindow(), null);
    if(getRootWindow() instanceof GroupWindow) {
      listener = new WindowStateListener(this);
      ((GroupWindow)getRootWindow()).addGroupListener(listener);
    }

    // Menu entries reuse the actions of the built-in buttons; the entry for optionsBtn is added
    // only when the root window is a GroupableWindow.
    menu = new TitlePopupMenu();
    menu.add(TitleButton.actionOf(restoreBtn));
    menu.add(TitleButton.actionOf(menuBtn));
    if(isFrameRoot()) menu.add(TitleButton.actionOf(optionsBtn));
    menu.add(TitleButton.actionOf(closeBtn));
    menu.addSeparator();
    menu.add(TitleButton.actionOf(iconifyBtn));
  }

  public void updateColors() {
    appleFlag = isAppleStyle();
    setBackground(UIManager.getColor("RootPane.titleBackground"));
    setForeground(UIManager.getColor("RootPane.titleForeground"));

    darkCol = JtsRootPaneUI.withAlpha(getBackground(), 0.5);
    midCol = JtsRootPaneUI.withAlpha(getBackground(), 0.75);

    textCol = ColorUtils.blend(
        getBackground(), JtsThemes.getColorTheme().getTextColor(),
        0.50f);

    // Without a window-supplied ButtonList there are no extra buttons to recolour, but both
    // buffers still have to be dropped.
    if(getButtonList() == null) {
      invalidateImages();
      return;
    }

    for(AbstractButton button:
        (ArrayList<AbstractButton>) getButtonList().getButtons()) {
      // Only ClickableButton entries carry colours of their own; other buttons in the list are
      // skipped.
      if(!(button instanceof ClickableButton))
        continue;
      ((ClickableButton)button).updateColors();
    }

    invalidateImages();
  }

  @Override
  public void setBounds(int x, int y, int w, int h) {

    // The buffers match the old size, so any change of width or height forces a rebuild; a pure
    // move keeps them.
    if(w != getWidth() || h != getHeight()) invalidateImages();

    super.setBounds(x, y, w, h);
    if (getRootWindow() == null)
      return;

    Rectangle rect = getRootWindow().getBounds();
    // The helper window is kept as a zero-size point at the top centre of the root window.
    helperWindow.setBounds(new Rectangle(
        rect.x + rect.width / 2,
        rect.y,
        0, 0));
  }

  /**
   * Метод определяющий положение мыши.
   *
   * @param evt MouseEvent
   * @return boolean
   */
  public boolean handleMouse(final MouseEvent evt) {

    // mx and my are the event position relative to the bar. Hit testing below uses the unshifted
    // event coordinates, measured against the root pane's width.
    int mx = evt.getX() - getLocation().x;
    int my = evt.getY() - getLocation().y;
    boolean inside = contains(mx, my);

    if (inside || hover) {
      int evtID = evt.getID();
      // A move that first enters the bar is delivered as MOUSE_ENTERED and a move that leaves it
      // as MOUSE_EXITED, so listeners on this component see the usual enter and exit pair.
      if (!hover && evtID == MouseEvent.MOUSE_MOVED) {
        evtID = MouseEvent.MOUSE_ENTERED;
      } else if (!inside && evtID == MouseEvent.MOUSE_MOVED) {
        evtID = MouseEvent.MOUSE_EXITED;
      }

      hover = inside;
      processEvent(new MouseEvent(
          this, evtID, evt.getWhen(), evt.getModifiers(),
          mx, my, evt.getClickCount(), evt.isPopupTrigger(), evt.getButton()));
    }

    // pr is true only for a left-button press, which makes hit positive; all other events store
    // the negative, hovered form.
    boolean proFlag = updateHover(
        evt.getX(), evt.getY(), SwingUtilities.isLeftMouseButton(evt) &&
                                evt.getID() == MouseEvent.MOUSE_PRESSED);

    if (evt.getID() == MouseEvent.MOUSE_RELEASED) {
      // On release the flag reports whether a button action ran; it then drives the helper
      // window's front or back position.
      proFlag = performButtonAction();
      if (proFlag) invalidateImages();
    }

    if (proFlag) {
      helperWindow.toFront();
    } else {
      helperWindow.toBack();
    }

    // A left double-click on the bar but not on a button toggles between maximized and restored,
    // and only for a resizable frame.
    if(inside)
      if (evt.getID() == MouseEvent.MOUSE_CLICKED && !proFlag &&
          evt.getClickCount() == 2 && (evt.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
        if (getRootFrame() != null && getRootFrame().isResizable())
          if ((state & java.awt.Frame.MAXIMIZED_BOTH) != 0) {
            restoreWindow();
          } else maximizeWindow();

    return proFlag;
  }

  public void updateButtonStates() {
    // Nothing to update until a frame or dialog exists and createButtons has run.
    if (getRootFrame() == null && getRootDialog() == null)
      return;
    if (restoreBtn == null)
      return;

    // For a dialog every built-in action is disabled except the one on iconifyBtn, which follows
    // isIconifiable.
    if (getRootFrame() == null) {

      ((AbstractAction) TitleButton.actionOf(
          closeBtn)).setEnabled(false);
      ((AbstractAction) TitleButton.actionOf(
          menuBtn)).setEnabled(false);
      ((AbstractAction) TitleButton.actionOf(
          restoreBtn)).setEnabled(false);
      ((AbstractAction) TitleButton.actionOf(
          optionsBtn)).setEnabled(false);
      ((AbstractAction) TitleButton.actionOf(
          iconifyBtn)).setEnabled(isIconifiable());
      return;
    }

    ((AbstractAction)TitleButton.actionOf(
        restoreBtn)).setEnabled(isMaximized());

    ((AbstractAction) TitleButton.actionOf(
        closeBtn)).setEnabled(!isMaximized());
    ((AbstractAction) TitleButton.actionOf(
        optionsBtn)).setEnabled(isMaximizable());
    ((AbstractAction) TitleButton.actionOf(
        iconifyBtn)).setEnabled(isIconifiable());
  }

  /**
   * Задает информацию о состоянии окна
   *
   * @param value int
   */
  public void setWindowState(int value) {
    // Stored first because updateButtonStates reads it through isMaximized.
    state = value;
    updateButtonStates();
  }

  @Override
  public boolean isShowing() {
    // Showing and visible both follow the root window, since the bar's reported parent is the
    // helper window, not a normal container.
    if (getRootWindow() == null)
      return false;
    return getRootWindow().isShowing();
  }

  @Override
  public boolean isVisible() {
    if (getRootWindow() == null)
      return false;
    return getRootWindow().isShowing();
  }

  @Override
  public Point getLocationOnScreen() {
    Point location;

    // When the window isn't showing, the result is just the bar's own offset from (0, 0).
    if (getRootWindow() == null || !getRootWindow().isShowing())
      location = new Point(0, 0);
    else location = getRootWindow().getLocationOnScreen();

    location.x += getLocation().x;
    location.y += getLocation().y;
    return location;
  }

  @Override
  public Container getParent() {
    // Swing code that walks up from this component through getParent reaches the helper window,
    // not the component's real container.
    return helperWindow;
  }

  private BufferedImage createBackBuffer() {
    Rectangle rect = getBounds();
    // The image extends from the origin to the bar's far corner, so painting at bounds coordinates
    // fits. Bounds (3, 3, 400, 24) give a 403 x 27 image.
    return new BufferedImage(rect.x + rect.width,
        rect.y + rect.height, BufferedImage.TYPE_4BYTE_ABGR);
  }

  private ButtonList getButtonList() {
    // Null means the window adds no buttons of its own; every caller treats it as an empty strip.
    if (!(getRootWindow() instanceof TitleButtonsProvider))
      return null;

    return ((TitleButtonsProvider) getRootWindow()).getTitleButtons();
  }

  public void invalidateImages() {
    // Both buffers are dropped, so the next paint rebuilds the current state's buffer and the
    // other state's buffer is rebuilt when the window switches state.
    activeBackBuffer = inactiveBackBuffer = null;
    repaint();
  }

  private boolean isIconifiable() {
    // Also gates dispatchClose and the title-icon double-click, so question dialogs and
    // UnclosableWindow roots can't be closed from the bar.
    if(rootPaneUi.getStyle() == JRootPane.QUESTION_DIALOG)
      return false;
    return !(getRootWindow() instanceof UnclosableWindow);
  }

  private int getHitButton(int x, int y) {
    final ButtonList list = getButtonList();
    if (list == null) return BUTTON_NONE;
    // stripX is the left edge of the whole button area, measured from the root pane's right edge.
    int stripX = getUiRootPane().getBounds().width -
             getTotalButtonsWidth() - JtsRootPaneUI.getTitleInset();

    if (x < stripX || y < JtsRootPaneUI.getTitleInset() + 2) return BUTTON_NONE;
    int i = BUTTON_BASE;

    final ArrayList<AbstractButton> buttonList =
        (ArrayList<AbstractButton>) list.getButtons();

    // Walks the buttons from left to right, each one advancing by its icon width plus GAP. A point
    // in the gap after a button falls on the next button's slot. With 16-pixel icons, stripX + 17 is
    // taken as the second button.
    for (AbstractButton btn : buttonList) {
      if (x >= stripX + btn.getIcon().getIconWidth()) {
        stripX += btn.getIcon().getIconWidth() + GAP;
        i++;
        continue;
      }

      // Inside a button's column, only y within half an icon height of buttonCenter counts. A
      // 16-pixel icon accepts y from 7 to 23.
      if (y < buttonCenter - btn.getIcon().getIconHeight() / 2 ||
          y > buttonCenter + btn.getIcon().getIconHeight() / 2)
        return BUTTON_NONE;

      return i;
    }

    return BUTTON_NONE;
  }

  /**
   * Walks the strip like getHitButton and returns the button's left edge and the bottom of its
   * icon, which performButtonAction uses as a popup anchor.
   */
  private Point getButtonPoint(AbstractButton button) {

    final ButtonList list = getButtonList();
    if (list == null) return null;
    int x = getUiRootPane().getBounds().width -
        getTotalButtonsWidth() - JtsRootPaneUI.getTitleInset();

    int i = BUTTON_BASE;

    final ArrayList<AbstractButton> buttonList =
        (ArrayList<AbstractButton>) list.getButtons();
    for (AbstractButton btn : buttonList) {

      if(btn == button)
        return new Point(x, buttonCenter + btn.getIcon().getIconHeight() / 2);

      x += btn.getIcon().getIconWidth() + GAP;
      i++;
    }

    return null;
  }

  private void repaintButtons() {
    Rectangle rect = getUiRootPane().getBounds();
    int w = getTotalButtonsWidth();
    int h = getMaxButtonWidth();
    int x = rect.width - w - JtsRootPaneUI.getTitleInset();
    int y = 2 + JtsRootPaneUI.getTitleInset();

    // getMaxButtonWidth gives -1 for styles other than FRAME and the listed dialogs, and then
    // nothing is repainted.
    if (w == -1 || h == -1 || x == -1 || y == -1) {
      return;
    }

    Rectangle area = new Rectangle(x, y, w, 2 + h);
    getUiRootPane().repaint(area);
  }

  private void paintButtons(ButtonPainter gr, JComponent rootPane) {

    Rectangle rect = rootPane.getBounds();
    int tw = getIconsWidth();
    int bW = getButtonsSumWidth();

    // For a frame the origin moves to the strip's left edge. With a width of 600, window buttons
    // 40 wide, built-ins 66 wide and an inset of 2, that is 600 - 128 = 472. The window's buttons
    // are painted first, then a 20-pixel gap, then each displayed built-in button.
    if(rootPaneUi.getStyle() == JRootPane.FRAME) {
      gr.translate(
          rect.width - (tw + 20 + bW + JtsRootPaneUI.getTitleInset()), buttonCenter);

      paintAllButtons(gr);
      gr.translate(20, 0);
      for(TitleButton btn: buttonArray) {
        if(btn.isDisplayed()) btn.paintOn(gr);
      }
      return;
    }

    if(rootPaneUi.getStyle() == JRootPane.INFORMATION_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.ERROR_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.COLOR_CHOOSER_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.FILE_CHOOSER_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.WARNING_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.PLAIN_DIALOG
        ) {
      // Dialog styles show only the window's buttons and, if iconifiable, iconifyBtn after a
      // 20-pixel gap; other styles paint no buttons at all.
      gr.translate(rect.width - (tw + getTitleInset() +
          JtsRootPaneUI.getTitleInset()), buttonCenter);
      paintAllButtons(gr);
      if(isIconifiable()) {
        gr.translate(20, 0);
        iconifyBtn.paintOn(gr);
      }
      return;
    }

  }

  private int getTitleInset() {
    // Room kept for iconifyBtn in dialog layouts: a 14-pixel icon takes 14 + 2 + GAP + 20 = 40,
    // and none is kept when the dialog can't be iconified.
    return !isIconifiable() ? 0 : buttonFullWidth(TitleButton.iconOf(iconifyBtn)) + 20;
  }

  /**
   * Метод обновляет информацию о наведении/нажатии курсором кнопок и
   * вызывает методы для перерисовки заголовка. Метод возвращает флаг,
   * означающий, что положение курсора совпадает с какой-либо из кнопок.
   *
   * @param x  int
   * @param y  int
   * @param pr boolean
   * @return boolean
   */
  private boolean updateHover(int x, int y, boolean pr) {
    String toolTip = null;

    // Checks run in a fixed order, and the first match wins: the window's buttons, then the
    // built-ins by id, then the title icon. The built-ins other than iconifyBtn count only on a
    // resizable frame.
    if (hover) {
      hit = getHitButton(x, y);
      if (hit != BUTTON_NONE) {
        hit = pr ? hit : hit * -1;
        // The hit value is turned back into a list index; a hovered value of -302 gives index 2.
        int idx = Math.abs(hit) - BUTTON_BASE;
        final ButtonList list = getButtonList();
        if (list != null) {
          AbstractButton hitButton = (AbstractButton) list.getButtons().get(idx);
          toolTip = hitButton.getToolTipText();
        }
      } else if (isOverButtonList(menuBtn.getId(), x, y) && isResizable()) {
        hit = pr ? menuBtn.getId() : -menuBtn.getId();
        toolTip = TitleButton.toolTipOf(menuBtn);
      } else if (isOverButtonList(closeBtn.getId(), x, y) && isResizable()) {
        hit = pr ? closeBtn.getId() : -closeBtn.getId();
        // While maximized, the tooltip comes from restoreBtn even though the hit id is closeBtn's.
        toolTip = (state &
            java.awt.Frame.MAXIMIZED_BOTH) != 0 ?
            TitleButton.toolTipOf(restoreBtn) :
            TitleButton.toolTipOf(closeBtn);
      } else if (isOverButtonList(iconifyBtn.getId(), x, y) && isIconifiable()) {
        hit = pr ? iconifyBtn.getId() : -iconifyBtn.getId();
        toolTip = TitleButton.toolTipOf(iconifyBtn);
      } else if (isOverButtonList(optionsBtn.getId(), x, y) && isResizable()) {
        hit = pr ? optionsBtn.getId() : -optionsBtn.getId();
        toolTip = TitleButton.toolTipOf(optionsBtn);
      } else if(isOverTitleIcon(x, y))
        hit = pr ? BUTTON_CLOSE : -BUTTON_CLOSE;
    } else hit = BUTTON_NONE;
    repaintButtons();

    // Tooltips appear only while hovering; a press clears them.
    if (StringUtils.isNotEmpty(toolTip) && !pr)
      setToolTipText(toolTip);
    else setToolTipText(null);

    return hit != BUTTON_NONE;
  }

  private boolean isOverButtonList(int id, int x, int y) {
    // Starts at the root pane's right edge and moves left by each displayed button's full width.
    // The scan stops at the first displayed button from the right whose id matches, so buttonX
    // ends at that button's left edge.
    int buttonX = getUiRootPane().getBounds().width;

    TitleButtonIcon button = null;

    for(int j = buttonArray.length - 1; j >= 0; j--) {
      if(!buttonArray[j].isDisplayed()) continue;
      buttonX -= buttonFullWidth(TitleButton.iconOf(buttonArray[j]));
      if(id != buttonArray[j].getId()) continue;
      button = TitleButton.iconOf(buttonArray[j]);
      break;
    }

    // A button that isn't displayed, or an id with no match, never counts as hit.
    if(button == null) return false;

    // The box is shifted left by the title inset. With a width of 600, a 14-pixel rightmost button
    // and an inset of 2, buttonX is 580 and x from 578 to 592 hits.
    if(x < buttonX - JtsRootPaneUI.getTitleInset()) return false;
    if(x > buttonX + buttonWidth(button) - JtsRootPaneUI.getTitleInset()) return false;
    if(y < buttonCenter - buttonHeight(button) / 2) return false;
    if(y > buttonCenter + buttonHeight(button) / 2) return false;

    return true;
  }

  private boolean performButtonAction() {

    // Only negative hit values act here: a release is never a left press, so updateHover has just
    // stored the hovered form.
    if(hit == -BUTTON_OPTIONS) {
      dispatchClose();
    } else if(hit == -BUTTON_RESTORE) {
      if((state & java.awt.Frame.MAXIMIZED_BOTH) != 0) restoreWindow();
      else if(getRootFrame() != null && isResizable()) maximizeWindow();
    } else if(hit == -BUTTON_MENU) {
      iconifyWindow();
    } else if(hit == -BUTTON_ICONIFY) {
      openOptions();
    } else if(hit == -BUTTON_CLOSE) {
      // The title icon is checked for a double-click. A second release inside clickDelay cancels
      // the pending timer and closes the window; otherwise the time is recorded and the timer
      // started.
      if(isIconifiable()) {
        // двойной щелчок по иконке заголовка закрывает окно
        if(System.currentTimeMillis() - clickObj < clickDelay.intValue()) {
          clickTimer.cancel();
          dispatchClose();
        } else {
          clickObj = System.currentTimeMillis();
          clickTimer.start();
        }
      }
    } else if(hit <= -BUTTON_BASE) {
      int idx = Math.abs(hit) - BUTTON_BASE;
      final ButtonList list = getButtonList();
      if (list != null) {
        AbstractButton hitButton = (AbstractButton) list.getButtons().get(idx);
        // ActionHandler buttons open a popup anchored under the button; any other button is simply
        // clicked.
        if (hitButton instanceof ActionHandler) {
          ActionHandler action = (ActionHandler) hitButton;
          Point bp = getButtonPoint(hitButton);
          if (bp != null) action.showAt(getRootWindow(),
                                                                 bp.x, bp.y);
        } else {
          hitButton.doClick();
        }
      }
    }

    // Reports a handled action for any hit other than BUTTON_NONE, including ids that match no
    // branch.
    return hit != BUTTON_NONE;
  }

  private void paintAllButtons(ButtonPainter gr) {
    final ButtonList buttonList = getButtonList();
    if(buttonList == null) return;
    // Numbering starts at BUTTON_BASE, the same as getHitButton, so hit compares directly with i
    // in paintButton.
    int i = BUTTON_BASE;
    for(AbstractButton button:
        (ArrayList<AbstractButton>) buttonList.getButtons()) {
      paintButton(gr, i, button);
      i++;
    }
  }

  private void paintButton(
      ButtonPainter gr,
      int i,
      AbstractButton button) {

    Icon icon = button.getIcon();
    Color shadow = null;

    // The selected icon replaces the plain one before any pressed or rollover variant is
    // considered.
    if (button.getSelectedIcon() != null && button.isSelected())
      icon = button.getSelectedIcon();

    // Pressed: the pressed icon is used if set, otherwise the rollover variant matching the
    // selection state, drawn in a pressed frame.
    if (hit == i) {
      if (button.getPressedIcon() != null)
        icon = button.getPressedIcon();
      else if (button.getRolloverSelectedIcon() != null &&
               button.isSelected())
        icon = button.getRolloverSelectedIcon();
      else if (button.getRolloverIcon() != null &&
               !button.isSelected())
        icon = button.getRolloverIcon();

      paintIconFrame(gr, icon, true);

    } else if (hit == -i) {

      if (button.getRolloverSelectedIcon() != null &&
          button.isSelected())
        icon = button.getRolloverSelectedIcon();
      else if (button.getRolloverIcon() != null)
        icon = button.getRolloverIcon();

      paintIconFrame(gr, icon, false);
    } else if (button.getRolloverSelectedIcon() == null &&
               button.isSelected() ||
               button.getRolloverIcon() == null &&
               !button.isSelected()) {
      shadow = getDarkColor();
    }

    paintIcon(gr, icon);

    if (shadow != null) {
      gr.setColor(shadow);
      paintIconShadow(icon, gr);
    }

    // Each button shifts the origin right by its width plus GAP, so the next button is drawn after
    // it.
    gr.translate(icon.getIconWidth() + GAP, 0);
  }

  private void paintButtonAt(
      ButtonPainter gr,
      int idx,
      TitleButtonIcon icon) {

    // Always paints the button enabled.
    paintTitleButton(gr, idx, icon, true);
    return;
  }

  private void paintTitleButton(
      ButtonPainter gr,
      int idx,
      TitleButtonIcon buttonIcon,
      boolean enabled) {

    Color shadow = null;

    Icon icon = buttonIcon.getIcon();
    // A disabled button uses the look and feel's disabled icon and never gets a frame or shadow.
    if (!enabled) {
      icon = UIManager.getLookAndFeel().getDisabledIcon(
          getUiRootPane(), icon);
    } else if (hit == idx) {
      icon = buttonIcon.getActiveIcon() == null ? icon : buttonIcon.getActiveIcon();
      paintIconFrame(gr, icon, true);
    } else if(hit != -idx && buttonIcon.getActiveIcon() == null) {
      shadow = getDarkColor();
    } else if (hit == -idx) {
      if (buttonIcon.getActiveIcon() != null) {
        icon = buttonIcon.getActiveIcon();
        paintIconFrame(gr, icon, false);
      }
    }

    paintIcon(gr, icon);

    if (shadow != null) {
      gr.setColor(shadow);
      paintIconShadow(icon, gr);
    }

    gr.translate(icon.getIconWidth() + GAP, 0);
  }

  private void paintIcon(ButtonPainter gr, Icon icon) {
    // Offset by one pixel so the icon sits inside the frame, which paintIconFrame draws two pixels
    // larger than the icon.
    gr.paintIcon(icon, getUiRootPane(), 1,
                       -icon.getIconHeight() / 2 + 1);
  }

  private boolean isResizable() {
    // Dialogs never count as resizable; only the frame's own flag decides.
    if(getRootFrame() == null) return false;
    return getRootFrame().isResizable();
  }

  private void paintIconFrame(ButtonPainter gr, Icon icon, boolean pressed) {

    gr.paintFrame(0, -icon.getIconHeight() / 2,
        icon.getIconWidth() + 2, icon.getIconHeight() + 2, pressed);
  }

  private void paintIconShadow(Icon icon, ButtonPainter gr) {
    gr.paintShadow(0, -icon.getIconHeight() / 2 - 2,
        icon.getIconWidth(), icon.getIconHeight() + 2);
  }

  private boolean isOverTitleIcon(int x, int y) {
    final Image icon = getTitleIcon();
    if(icon == null) return false;

    int h = getUiRootPane().getFontMetrics(getFont()).getHeight();
    int iconX = 4 + JtsRootPaneUI.getTitleInset();

    if (icon != null) {
      h = Math.max(h, icon.getHeight(getUiRootPane()));
      int iconY = h - icon.getHeight(
          getUiRootPane()) + JtsRootPaneUI.getTitleInset();
    }

    // Horizontally the icon is tested from its drawn x. Vertically a full icon height is allowed
    // on each side of buttonCenter, so a 14-pixel icon accepts y from 1 to 29.
    if (x < iconX || x > iconX + icon.getWidth(getUiRootPane()))
      return false;
    if (y < buttonCenter - icon.getHeight(getUiRootPane()) ||
        y > buttonCenter + icon.getHeight(getUiRootPane()))
      return false;
    return true;
  }

  private Image getTitleIcon() {
    if (cachedIcon == null) {
      // The icon comes from the nearest JFrame ancestor, so dialogs and other windows end up with
      // NO_ICON.
      JFrame frame = (JFrame) SwingUtilities.getAncestorOfClass(
          JFrame.class, getUiRootPane());
      Image icon = frame == null ? null : frame.getIconImage();
      if(icon == null) {
        cachedIcon = Images.NO_ICON;
      } else if(icon.getHeight(null) > ICON_DIM) {
        RenderingHints renderingHints = new RenderingHints(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                           RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING,
                           RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_INTERPOLATION,
                           RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        renderingHints.put(RenderingHints.KEY_RENDERING,
                           RenderingHints.VALUE_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_STROKE_CONTROL,
                           RenderingHints.VALUE_STROKE_PURE);

        BufferedImage bi = new BufferedImage(ICON_DIM, ICON_DIM, BufferedImage.TYPE_4BYTE_ABGR);

        Graphics2D g = bi.createGraphics();
        g.setRenderingHints(renderingHints);
        g.drawImage(icon, 0, 0, ICON_DIM, ICON_DIM, null);
        g.dispose();
        cachedIcon = bi;
      } else cachedIcon = icon;
    }
    // The sentinel keeps a missing icon from being looked up again on every paint, yet callers
    // still see null.
    if (cachedIcon == Images.NO_ICON)
      return null;
    else
      return cachedIcon;
  }

  private int getIconsWidth() {
    int res = 0;
    final ButtonList buttonList = getButtonList();
    if(buttonList == null) return res;
    for(AbstractButton button:
        (ArrayList<AbstractButton>) buttonList.getButtons()) {
      // Each window-supplied button adds GAP plus its icon width; two 16-pixel icons give 40.
      res += GAP + button.getIcon().getIconWidth();
    }
    return res;
  }

  private int getMaxButtonWidth() {
    // Returns -1 for any style that gets no buttons, and repaintButtons skips such styles.
    if(rootPaneUi.getStyle() == JRootPane.FRAME) return getMaxButtonsSum();
    if(rootPaneUi.getStyle() == JRootPane.INFORMATION_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.ERROR_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.COLOR_CHOOSER_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.FILE_CHOOSER_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.WARNING_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.PLAIN_DIALOG
        ) return buttonFullHeight(
            TitleButton.iconOf(iconifyBtn));
    return -1;
  }

  /**
   * This sum is the strip width that paintButtons, getHitButton, getButtonPoint and the title
   * truncation all assume, so they have to change together.
   */
  private int getTotalButtonsWidth() {
    if(rootPaneUi.getStyle() == JRootPane.FRAME)
      return getButtonsSumWidth() + 20 + getIconsWidth();
    if(rootPaneUi.getStyle() == JRootPane.INFORMATION_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.ERROR_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.COLOR_CHOOSER_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.FILE_CHOOSER_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.WARNING_DIALOG ||
        rootPaneUi.getStyle() == JRootPane.PLAIN_DIALOG
        ) return getTitleInset() + getIconsWidth();
    return -1 + getIconsWidth();
  }

  /**
   * Возвращает ширину кнопок видимых в оконной группе
   * @return int
   */
  private int getButtonsSumWidth() {
    // Each displayed button adds its icon width + 2 + GAP; three 14-pixel icons give 60.
    int i = 0;
    for(int j = 0; j < buttonArray.length; j++) {
      if(!buttonArray[j].isDisplayed()) continue;
      i += buttonFullWidth(TitleButton.iconOf(buttonArray[j]));
    }
    return i;
  }

  /**
   * Возвращает высоту видимых кнопок оконной группы
   * @return int
   */
  private int getMaxButtonsSum() {
    int i = 0;
    for(int j = 0; j < buttonArray.length; j++) {
      if(!buttonArray[j].isDisplayed()) continue;
      // The total grows only when a button's full height exceeds it: full heights 20 and 20 give
      // 20, while 10 then 20 give 30.
      if(buttonFullHeight(TitleButton.iconOf(buttonArray[j])) > i)
        i += buttonFullHeight(TitleButton.iconOf(buttonArray[j]));
    }
    return i;
  }

  private void dispatchClose() {
    // Sends WINDOW_CLOSING instead of disposing directly, so the window's own close operation and
    // listeners decide what happens.
    if (!isIconifiable()) return;
    Window window = getRootWindow();
    if (window == null) return;
    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
  }

  private void iconifyWindow() {
    Frame frame = getRootFrame();
    // ORs the iconified bit into the cached state, which keeps a maximized bit set.
    if(frame != null) frame.setExtendedState(state | java.awt.Frame.ICONIFIED);
    invalidateImages();
  }

  private void openOptions() {
    // Assumes the root window is a GroupWindow; any other window makes this cast throw
    // ClassCastException.
    GroupManager.getInstance().showGroupOptions(
        ((GroupWindow)getRootWindow()).getGroup());
    invalidateImages();
  }

  private void maximizeWindow() {
    Frame frame = getRootFrame();
    if(frame != null) frame.setExtendedState(state | java.awt.Frame.MAXIMIZED_BOTH);
    invalidateImages();
  }

  private void restoreWindow() {
    Frame frame = getRootFrame();
    if (frame == null) return;
    // Takes one step per call: clearing the iconified bit first, otherwise the maximized bits. A
    // state of ICONIFIED | MAXIMIZED_BOTH (1 | 6 = 7) becomes 6, leaving the frame maximized.
    if ((state & java.awt.Frame.ICONIFIED) != 0) {
      frame.setExtendedState(state & ~java.awt.Frame.ICONIFIED);
    }
    else
      frame.setExtendedState(state & ~java.awt.Frame.MAXIMIZED_BOTH);
    invalidateImages();
  }

  private boolean isMaximized() {
    return ((state & java.awt.Frame.MAXIMIZED_BOTH) != 0);
  }

  private boolean isMaximizable() {
    if(!isFrameRoot()) return false;
    // A window can only be groupable if it is a GroupableWindow, and then canGroup decides.
    return (((GroupableWindow)getRootWindow()).canGroup());
  }

  private boolean isFrameRoot() {
    return (getRootWindow() instanceof GroupableWindow);
  }

  private static boolean isAppleStyle() {
    // Only the exact style string compared here turns the flag on; null or any other value gives
    // false.
    String site = UIManager.getString("RootPane.titleStyle");
    return "apple".equals(site);
  }

  private static int buttonFullWidth(TitleButtonIcon buttonIcon) {
    // The full slot is the icon width plus 2 for the frame plus GAP; a 14-pixel icon takes 20.
    return buttonWidth(buttonIcon) + 2 +
        GAP;
  }

  private static int buttonWidth(TitleButtonIcon buttonIcon) {
    return buttonIcon.getIcon().getIconWidth();
  }

  private static int buttonHeight(TitleButtonIcon buttonIcon) {
    return buttonIcon.getIcon().getIconHeight();
  }

  private static int buttonFullHeight(TitleButtonIcon buttonIcon) {
    return buttonHeight(buttonIcon) + 2 +
        GAP;
  }

  /**
   * Посылает заголовку команду на отображение системного меню.
   *
   * @param x int
   * @param y int
   */
  public void showMenuAt(int x, int y) {
    // The point is checked against getBounds, but the menu is shown relative to this component;
    // points outside are ignored, and createPopupMenu must already have built the menu.
    Rectangle frameRect = getBounds();
    if(frameRect.contains(x, y))
      menu.show(this, x, y);
  }

  private static Integer getDesktopInteger(String property, int back) {
    Toolkit tk = Toolkit.getDefaultToolkit();
    Object value = tk.getDesktopProperty(property);
    // Any missing or non-Integer desktop value falls back to the default.
    return value instanceof Integer ? (Integer) value : new Integer(back);
  }

  /**
   * These package-level bridges let helper classes reach the bar's private state and actions
   * without widening their visibility.
   */
  static JPopupMenu getMenuPopup(TitleBar of) {
    return of.menu;
  }

  static boolean isMaximizedFlag(TitleBar of) {
    return of.isMaximized();
  }

  static TitleButton getRestoreButton(TitleBar of) {
    return of.restoreBtn;
  }

  static TitleButton closeButtonFor(TitleBar of) {
    return of.closeBtn;
  }

  static boolean isResizableOf(TitleBar of) {
    return of.isResizable();
  }

  static void paintTitleButtonFlag(TitleBar of, ButtonPainter g, int idx,
                                              TitleButtonIcon buttonIcon, boolean enabled) {
    of.paintTitleButton(g, idx, buttonIcon, enabled);
  }

  static boolean isMaximizableOf(TitleBar of) {
    return of.isMaximizable();
  }

  static JtsRootPaneUI getRootUi(TitleBar of) {
    return of.rootPaneUi;
  }

  static JRootPane getRootPaneOf(TitleBar of) {
    return of.getUiRootPane();
  }

  static void closeWindow(TitleBar of) {
    of.dispatchClose();
  }

  static void iconifyAction(TitleBar of) {
    of.iconifyWindow();
  }

  static void restoreAction(TitleBar of) {
    of.restoreWindow();
  }

  static void maximizeAction(TitleBar of) {
    of.maximizeWindow();
  }

  /**
   * Runs openOptions, the same step as a release on the button with id BUTTON_ICONIFY.
   */
  static void closeAction(TitleBar of) {
    of.openOptions();
  }

  static void paintTitleButtonAnchor(TitleBar of, ButtonPainter g, int idx,
                                               TitleButtonIcon icon) {
    of.paintButtonAt(g, idx, icon);
  }

  /**
   * Reports the activity flag that paint uses to choose a back buffer.
   */
  static boolean activeFlag(TitleBar of) {
    return of.active;
  }

}
