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

/**
 * Base for columns backed by one Attribute. The column id, header and feature rule all come from
 * that attribute.
 */
public abstract class AttributeColumn extends OrderColumn
    implements DontObfuscate
{

    /**
     * Because the field is transient, Java serialization of the column leaves it out.
     */
    private transient Attribute attribute;

    public Attribute getAttribute()
    {
        return attribute;
    }

    public AttributeColumn(Attribute attribute1, MenuEntry menuentry)
    {
        this(attribute1, new MenuEntryWrapper(menuentry));
    }

    public AttributeColumn(Attribute attribute1, UbCollection menuEntryWrapper)
    {
        super(attribute1.getColumnId(), menuEntryWrapper);
        attribute = attribute1;
        m_header = attribute.getTitle().getText();
    }

    @Override
    public void init(AppContext appcontext, Layout layout, int i)
    {
        // The passed index is ignored in favour of the attribute's own column id.
        super.init(appcontext, layout, attribute.getColumnId());
    }

    @Override
    public final FeatureRule getFeatureRule()
    {
        return attribute.getRule();
    }

    @Override
    public Object getValue(RowContext rowcontext)
    {
        Order order;
        Attribute attribute1;
        order = rowcontext.getContract();
        if (order == null)
        {
            return null;
        }
        // The lookup uses the template attribute's class, and the order's own instance is the one
        // evaluated. A missing order or attribute yields null.
        attribute1 = order.getAttributes().find(attribute.getClass());
        if (attribute1 == null)
        {
            return null;
        } else
        {
            return attribute1.evaluate(order.getKey(), order);
        }
    }

    @Override
    public boolean isEditable(ColumnTableModel columntablemodel, Object obj)
    {
        RowContext orderrowcontext;
        orderrowcontext = (RowContext)obj;
        return orderrowcontext.getContract() != null && attribute.appliesTo(orderrowcontext.getContract());
    }

    /**
     * Whether the row's order has the attribute; a row without an order has none.
     */
    public boolean isAttributeSet(ColumnTableModel columntablemodel, Object obj)
    {
        return attribute.of(((RowContext)obj).getContract()) != null;
    }

    public void onValueSet(ColumnTableModel columntablemodel, Object obj, Object obj1)
    {
        // A TraderException is not rethrown. Its message is replaced with describeError and the
        // global EditState.dirty flag is set.
        try
        {
            applyValue(columntablemodel, obj, obj1);
        }
        catch(TraderException traderexception)
        {
            traderexception.setMessage(describeError(columntablemodel, obj));
            EditState.dirty = true;
        }
    }

    protected void applyValue(ColumnTableModel columntablemodel, Object obj, Object obj1)
        throws TraderException
    {
        Order order = ((RowContext)obj).getContract();
        String s = getEditedText(obj1);
        // The write runs before the put, so if the write throws, the order's stored value is left
        // unchanged.
        getAttribute().write(s, order, order.getCurrencyCode());
        order.put(getAttribute().getClass(), s, order.getKey());
    }

    /**
     * The message shown when the edited value of the row's attribute is not valid.
     */
    protected String describeError(ColumnTableModel model, Object row)
    {
        return Language.format("Invalid_value_for", new String[] {getHeaderText()});
    }
}
