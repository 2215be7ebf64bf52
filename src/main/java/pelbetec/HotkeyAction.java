/*
 * Base class for actions that hotkeys, menu items and toolbar buttons trigger, plus static helpers
 * that start from the Swing component an event came from and find the hotkey handler, selection
 * provider, selections and tab the action should work on. The public execute(EventObject) stores
 * the event and asks the feature gate whether the action may run. If it may, it calls the
 * subclass's execute(AppContext, Component); if not, it opens the feature menu or shows a
 * disabled-feature dialog. The dispatch and applyToSelection helpers fetch the selections and the
 * hotkey handler for the same source, then pass orders, contracts or the bare handler to the
 * matching handler type. Display text comes from the resource tag or an optional alternative tag,
 * with an asterisk appended when the action is modified.
 */
package pelbetec;

import feature.search.recorder.SearchTextUtil;
import feature.selector.Feature;
import feature.selector.FeatureGate;
import feature.selector.menu.FeatureMenu;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.EventObject;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderFilter2;
import jclient.OrderFilters;

import jhelp.HelpHandler;
import jhelp.HelpKeyProvider;
import jhelp.HelpManager;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionPredicate;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.SelectionUtils;

import ji18n.Language;

import belvalio.WindowsSettings;

import jtoolbar.ToolbarActionButton;

import jutils.StringUtils;

import jxmlable.DontObfuscate;
import jxmlable.Util;

import trader.action.TicketsView;
import trader.action.TradeAction;
import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.hotkey.BaseHotkeyHandler;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.tab.TabItem;
import trader.tab.TradingTab;

/**
 * Subclasses must supply execute(AppContext, Component); each other instance method has a default
 * that a subclass may override.
 */
