/*
 * Wraps a ButtonPanel of action buttons in one of two layouts. In the first, the buttons sit
 * inside a collapsible ExpandPanel whose border carries the toolbar controls. In the second, the
 * buttons are shown directly, with the controls in a strip above them. Visibility and expansion
 * follow the TraderConfig and the ButtonsMgr: one observer watches the manager while the panel is
 * displayed and the config settings after registerObserver, and each notification runs
 * onButtonsChanged. The updating flag marks changes made by refresh, so the expand listeners do
 * not write them back to the config. Selection, position and routed actions go straight to the
 * inner ButtonPanel.
 */
package trader.common.buttons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import feature.selector.menu.MenuSelectionHandler;

import jhelp.HelpActions;
import jhelp.HelpTopics;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;
import pelbetec.selection.SelectionSnapshot;

import ji18n.Language;

import jtoolbar.LogicChangeListener;

import trader.action.TraderAction;
import trader.common.ComponentBorder;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

import obtator.jutils.AppFlags;
import obtator.trader.common.traverse.TraverseSupport;
import obtator.trader.common.traverse.Traversable;

/**
 * Класс панели, содержащей коллекцию кнопок, соответствующих некоторым действиям.
 * Конкретный набор действий (и, соответственно, кнопок) приходит от наблюдаемого ButtonsMgr'а
 */
