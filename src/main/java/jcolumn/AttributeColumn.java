/*
 * Base for order-table columns backed by one Attribute, which supplies the column id, header,
 * feature rule and the check for editability. Reading looks up the order's own attribute of the
 * same class and evaluates it with the order's key. Editing goes through onValueSet, which calls
 * applyValue and turns a TraderException into a message built by describeError; subclasses may
 * override either of those two to change how a value is written or reported.
 */
package jcolumn;

import norrivio.Attribute;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import ji18n.Language;

import feature.selector.FeatureRule;

import jtable.basic.ColumnTableModel;
import jtable.basic.EditState;

import jxmlable.DontObfuscate;

import trader.common.TraderException;

public abstract class AttributeColumn extends OrderColumn
    implements DontObfuscate
{

    /**
     * Marked transient, so Java serialization leaves it out; init, getValue, isEditable and the
     * write path all dereference it.
     */
    private transient Attribute attribute;

    public Attribute getAttribute()
    {
        return attribute;
    }

    public AttributeColumn(Attribute attribute1, MenuEntry entry)
    {
        this(attribute1, new MenuEntryWrapper(entry));
    }

    public AttributeColumn(Attribute attribute1, UbCollection menuEntryWrapper)
    {
        super(attribute1.getColumnId(), menuEntryWrapper);
        attribute = attribute1;
        m_header = attribute.getTitle().getText();
    }

    @Override
    public void init(AppContext appContext, Layout layout, int index)
    {
        // The index argument is replaced by the attribute's column id, the same id given to the
        // superclass constructor.
        super.init(appContext, layout, attribute.getColumnId());
    }

    @Override
    public final FeatureRule getFeatureRule()
    {
        return attribute.getRule();
    }

    @Override
    public Object getValue(RowContext row)
    {
        Order order;
        Attribute orderAttribute;
        order = row.getContract();
        if (order == null)
        {
            return null;
        }
        // Looked up by this attribute's runtime class, so the order's own instance is evaluated
        // rather than this column's; an order without it yields null.
        orderAttribute = order.getAttributes().find(attribute.getClass());
        if (orderAttribute == null)
        {
            return null;
        } else
        {
            return orderAttribute.evaluate(order.getKey(), order);
        }
    }

    @Override
    public boolean isEditable(ColumnTableModel model, Object obj)
    {
        RowContext row;
        row = (RowContext)obj;
        // A row is editable only when it has an order and the attribute applies to that order.
        return row.getContract() != null && attribute.appliesTo(row.getContract());
    }

    /**
     * Whether the row's order has the attribute; a row without an order has none.
     */
    public boolean isAttributeSet(ColumnTableModel model, Object row)
    {
        return attribute.of(((RowContext)row).getContract()) != null;
    }

    public void onValueSet(ColumnTableModel model, Object row, Object value)
    {
        // A TraderException is not rethrown. Its message is replaced with describeError and shown
        // to the user, and the global EditState.dirty flag is set.
        try
        {
            applyValue(model, row, value);
        }
        catch(TraderException e)
        {
            e.setMessage(describeError(model, row));
            e.report(getEditorComponent(model, row));
            EditState.dirty = true;
        }
    }

    protected void applyValue(ColumnTableModel model, Object row, Object value)
        throws TraderException
    {
        Order order = ((RowContext)row).getContract();
        String text = getEditedText(value);
        // If write throws a TraderException, the put below is skipped and onValueSet reports the
        // error.
        getAttribute().write(text, order, order.getCurrencyCode());
        order.put(getAttribute().getClass(), text, order.getKey());
    }

    /**
     * The message shown when the edited value of the row's attribute is not valid.
     */
    protected String describeError(ColumnTableModel model, Object row)
    {
        // The header text is the only argument passed to the localized "Invalid_value_for" format.
        return Language.format("Invalid_value_for", new String[] {getHeaderText()});
    }
}
