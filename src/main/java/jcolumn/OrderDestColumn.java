package jcolumn;

import feature.destination.Destination;
import feature.destination.DestinationAction;
import feature.destination.DestinationClickAction;
import feature.destination.DestinationMap;
import feature.destination.DestinationObserver;
import feature.destination.DestinationType;
import feature.destination.RoutingMode;
import feature.selector.CompositeTask;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import jcolumn.sort.SortComparatorBase;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowTreeModel;
import jtable.basic.TextRenderer;
import jtable.inline.InlineTableModel;

import veldaren.table.AltDestinationEditor;
import veldaren.table.BaseDestinationEditor;
import veldaren.table.DestinationEditor;

import jutils.StringUtils;
import jutils.health.HealthMonitor;

import trader.common.tag.TagConstants;

import obtator.jutils.thread.DelayedRunner;

/**
 * Shows the order's destination. Two editors exist, and the ALTERNATE routing flag picks between
 * them when the editor is fetched, prepared and committed.
 */
public class OrderDestColumn extends OrderColumn
  {
  private static final TextRenderer textRenderer = new TextRenderer();

  private static DestinationMap getDestinationSettings()
    { return getAppContext().getDestinationManager().getDestinationMap(); }

  private transient TableCellEditor ordinaryEditor;
  private transient TableCellEditor algoEditor;

  private transient BaseDestinationEditor baseCellEditor;
  private transient AltDestinationEditor altCellEditor;

  /**
   * Collects the callbacks registered in prepareEditor. setValue resets it before anything else,
   * so each edit starts with a fresh set.
   */
  private transient CompositeTask selector = new CompositeTask(true);

  private final transient SortComparatorBase comparator = new OrderDestSortKey(this);

  OrderDestColumn()
    {
    super(3298, 3294, ColumnTypes.StatusType);
    setWidth(75);
    }

  @Override
  public void init(AppContext appContext, Layout layout, int index)
    {
    // Passes the fixed column id 3298, the same one given to the constructor, instead of the
    // layout index.
    super.init(appContext, layout, 3298);

    m_tag = TagConstants.DESTINATION.getTag();
    m_toolTip = Language.get("Column_Tip_28");

    OrderDestEditorFactory factory = new OrderDestEditorFactory(this);
    // Editor construction is deferred to the event queue rather than done inside initialize.
    StringUtils.invokeLater(new OrderDestEditorInit(this, factory));
    }

  @Override
  public TableCellEditor getEditor(ColumnTableModel m, Object obj)
    {
    // Must use the same test as prepareEditor and setValue. If the flag changed between prepare
    // and commit, the value would be read from the other editor.
    return getDestinationSettings().isEnabled(RoutingMode.ALTERNATE) ? algoEditor : ordinaryEditor;
    }

  @Override
  public boolean isEditable(ColumnTableModel m, Object obj)
    {
    RowContext row = (RowContext)obj;

    Order order = getOrder(row);

    if (order == null)
      return false;

    // Rows without an order are never editable.
    return getDestinationSettings().isEditable(order, RoutingMode.ALTERNATE);
    }

  @Override
  public TableCellRenderer getRenderer(ColumnTableModel m)
    { return textRenderer; }

  @Override
  public void onEditCell(ColumnTableModel m, Object obj, Component c, boolean isEditMode)
    {
    // Same choice as getCellEditor, so the prepared editor is the one Swing shows.
    DestinationEditor cellEditor = getDestinationSettings().isEnabled(RoutingMode.ALTERNATE)
                        ? altCellEditor : baseCellEditor;

    RowContext row = (RowContext)obj;

    Order order = getOrder(row);
    
    // Stays NONE unless destination actions are enabled, and only a real callback is added to the
    // selector.
    DestinationAction callback = DestinationAction.NONE;
    if (getAppContext().getFeatures().isDestinationActionsEnabled())
      {
      callback = new OrderDestAction(this, m, cellEditor, order);
      selector.addChild(callback);
      }

    // The click action is registered on every prepare, whatever the feature setting.
    OrderDestClickAction clicked = new OrderDestClickAction(this, m, cellEditor, order);
    selector.addChild(clicked);

    final Destination destination = getDestinationSettings().createDestination(order, RoutingMode.ALTERNATE,
                                                  new DestinationListener(this, m, cellEditor, order),
                                                  callback, clicked);

    cellEditor.showDestination(destination);

    // Preselects the destination the order currently has.
    cellEditor.setSelection(DestinationMap.selectionFor(destination, getDestinationSettings().destinationOf(order)));
    }

  /**
   * Builds the destination with no observer or actions, so the rebuild fires no callbacks. The
   * commit runs later on the event queue.
   */
  private void refreshDestinationEditor(ColumnTableModel m, DestinationEditor cellEditor, Order order)
    {
    final Destination destination = getDestinationSettings()
        .createDestination(order, RoutingMode.ALTERNATE, DestinationObserver.NONE,
           DestinationAction.NONE, DestinationClickAction.NONE);

    StringUtils.invokeLater(new EditCommitTask(this, m, cellEditor, destination));
    }

  /**
   * The rebuild for the column's listeners and actions, which hold the editor prepared in
   * onEditCell.
   */
  static void refreshDestinationEditor(OrderDestColumn column, ColumnTableModel m, veldaren.table.DestinationCellEditor cellEditor, Order order)
    {
    column.refreshDestinationEditor(m, (DestinationEditor)cellEditor, order);
    }

  @Override
  public final Object getValue(RowContext ctx)
    {
    return destinationText(ctx);
    }

  private Object destinationText(RowContext ctx)
    {
    Order order = getOrder(ctx);
    // A missing order still gets display text from the map, with master routing off.
    if (order == null)
      return getDestinationSettings().getDisplayText(order, false);

    if (order.supportsRouting())
      {
      ColumnTableModel model = ctx.getTableRow();

      // rows without a table get no master routing; rows inside an inline table neither
      boolean enableMasterRouting = model != null
                                        && (model.getInlineController() == null
                                            || !model.getInlineController().contains(ctx));

      return getDestinationSettings().getDisplayText(order, enableMasterRouting);
      }
    else
      return getDestinationSettings().getDisplayText(order, false);
    }

  /**
   * The destination text of the row, as the column shows it, for the column's sort key.
   */
  static String destinationText(OrderDestColumn column, RowContext row)
    {
    Object text = column.destinationText(row);
    return text == null ? null : text.toString();
    }

  public final void onValueSet(ColumnTableModel m, Object obj, Object v)
    {
    RowContext ctx = (RowContext)obj;

    // Runs before acceptsValue, so a rejected value also clears the callbacks from prepareEditor.
    selector.reset();

    if (!acceptsValue(v, ctx))
      return;

    boolean useAltEditor = getDestinationSettings().isEnabled(RoutingMode.ALTERNATE);

    Destination destination = useAltEditor ? altCellEditor.getSelectedDestination()
                               : (Destination)baseCellEditor.getSelectedValue();

    setDestination(m, ctx, destination);
    }

  public void setDestination(ColumnTableModel m, RowContext row,
                                                 Destination destination)
    {
    Order order = getOrder(row);
    Component c = getEditorComponent(m, (Object)row);

    getDestinationSettings().applyDestination(order, destination, c, new OrderEditListener(this, row));

    // Reads the destination back from the order after applyDestination rather than using the
    // argument.
    if (getDestinationSettings().destinationOf(order).getType() == DestinationType.ALGO)
      {
      // With incomplete algo parameters the routing flag is left as it is, so no expand or
      // collapse happens.
      if (!order.getAlgoParams().isComplete())
        return;

      applyRoutingFlag(m, row, true, true);

      return;
      }
    else
      applyRoutingFlag(m, row, false, true);
    }

  /**
   * Acts only on inline tables. It brings the row's expanded state in the parent model in line
   * with expanded. When override is true, the expansion call passes HealthMonitor.isHealthy();
   * otherwise it passes false.
   */
  private void applyRoutingFlag(ColumnTableModel m, RowContext row,
                                                    boolean expanded,
                                                    boolean override)
    {
    if (isInlineTable(m))
      {
      InlineTableModel inlineModel = (InlineTableModel)m;

      RowTreeModel parentModel = inlineModel.getParentModel();

      if (parentModel == null)
        return;

      // -1 when the row is not in the parent. The state check is then skipped and only expanded true
      // goes on to the refresh.
      int index = parentModel.getRows().indexOf(row);

      // A mismatched state is corrected and nothing else happens. A matching state with expanded false
      // needs no work.
      if (index >= 0 && parentModel.isExpanded(index) != expanded)
        {
        parentModel.setExpanded(row, expanded, override ? HealthMonitor.isHealthy() : false);
        return;
        }
      else if (!expanded)
        return;

      // expanded is always true at this point, so the refresh is always scheduled 100 ms out.
      int delay = expanded ? 100 : 0;

      OrderDestRefreshTask task = new OrderDestRefreshTask(this, parentModel, row);

      DelayedRunner.schedule(delay, task);
      }
    }

  private boolean isInlineTable(ColumnTableModel m)
    { return m instanceof InlineTableModel; }

  @Override
  public Comparator getComparator(SortContext key)
    { return comparator; }

  /** Gives the column the editors the factory makes: a base and an alternate destination combo. */
  static void installEditors(OrderDestColumn column, OrderDestEditorFactory factory)
    {
    column.baseCellEditor = factory.createBaseEditor();
    column.altCellEditor = factory.createAltEditor();
    column.ordinaryEditor = factory.createCellEditor(column.baseCellEditor);
    column.algoEditor = factory.createCellEditor(column.altCellEditor);
    }

  /**
   * The row's order goes by the route (its exchange) with the detail (the algo strategy it
   * carries there). A route other than the smart router is the user's explicit choice.
   */
  void applyRoute(RowContext row, String route, String detail)
    {
    Order order = getOrder(row);
    if (order == null)
      return;
    order.setExchange(route);
    order.setStrategy(detail);
    order.getRouting().setExplicit(!jfix.FixConstants.AUTO_ROUTE.equals(route));
    order.refresh();
    }

  /** The row's order is directed to the destination (an exchange) and carries no algo strategy. */
  void applyDestination(RowContext row, String destination)
    {
    applyRoute(row, destination, "");
    }
  }