public abstract class HotkeyAction
    implements DontObfuscate, HelpKeyProvider, HotkeyCommand
{
    /**
     * The value m_twsVersion starts with; registerHelp sets it back to this value.
     */
    public static final int DEFAULT_TWS_VERSION = 10;
    /**
     * Dispatch mode; 0 is the normal mode in which key events are offered to the hotkey managers.
     */
    public static int mode;
    /**
     * The only instance field here that is not transient, so default serialization keeps it, while
     * the transient fields below are not restored by defaultReadObject.
     */
    protected int m_twsVersion = DEFAULT_TWS_VERSION;

    /**
     * Set through setHelpHandler; while it is null, installHelp does nothing.
     */
    private transient HelpHandler helpHandler;
    /**
     * Taken from the resource tag's key in the constructor; it is the key registered with
     * HelpManager and the lookup key for the localized name.
     */
    private transient String helpKey; // key for the online help
    private transient DescriptionTag tag;
    /**
     * Toggle state, changed only through setSelected.
     */
    private transient boolean selected;

    /**
     * When non-null, its text replaces the localized name in getDisplayText.
     */
    private transient DescriptionTag altTag;
    /**
     * True when an alternative tag was given, but also when the persistent constructors got true,
     * so it can be true while altTag is null.
     */
    private transient boolean hasAltTag;

    // the event of the last call to execute( EventObject )
    protected transient EventObject event;

    /**
     * The action's actual work, reached from execute(EventObject) only after the feature gate
     * allows it; it may throw InsufficientDataException when the selection lacks what the action
     * needs.
     */
    public abstract void execute( AppContext app, Component source) throws InsufficientDataException;

    public boolean isToggle()
    {
        return false;
    }

    // no panel by default
    public JPanel createPanel( int mode)
    {
        // Inside this method the int parameter shadows the static field mode.
        return null;
    }

    public boolean isAvailable()
    {
        return true;
    }

    public boolean isEnabled()
    {
        return true;
    }

    /**
     * Checks the input of the given panel.
     *
     * @param panel  the panel to check
     * @return True if caller should continue.
     * @throws TraderException if given input is bad
     */
    public boolean validatePanel(JPanel panel)
        throws TraderException
    {
        // The default accepts any panel and never throws.
        return true;
    }

    public boolean isModified()
    {
        return false;
    }

    public boolean isAllowed( boolean busy, boolean connected )
    {
        // The default permits the action whatever the busy and connected state.
        return true;
    }

    public String onlineHelpKey()
    {
        return helpKey;
    }

    public DescriptionTag getTag()
    {
        return tag;
    }

    public boolean isPersistent()
    {
        return false;
    }

    public boolean hasAltTag()
    {
        return hasAltTag;
    }

    public void onSelectionChanged( boolean isSelected )
    {
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    public boolean hasHelpKey()
    {
        return StringUtils.isNotEmpty( helpKey );
    }

    protected static AppContext getApp()
    {
        // All static helpers reach the application through this shared instance.
        return AppContext.getInstance();
    }

    @Override
    public void setSelected( boolean selected )
    {
        this.selected = selected;
    }

    protected HotkeyAction( DescriptionTag tag )
    {
        // Chains with persistent false, so hasAltTag ends up false.
        this( tag, false );
    }

    protected HotkeyAction( String resourceId )
    {
        this( resourceId, false );
    }

    protected HotkeyAction( String resourceId, boolean persistent )
    {
        // Wraps the resource id in a DescriptionTag, which also supplies the help key.
        this( new DescriptionTag( resourceId ), persistent );
    }

    protected HotkeyAction( DescriptionTag tag, boolean persistent )
    {
        // This delegation sets hasAltTag to false because the alt tag is null; the next line must
        // come after it so that the persistent flag overwrites that value.
        this( tag, null );
        hasAltTag = persistent;
    }

    protected HotkeyAction( String resourceId, String altTag )
    {
        // Both strings become tags, so hasAltTag is true and getDisplayText shows the alternative
        // text.
        this( new DescriptionTag( resourceId ), new DescriptionTag( altTag ) );
    }

    protected HotkeyAction( String resourceId, DescriptionTag altTag )
    {
        this( new DescriptionTag( resourceId ), altTag );
    }

    protected HotkeyAction( DescriptionTag resourceTag, DescriptionTag altTag )
    {
        // The help key and the display tag come from the same resource tag, which therefore must
        // not be null.
        helpKey = resourceTag.getKey();
        tag = resourceTag;
        this.altTag = altTag;
        hasAltTag = altTag != null;
    }

    public void registerHelp()
    {
        // Resets the version and then registers this action as help provider under its help key.
        m_twsVersion = DEFAULT_TWS_VERSION;
        HelpManager.getInstance().register( this, onlineHelpKey() );
    }

    public String getLocalizedName()
    {
        // The name follows the resource id, because the help key is the tag's key.
        return Language.getText(helpKey);
    }

    public String getDisplayName() throws TraderException
    {
        // Returns exactly getDisplayText; nothing here throws the declared exception.
        return getDisplayText();
    }
    
    public String getDisplayText()
    {
    	String displayText;
    	// Alternative tag text wins over the localized name, and only the localized name is passed
    	// through Easing.format.
    	if( altTag != null ) {
            displayText = altTag.getText();
        }
        else {
            displayText = Easing.format( getLocalizedName() );
        }
    	
        return displayText;
    }

    public String getLabel()
    {
        // Unlike getDisplayText, the label uses the localized name with the modified marker.
        return decorate( getLocalizedName() );
    }

    // modified actions are marked with an asterisk
    public String decorate( String text )
    {
        // Example: text "Buy" yields "Buy*" when isModified is true and "Buy" otherwise; with the
        // base isModified the text is returned unchanged.
        StringBuilder label = new StringBuilder();

        label.append(text);
        text = "";
        if( isModified() ) {
            text = "*";
        }
        return label.append(text).toString();
    }

    final public String getTypeName()
    {
        // Final, so every subclass reports the same type name.
        return "HotkeyAction";
    }

    public static Container findContainer( Class klass, EventObject source )
    {
        // Turns the event into its source component through BaseLayoutColumn and searches from
        // there.
        return findContainer( klass, BaseLayoutColumn.getSourceComponent( source ) );
    }

    @SuppressWarnings({"unchecked"})
    public static Container findContainer( Class klass, Component source )
    {
        // The search tries the start component, then SearchTextUtil from it, then the content of
        // the enclosing tab's selected item.
        Component root = source;
        // if this is a menu item go up to find what context this is in
        if( root instanceof JMenuItem ) {
            // A menu item lives in a popup or menu bar, so the search starts from the component
            // that opened the menu instead.
            root = getMenuInvoker( (JMenuItem) source );
        }

        // The start component itself counts as a match when it has the wanted class and is a
        // Container.
        if( klass.isInstance( root ) && (root instanceof Container) ) {
            return (Container) root;
        }

        // If no invoker was found, the menu item itself becomes the search start.
        if( root == null ) {
            root = source;
        }

        // The result is cast to Container, so klass is expected to name a Container type.
        Container c = (Container) SearchTextUtil.findComponent( klass, root );

        // the found container must be in the same window as the source
        if( c != null && !isSameWindow( c, root ) ) {
            return null;
        }

        // Fallback: find the TradingTab that holds the start component and search the content of
        // its selected item.
        if( c == null ) {
            Component target = root;
            if( target instanceof JMenuItem ) {
                target = getMenuInvoker( (JMenuItem) root );
            }

            // otherwise look in the content of the selected tab
            TradingTab tab = (TradingTab) SwingUtilities.getAncestorOfClass( TradingTab.class, target );
            if( tab != null ) {
                TabItem item = tab.getSelectedItem();
                if( item != null ) {
                    if( item.getContent() instanceof Component ) {
                        Component component = (Component) item.getContent();
                        // Inside the recursive call the content is the start component, so this
                        // check stops it from descending into the same content a second time.
                        if( component != root ) {
                            c = findContainer( klass, component );
                        }
                    }
                }
            }
        }
        return c;
    }

    private static boolean isSameWindow( Component c1, Component c2 )
    {
        // Each side is resolved to its window: a Window stands for itself, null gives null, and
        // any other component is looked up through SearchTextUtil.
        Window w1;
        if( c1 instanceof Window ) {
            w1 = (Window) c1;
        }
        else if( c1 == null ) {
            w1 = null;
        }
        else {
            w1 = SearchTextUtil.getWindow( c1 );
        }

        Window w2;
        if( c2 instanceof Window ) {
            w2 = (Window) c2;
        }
        else if( c2 == null ) {
            w2 = null;
        }
        else {
            w2 = SearchTextUtil.getWindow( c2 );
        }

        // Identity comparison, so two components without a window also count as the same window.
        return w1 == w2;
    }

    // the component that opened the menu of the given item
    private static Component getMenuInvoker( JMenuItem source )
    {
		// A popup's item yields the popup's invoker; a menu bar's item yields the component that
		// holds the bar.
		Component ret = null;
		if (source.getParent() instanceof JPopupMenu) {
			ret = ((JPopupMenu) source.getParent()).getInvoker();
		} else {
			Component parent = source.getParent();
			if (parent instanceof JMenuBar) {
				ret = ((JMenuBar) source.getParent()).getParent();
			}
		}
		
		// For an item in a submenu the invoker is the parent JMenu, which sits in another popup,
		// so the walk repeats upward. Example: an item in submenu "Orders" of a table's context
		// menu returns the table. A JMenu on a menu bar is returned itself, because its parent is
		// the bar, not a popup.
		if (ret instanceof JMenuItem) {
			if (ret.getParent() instanceof JPopupMenu) {
				return getMenuInvoker((JMenuItem) ret);
			}
		}
		
		return ret;
    }

    public static HotkeyHandler getHotkeyHandler( Component source )
    {
        // The handler comes from the nearest ViewEntry; when there is none the error is logged and
        // null returned, so callers must check for null.
        ViewEntry locator = getHotkeyLocator( source );

        if( locator == null ) {
            StringUtils.logError( "Error: event source has no IHotkeyHandlerLoc"
                + "ator:" + source );
            return null;
        }

        return locator.getHotkey();
    }

    public static HotkeyHandler getHotkeyHandler( EventObject event )
    {
        ViewEntry locator = getHotkeyLocator( event );

        if( locator == null ) {
            StringUtils.logError( "Error: event source has no IHotkeyHandlerLoc"
                + "ator:" + (event!=null?event.getSource():null) );
            return null;
        }

        return locator.getHotkey();
    }

    public static ViewEntry getHotkeyLocator( Component source )
    {
        ViewEntry locator;
        // A source that is itself a ViewEntry is used directly, without searching.
        if( source instanceof ViewEntry ) {
            locator = (ViewEntry) source;
        }
        else {
            locator = (ViewEntry) findContainer( ViewEntry.class, source );
        }
        return locator;
    }

    public static ViewEntry getHotkeyLocator( EventObject event )
    {
        ViewEntry locator;
        // An event object that is itself a ViewEntry is used as is.
        if( event instanceof ViewEntry ) {
            locator = (ViewEntry) event;
        }
        else {
            locator = (ViewEntry) findContainer( ViewEntry.class, event );
        }

        // For toolbar buttons the tickets tab overrides whatever was found whenever that tab is
        // active.
        if( event.getSource() instanceof ToolbarActionButton ) {
            if( AppContext.getInstance().isTicketsTabActive() ) {
                locator = AppContext.getInstance().getTicketsTab();
            }
        }

        // Last fallback: search from the raw event source with SearchTextUtil, without the
        // same-window check of findContainer.
        if( locator == null ) {
            Object source = event.getSource();
            if( source instanceof Component ) {
                locator = (ViewEntry) SearchTextUtil.findComponent(ViewEntry.class, (Component) event.getSource());
            }
        }
        return locator;
    }

    public static TradingTab getActiveTab( Component source )
    {
        TradingTab tab = null;
        // With a null source ticketsView is null, so the tickets tab is returned only if it is itself
        // null.
        TicketsView ticketsView = source != null ?
            (TicketsView) findContainer( TicketsView.class, source ) : null;

        // Identity check: the tickets tab is returned when the source sits inside that very
        // TicketsView; otherwise the application's selected tab is returned.
        if( ticketsView == getApp().getTicketsTab() ) {
            tab = getApp().getTicketsTab();
        } 
        else {
            tab = getApp().getSelectedTab();
        }

        return tab;
    }


    public static void dispatchHotkey( Component source, OrderHotkeyAction handler )
    	throws InsufficientDataException
    {
        // Uses the default order filter.
        dispatchHotkey( source, handler, OrderFilters.DEFAULT);
    }

    public static void dispatchHotkey( Component source, OrderHotkeyAction handler, OrderFilter2 filter )
    	throws InsufficientDataException
    {
        // Set only when at least one order reaches the handler; a null selection array or null
        // handler is logged and leaves it false, so those cases also end in the exception.
        boolean dispatched = false;
        Order order;
        Selection[] selections = getSelections( source );

        HotkeyHandler hotkeyHandler = getHotkeyHandler( source );
        
        if (selections == null) {
        	StringUtils.logError("null selection");
        }
        else if (hotkeyHandler == null) {
        	StringUtils.logError("hotkey handler is null");
        }
        else {
            // every accepted order of the selection gets the hotkey
            for(int i = 0; i < selections.length; i++) {
            	Selection selection = selections[i];
            	
            	// A selection's own order is used first, and its secondary order only when it has
            	// no order of its own.
            	if (selection.hasOrder()) {
            		order = selections[i].getOrder();
                }
            	else {
                	order = selection.getSecondaryOrder();
                	
                	if (order != null) {
                		order = selections[i].getSecondaryOrder();
                	}
                }
            	
            	// Each matching order is handled separately. Example: three selections with one
            	// matching order give one applyToOrder call and no exception; if none match,
            	// orderRequired is thrown.
            	if (order != null) {
            		if( filter.matches(order) ) {
            			handler.applyToOrder(hotkeyHandler, order );
                        dispatched = true;
                    }
            	}
            }
        }

        if( !dispatched ){
        	throw InsufficientDataException.orderRequired();
        }
    }

    protected static void dispatchSelection( Component source, JtsThemes handler )
    	 throws InsufficientDataException
    {
    	// A null array is logged and the method returns without throwing, unlike dispatchHotkey.
    	Selection[] selections = getSelections( source );
    	
    	if (selections == null) {
    		StringUtils.logError("null selection");
    		return;
    	}

        // The handler gets the whole selection array in one call, not one call per selection.
        HotkeyHandler hotkeyHandler = getHotkeyHandler( source );
        
        if( hotkeyHandler == null ) {
            StringUtils.logError("null handler");
        } else {
            handler.applyToSelection( hotkeyHandler, selections);
        }
    }

    protected static void dispatchSelection2( Component source, JtsThemes handler )
        throws InsufficientDataException
    {
        // Follows the same steps as dispatchSelection: logs and returns on null selections, logs
        // on a null handler, and otherwise passes the whole array.
        Selection[] selections = getSelections( source );
        if( selections == null ) {
            StringUtils.logError("null selection");
            return;
        }

        HotkeyHandler hotkeyHandler = getHotkeyHandler( source );
        if( hotkeyHandler == null ) {
            StringUtils.logError("null handler");
        }
        else {
            handler.applyToSelection( hotkeyHandler, selections);
        }

    }

    protected static void dispatchSelectionFromLocator( Component source,
        JtsThemes handler )
        throws InsufficientDataException
    {
        // Takes the provider's filtered selections, which are null when no provider exists.
        Selection[] selections = getSelectionItems( source );
        if( selections == null ) {
            StringUtils.logError("null selection");
            return;
        }

        HotkeyHandler hotkeyHandler = getHotkeyHandler( source );
        if( hotkeyHandler == null ) {
            StringUtils.logError("null handler");
        }
        else {
            handler.applyToSelection( hotkeyHandler, selections);
        }
    }

    protected static void applyToSelection( Component source, WindowUtil handler )
    {
        // Wraps the single handler in a one-element array and accepts every selection.
        WindowUtil[] handlers =
        { handler };
        applyToSelection( source, handlers, SelectionPredicate.ALWAYS);
    }

    protected static void applyToSelection( Component source, WindowUtil handler,
        SelectionPredicate predicate )
    {
        WindowUtil[] handlers =
        { handler };
        applyToSelection( source, handlers, predicate );
    }

    protected static void applyToSelection( Component source,
        WindowUtil[] handlers )
    {

        applyToSelection( source, handlers, SelectionPredicate.ALWAYS);
    }

    protected static void applyToSelection( Component source,
        WindowUtil[] handlers,
        SelectionPredicate predicate )
    {
        // getSelections returns an empty array rather than null when no provider is found, so the
        // filter always receives an array.
        Selection[] selections = getSelections( source );

        selections = SelectionUtils.filter( selections, predicate );
        // The handler may be null here; it is passed on unchanged to the handlers.
        HotkeyHandler hotkeyHandler = getHotkeyHandler( source );

        // without a selection the handlers get the hotkey handler only
        if( selections.length == 0 ) {
            // With nothing selected, only a FocusHelper among the handlers receives the bare
            // hotkey handler.
            applyHotkey( hotkeyHandler, handlers );
            return;
        }

        for(int i = 0; i < selections.length; i++) {
        	// Null entries are logged and skipped, so the remaining selections are still handled.
        	if (selections[i] != null) {
                applyHotkey( hotkeyHandler, selections[i], handlers );
            }
            else{
                StringUtils.logError( "selection can't be null, source ["
                    + source + "]" );
            }
        }
    }

    public static SelectionProvider getSelectionProvider( EventObject event )
    {
        // The event source is cast to Component, so a source that is not a Component fails here.
        return getSelectionProvider( (Component) event.getSource() );
    }

    public static SelectionProvider getSelectionProvider( Component source )
    {
        // Passing warn true means this returns null when no provider can be found.
        return findSelectionProvider( source, true );
    }

    /** The selection context the source acts in: its selection provider's; null without one. */
    public static pelbetec.selection.Context getContext( Component source )
    {
        SelectionProvider provider = getSelectionProvider( source );
        return provider == null ? null : provider.getContext();
    }

    // with warn false a missing provider is logged and an empty provider returned, else null
    public static SelectionProvider findSelectionProvider( Component source, boolean warn )
    {
        // Looks first for an enclosing SelectionProvider2, then for the selected item of an
        // enclosing TradingTab.
        SelectionProvider2 locator = (SelectionProvider2) findContainer( SelectionProvider2.class, source );

        if( locator == null ) {
            TradingTab tab = (TradingTab) findContainer( TradingTab.class, source );
            if( tab != null && tab.getSelectedItem() != null ){
                TabItem tabItem = tab.getSelectedItem(); // TabItem is a SelectionProvider2 itself
                // Content that provides selections is preferred over the tab item itself.
                if( tabItem.getContent() instanceof SelectionProvider2 ) {
                    locator = (SelectionProvider2) tabItem.getContent();
                }

                if( locator == null ) {
                    locator = tabItem;
                }
                else if( locator.getSelectionProvider() != tabItem.getSelectionProvider() ) {
                    StringUtils.logWarning( "I think these should match. -rmb" );
                }
            }
        }

        // As in getHotkeyLocator, toolbar buttons use the tickets tab whenever it is active.
        if( source instanceof ToolbarActionButton ) {
            if( AppContext.getInstance().isTicketsTabActive() ) {
                locator = AppContext.getInstance().getTicketsTab();
            }
        }

        if( (locator == null) && !warn ){
	        StringUtils.logWarning( "Event source has no ISelectionProviderLocator"
	            + ", source [" + source + "], parent ["
	            + (source != null ? "" + source.getParent() : "null" ) + "]" );
	        
	        return SelectionProvider.EMPTY;
        }
        
        if( locator == null ) {
            return null;
        }

        // The provider is taken from whichever locator won the steps above.
        return locator.getSelectionProvider();
    }

    protected static AccountSpec getAccount( Selection[] selections )
    {
        // Only the first selection decides the account, through its provider's hotkey handler; an
        // empty array falls back to the default account spec.
        return selections.length > 0 ?
        		selections[0].getProvider().getHotkey().getAccount()
            : getApp().getDefaultAccountSpec();
    }

    public static Selection[] getSelections( Component source )
    {
        // A missing provider gives an empty array, not null; whatever the provider returns is
        // passed through.
        SelectionProvider locator = getSelectionProvider( source );
        if( locator == null ) {
            StringUtils.logError("Event source has no selection provider, source ["
                + source + "]" );
            return SelectionUtils.EMPTY;
        }

        return locator.getSelections();
    }

    public static Selection[] getSelectionItems( Component source )
    {
        // Unlike getSelections, a missing provider gives null here, which the callers check for.
        SelectionProvider locator = getSelectionProvider( source );
        if( locator == null ) {
            StringUtils.logError("Locator has no provider, source [" + source
                + "]" );
            return null;
        }

        return locator.getFilteredSelections();
    }

    public static Selection getFirstSelection( Component source )
    {
        Selection[] selections = getSelections( source );
        // Null when the selection array is null or empty.
        return selections == null ? null
            : selections.length > 0 ? selections[0] : null;
    }

    public static Order getFirstSelectionItem( Component source )
    {
        Selection selection = getFirstSelection( source );
        // Null when there is no first selection.
        return selection == null ? null : selection.getOrder();
    }

    public static Contract2 getFirstSelectionRecord( Component source )
    {
        Selection selection = getFirstSelection( source );
        return selection == null ? null : selection.getTicker();
    }

    public static Contract2[] getSelectionRecords( Component source )
    {
        return SelectionUtils.getTickers( getSelections( source ) );
    }

    public static boolean hasSelections( Selection[] selections )
    {
        // True only when at least one selection yields a ticker.
        return (SelectionUtils.getTickers( selections ).length  > 0) ;
    }

    private static void applyHotkey( HotkeyHandler hotkeyHandler,
        Selection selection, WindowUtil[] handlers )
    {

        // Order selections go to order handlers, ticker selections to position handlers, and any
        // other selection to the focus handler.
        if( selection.hasOrder() ) {
            applyHotkey( hotkeyHandler, selection.getOrder(), handlers );
        }
        else if( selection.isTicker() ) {
            applyHotkey( hotkeyHandler, selection.getTicker(), handlers );
        }
        else {
            applyHotkey( hotkeyHandler, handlers );
        }
    }

    // only the first handler that takes orders is applied
    private static void applyHotkey( HotkeyHandler hotkeyHandler,
        Order order, WindowUtil[] handlers )
    {

        // Handlers are checked in array order. Example: with an order selection and handlers
        // {FocusHelper, OrderHotkeyAction}, only the OrderHotkeyAction runs, and the FocusHelper
        // is ignored.
        for(int i = 0; i < handlers.length; i++) {
            if( handlers[i] instanceof OrderHotkeyAction ) {
                OrderHotkeyAction handler = (OrderHotkeyAction) handlers[i];
                handler.applyToOrder( hotkeyHandler, order );
                return;
            }
        }
    }

    private static void applyHotkey( HotkeyHandler hotkeyHandler,
        Contract2 record, WindowUtil[] handlers )
    {
        // The first PortfolioCatalog gets the contract; without one the contract is dropped.
        for(int i = 0; i < handlers.length; i++) {
            if( handlers[i] instanceof PortfolioCatalog ) {
                PortfolioCatalog handler = (PortfolioCatalog) handlers[i];
                handler.applyToPosition( hotkeyHandler, record );
                return;
            }
        }
    }

    private static void applyHotkey( HotkeyHandler hotkeyHandler,
        WindowUtil[] handlers )
    {

        // The first FocusHelper receives only the hotkey handler; without one nothing happens.
        for(int i = 0; i < handlers.length; i++) {
            if( handlers[i] instanceof FocusHelper ) {
                FocusHelper handler = (FocusHelper) handlers[i];
                handler.handle( hotkeyHandler );
                return;
            }
        }
    }

    public void setHelpHandler( HelpHandler handler )
    {
        this.helpHandler = handler;
    }

    protected void installHelp()
    {
        // Runs after each successful execute; it does nothing until a help handler is set.
        if( helpHandler == null )
            return;
        helpHandler.install( new HotkeyActionSupplier( this ) );
    }

    public final HotkeyAction copySettings()
    {
        // The copy comes from WindowsSettings and is cast back to this type.
        return (HotkeyAction) WindowsSettings.copy( this );
    }

    private void readObject( ObjectInputStream stream ) throws IOException, ClassNotFoundException
    {
        // Default reading must come first so Util.afterDeserialize sees the restored fields.
        stream.defaultReadObject();
        Util.afterDeserialize( this );
    }

    // runs the action if its feature is enabled, otherwise offers the feature or tells that it is disabled
    public final void execute( EventObject event ) throws InsufficientDataException
    {
        // Stored first so the subclass's execute can read the triggering event; it stays set after
        // the call returns.
        this.event = event;

        Component c = BaseLayoutColumn.getSourceComponent( event );
        FeatureGate f = getApp().getFeatureManager().getGate();

        // The gate decides for this action together with the component it was triggered from.
        if( f.isEnabled( this, c ) ) {
            execute( getApp(), c );
            installHelp();
        }
        else {
            f = getApp().getFeatureManager().getGate();
            // When the gate names no required feature, nothing is shown and the call just returns.
            String id = f.getRequiredFeatureId( getClass(), c );
            if( id != null ) {
                Feature requiredFeature = getApp().getFeatureManager().getCatalog().getFeature( id );
                JFrame owner = getApp().getMainFrame();
                ScanOwner request = new ScanOwner( this, requiredFeature, owner, c );
                // The feature id is known but missing from the catalog, so an HTML message with a
                // link listener is shown instead of the feature menu.
                if( requiredFeature == null ) {
                    JTextPane editorPane = new JTextPane();
                    editorPane.setEditable( false );

                    String htmlString = TagConstants.DISABLED_FEATURE_MESSAGE.getText();
                    editorPane.setContentType( "text/html" );
                    editorPane.setBackground( SwingUtils.getBackgroundColor() );
                    editorPane.setText( htmlString );

                    editorPane.addHyperlinkListener( new DisabledFeatureLinkListener( this ) );

                    Object msg = editorPane;
                    String title = Language.getString( "Disabled_Functionality" );
                    int msgType = JOptionPane.INFORMATION_MESSAGE;
                    JOptionPane.showMessageDialog( AppContext.getDialogParent(), msg,
                        title, msgType );
                    return;
                }
                // Otherwise the feature menu opens at the required feature's menu key, with the
                // request built above.
                FeatureMenu.show( request, requiredFeature.getInfo()
                    .getMenuKey() );
            }

        }
    }

    public String getName()
    {
        // Built from toString, so it changes with whatever toString returns.
        return "hotkey action "+this.toString();
    }

    public boolean isAvailableFor(Class clazz) {
        return true;
    }

    /**
     * The text the hotkey lists show for this action: its localized name.
     */
    public String getDescription()
    {
        return getLocalizedName();
    }

    /**
     * A menu item that runs this action through the given hotkey manager, labelled with its tag.
     */
    public JMenuItem toMenuItem( HotkeyMgr hotkeys )
    {
        // TradeAction ties the hotkey manager, this action and its tag together and builds the
        // item.
        return new TradeAction( hotkeys, this, getTag() ).createMenuItem();
    }

    /**
     * Runs the action for a key event, as a pressed hotkey does; missing data is logged.
     */
    public void run( java.awt.event.KeyEvent event )
    {
        try {
            // Only InsufficientDataException is caught and logged; any other exception from
            // execute still reaches the caller.
            execute( event );
        }
        catch( InsufficientDataException e ) {
            StringUtils.logError( e.toString() );
        }
    }

    /**
     * Opens the order of the creating action for the selected contract (an order row's contract)
     * through the source's hotkey handler: a handler that proposes orders from its own selections
     * gets them, another opens the order for the contract on its page.
     */
    protected static void prepareOrder( Component source, CreateOrderAction action )
        throws InsufficientDataException
    {
        // A HotkeyProvider handler proposes orders itself from the filtered selections, and no
        // contract is required for it.
        HotkeyHandler hotkeyHandler = getHotkeyHandler( source );
        if( hotkeyHandler instanceof trader.common.hotkey.HotkeyProvider ) {
            ((trader.common.hotkey.HotkeyProvider) hotkeyHandler).createOrder( action, getSelectionItems( source ) );
            return;
        }
        // The contract is checked before the handler type, so a missing contract throws even when
        // the handler would be refused.
        Contract2 contract = getSelectedContract( source );
        if( !(hotkeyHandler instanceof BaseHotkeyHandler) ) {
            StringUtils.logError("null handler");
            return;
        }
        ((BaseHotkeyHandler) hotkeyHandler).prepareOrder( action.getOrderCreator().copy(), getFirstSelection( source ).getKey(), contract, null );
    }

    /** The contract of the first selection (an order row's contract); without one the action is refused. */
    protected static Contract2 getSelectedContract( Component source ) throws InsufficientDataException
    {
        Selection selection = getFirstSelection( source );
        // An order row gives its order's contract; any other selection gives its ticker; no
        // selection gives null.
        Contract2 contract = selection == null ? null
            : selection.hasOrder() ? selection.getOrder().getContract() : selection.getTicker();
        // Contract2.isEmpty decides whether the contract is usable; if not, contractRequired is
        // thrown.
        if( Contract2.isEmpty( contract ) )
            throw InsufficientDataException.contractRequired();
        return contract;
    }
}