@SuppressWarnings("serial")
public class ButtonsPanel
    extends JPanel
    implements SelectionListener,
    SelectionSource,
    MenuSelectionHandler,
    Traversable
{

    /**
     * Returns null when the panel was built without a collapsible container.
     */
    public ExpandPanel getExpandPanel() {
        return tableView;
    }

    /**
     * Создаёт панель с кнопками на основе конфигурации и менеджера кнопок с
     * расположением кнопок сверху и заголовком по-умолчанию.
     *
     */
    public ButtonsPanel(
                        TraderConfig config,
                        ButtonsMgr mgr) {
        this(config, mgr, POSITION_TOP);
    }

    /**
     * Создаёт панель с кнопками на основе конфигурации и менеджера кнопок,
     * позволяет задать компоновку.
     * @param position компоновка кнопок
     */
    public ButtonsPanel(
                        TraderConfig config,
                        ButtonsMgr mgr,
                        int position) {
        // Uses the default buttons title tag; the chain ends in the five-argument constructor with
        // expandable true.
        this( config,
             mgr,
             position,
             TagConstants.BUTTONS_TITLE);
    }

    /**
     * Создаёт панель с кнопками на основе конфигурации и менеджера кнопок,
     * позволяет задать компоновку и заголовок.
     */
    public ButtonsPanel(
                        TraderConfig config,
                        ButtonsMgr mgr,
                        int position,
                        DescriptionTag title) {
        this( config,
             mgr,
             position,
             title,
             true);
    }

    /**
     * Создаёт панель с кнопками на основе конфигурации и менеджера кнопок,
     * позволяет задать компоновку и заголовок.
     * @param position компоновка кнопок
     * @param desc заголовок раздела с кнопками
     * @param expandable может ли контейнер с кнопками сворачиваться.
     */
    public ButtonsPanel(
                        TraderConfig config,
                        ButtonsMgr mgr,
                        int position,
                        DescriptionTag desc,
                        boolean expandable) {
        this.config = config;
        this.mgr = mgr;

        // The buttons are created first, so either layout branch below can place them.
        this.buttons = createButtons(config,mgr,position,desc);

        setLayout(new BorderLayout());
        if (!ButtonsPanel.altMode && expandable) {
            tableView = new ExpandPanel(this,new DescriptionTag("Buttons"),"Show_Buttons",buttons);
            // Saves expand and collapse done by the user into the config; see ExpandStateListener.
            tableView.addChangeListener(new ExpandStateListener(this));
            add(tableView,BorderLayout.CENTER);
            // The border holds the toolbar components, drawn over the panel's edge.
            tableView.setBorder(createBorder(desc));
            tableView.setMode(2);
        } else {
          // Non-expandable layout: the buttons fill the centre.
          if (!ButtonsPanel.altMode) {
            add(buttons,BorderLayout.CENTER);
          }
          // tableView is final, so this branch must assign it; the rest of the class treats null
          // as "not collapsible".
          tableView = null;
        
          // The toolbar components are lined up in a horizontal box placed at the top. The leading
          // glue pushes them to the right. A gap precedes each component except in the
          // POSITION_BOTTOM layout.
          Component[] toolbarcomps = createToolbarComponents(desc);
          JPanel main = new JPanel();
          main.setLayout(new BoxLayout(main,BoxLayout.X_AXIS));
          main.add(SwingUtils.createGlue());
          for (int i=0; i<toolbarcomps.length; i++) {
            if (ButtonsPanel.altMode)
              return;
            if (position!=POSITION_BOTTOM) {
              main.add(SwingUtils.createGap());
            }
            
            main.add(toolbarcomps[i]);
            if (ButtonsPanel.altMode)
              break;
          }
          add(main,BorderLayout.NORTH);
        }
                
        // Refresh is posted to the event queue, so it runs after construction has finished and
        // then applies the config's visible and expanded state.
        SwingUtilities.invokeLater(new RefreshTask(this));
    }
    
    protected ComponentBorder createBorder(DescriptionTag tag) {
        // The offset moves the border components 3 pixels up.
        ComponentBorder border = ComponentBorder.create(createToolbarComponents(tag),true,false);
        border.setOffset(new Point(0,-3));
        return border;
    }

    /**
     * Builds, in this order: the hidden-items checkbox, the quick-config button for the tag's
     * action, the help button, and a price-change button when the config both supports and enables
     * price change. Each call creates a new checkbox and stores it in hiddenToggle. refresh,
     * onButtonsChanged and traverseTo use that field, so only the checkbox from the latest call
     * stays in sync.
     */
    protected Component[] createToolbarComponents(DescriptionTag tag) {
        TraderAction action = config.createAction(tag.getKey());
        action.setDescription(Language.get("Rapid_Config"));
        action.setIcon( IconRegistry.CONFIG_ICON );

        LogicChangeListener reflogic = HelpActions.forTopic(HelpTopics.BUTTONS_PANEL.getId()).createButton();
        Component refbox = action.createButton();
        hiddenToggle = new TagCheckBox(TagConstants.HIDDEN_TOGGLE);
        hiddenToggle.setBorder(new EmptyBorder(0,0,0,10));
        hiddenToggle.setOpaque(false);
        hiddenToggle.setToolTipText(TagConstants.HIDDEN_TOGGLE_TIP.getText());
        // Starts from the manager's current hidden-items state; HiddenToggleListener writes later
        // clicks back to the manager.
        hiddenToggle.setSelected(mgr.isHiddenShown());
        hiddenToggle.addActionListener(new HiddenToggleListener(this));
        Component[] items;

        if (!ButtonsPanel.altMode && config.isPriceChangeSupported() && config.isPriceChangeEnabled()) {
          Component pricechangebox = new PriceChangeAction(this,TagConstants.PRICE_CHANGE,IconRegistry.PRICE_CHANGE_ICON).createButton();
          items = new Component[] { hiddenToggle,refbox,reflogic,pricechangebox };
        } else {
          Component[] tmpArray = new Component[3];
          tmpArray[0] = hiddenToggle;
          tmpArray[1] = refbox;
          tmpArray[2] = reflogic;
          items = tmpArray;
        }

        if (AppFlags.toggled) {
          ButtonsPanel.altMode = !altMode;
        }

        return items;
    }

    protected List getButtonList() {
        return buttons.getItems();
    }

    /**
     * Does nothing for a panel without an ExpandPanel. Otherwise it adds an
     * ExpandStateSyncListener, which also saves user expand changes to the config.
     */
    protected void addExpandedListener() {
      ExpandPanel panel = tableView;
      if (!ButtonsPanel.altMode) {
        if (panel == null) {
          return;
        }
        panel = tableView;
      }
      panel.addChangeListener(new ExpandStateSyncListener(this));
    }

    protected ButtonPanel createButtons(TraderConfig config, ButtonsMgr mgr, int position, DescriptionTag desc) {
        // POSITION_BOTTOM selects ButtonPanel layout 1; any other position value selects 0.
        if (POSITION_BOTTOM == position) {
            return new ButtonPanel(config, mgr, 1, desc);
        }
        return new ButtonPanel(config, mgr, 0, desc);
    }

    /**
     * Обновляет состояние панели кнопок исходя из состояний и параметров
     * конфигурации и менеджера кнопок.
     */
    public void refresh() {
        // updating is raised around these changes so the expand listeners skip them; without it,
        // setExpanded here would save the state and notify the settings again.
        updating = true;
        if (!ButtonsPanel.altMode) {
          if (tableView!=null) {
            // The panel is expanded only when the config asks for it and there is at least one
            // button. For example, a config set to expanded with no buttons leaves the panel
            // collapsed.
            tableView.setExpanded( config.isButtonsExpanded()&&mgr.hasButtons() );
          }
        }
        // The panel is hidden if the config turns buttons off or the manager has none.
        setVisible(isEnabledInConfig()&&mgr.hasButtons());
        onButtonsChanged();
        updating = false;
    }

    protected boolean isEnabledInConfig() {
        return config.isButtonsVisible();
    }
    
    /**
     * A panel without a collapsible container counts as always expanded.
     */
    public boolean isExpanded() {
      ExpandPanel panel = tableView;
      if (!ButtonsPanel.altMode) {
        if (panel == null)
          return true;
        panel = tableView;
      }
      
      return panel.isExpanded();
    }

    /**
     * Re-applies visibility. When the manager has buttons, it then lets the inner panel rebuild
     * them and refreshes either the ExpandPanel header and expansion or the bare button panel's
     * UI. The checkbox is resynced in every case.
     */
    protected void onButtonsChanged() {
        setVisible(isEnabledInConfig()&&mgr.hasButtons());
        if (!ButtonsPanel.altMode) {
          if (mgr.hasButtons()) {
            if (!ButtonsPanel.altMode) {
              if (mgr.isHiddenShown()) {
                mgr.setHiddenShown(mgr.isHiddenShown(),false);
              }
              buttons.onButtonsChanged();
            }
            if (!ButtonsPanel.altMode) {
              if (tableView!=null) {
                tableView.getHeader().updateUI();
                // hasButtons is true here, so this sets the panel to exactly the config value; the
                // expand listeners then find nothing to save, even when updating is false.
                tableView.setExpanded(config.isButtonsExpanded()&&mgr.hasButtons());
                if (ButtonsPanel.altMode)
                  buttons.updateUI();
              } else {
                buttons.updateUI();
              }
            } else {
              buttons.updateUI();
            }
          }
        }
        // Keeps the checkbox in line with the manager when the state was changed elsewhere.
        hiddenToggle.setSelected(mgr.isHiddenShown());
    }

    protected void setExpandedInConfig( boolean val ) {
        config.setButtonsVisible(val);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // The manager is observed only while the panel is in a displayed hierarchy; removeNotify
        // undoes this, so a removed panel gets no manager updates.
        mgr.addObserver(observer);
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        mgr.removeObserver(observer);
    }

    /**
     * Освобождает ресурсы панели.
     */
    public void dispose() {
        // Disposes the inner buttons, detaches the observer from the manager and from the config
        // settings, and disposes the ExpandPanel when there is one.
        buttons.dispose();
        mgr.removeObserver(observer);
        unregisterObserver();
        if (tableView!=null)
          tableView.dispose();
    }

    public void positionChanged() { buttons.onPositionChanged(); }
    public void onSelectionChanged(SelectionSnapshot s) { buttons.onSelectionChanged(s); }
    public void routeAction(ActionEvent e) { buttons.routeAction(e); }
    public void routeCommand(ActionEvent e) { buttons.routeCommand(e); }

    public void registerObserver() {
        // Config setting changes then run onButtonsChanged through the same observer the manager
        // uses; unregisterObserver or dispose removes it.
        config.getSettings().addObserver(observer);
    }

    public void unregisterObserver() {
        config.getSettings().removeObserver(observer);
    }

    public void traverseTo(int destination) {
        // Traversal starts from the hidden-items checkbox, the first toolbar component.
        TraverseSupport.traverse(hiddenToggle,destination,null);
    }

    protected boolean isUpdating() {
        return updating;
    }

    protected TraderConfig getConfig() {
        return config;
    }

    protected ButtonPanel getButtons() {
        return buttons;
    }

    protected void setUpdating( boolean val ) {
        updating = val;
    }

    /**
     * These static accessors let the listener and task classes of this package read the panel's
     * private state.
     */
    static boolean isUpdatingOf(ButtonsPanel panel) {
      return panel.updating;
    }

    static TraderConfig configOf(ButtonsPanel panel) {
      return panel.config;
    }

    static TagCheckBox selectorOf(ButtonsPanel panel) {
      return panel.hiddenToggle;
    }

    static ButtonsMgr mgrOf(ButtonsPanel panel) {
      return panel.mgr;
    }

    static ButtonPanel buttonsOf(ButtonsPanel panel) {
      return panel.buttons;
    }


    /**
     * Position values for the constructors. POSITION_BOTTOM also drops the gaps between toolbar
     * components in the non-expandable layout.
     */
    public static final int POSITION_TOP = 0;
    public static final int POSITION_BOTTOM = 1;

    private final ButtonPanel buttons;
    private final ButtonsMgr mgr;
    /**
     * A single observer instance, so the same object can be added to and removed from both the
     * manager and the settings.
     */
    private final Observer observer = new ButtonsObserver(this);
    protected final ExpandPanel tableView;
    private final TraderConfig config;
    /**
     * True while refresh runs; the expand listeners read it to ignore the changes refresh makes.
     */
    private boolean updating;
    /**
     * Assigned by each createToolbarComponents call, hence not final.
     */
    private TagCheckBox hiddenToggle;
    /**
     * One static flag read by every ButtonsPanel and by the listener and task classes of this
     * package; createToolbarComponents flips it when AppFlags.toggled is set.
     */
    public static boolean altMode;

    /** A button acts on the window's selection that the panel last heard of. */
    public Selection[] getSelections(SelectionProvider provider) {
        // The provider argument is not used; the tickers come from the inner panel's current
        // selection.
        return buttons.getSelection().getTickers();
    }

    /** A row of buttons has no rows of its own. */
    public int getSelectedRow() {
        return -1;
    }

    /** The window's hotkey, whose account the buttons' actions trade in. */
    private trader.common.hotkey.Hotkey keyHandler;

    public void setKeyHandler(trader.common.hotkey.Hotkey keyHandler) {
        this.keyHandler = keyHandler;
    }
}
