/*
 * Shows the contract description as an array of styled text pieces built from the descriptor's
 * description fields, all drawn by one shared StyleDecoratedRenderer. getValue produces the
 * pieces; renderValue turns them into a string that fits the column width, then lets
 * StyledColumnRenderer draw the rest. getTooltip tries the renderer's own tip first, then a
 * multi-leg HTML description, then a named-default tip when the pointer is on the icon, and last
 * the full decorated text. The static helpers enable styled descriptions and reapply every saved
 * layout and column layout before refreshing the pages.
 */
package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import feature.messages.Messages;
import feature.namedef.NamedDefaults;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jclient.ContractFieldTag;
import jclient.RowContext;
import jclient.TotalRow;

import jcolumn.sort.SortContext;
import jcolumn.style.DecoratedText;
import jcolumn.style.DecorationStyle;
import jcolumn.style.StyleDecoratedRenderer;

import jalrorio.ComboLegs;

import ji18n.Language;

import belvalio.NamedDefaultKey;

import jtable.basic.ColumnTableModel;
import jtable.basic.MultiTextRenderer;
import jtable.layout.ArColumnLayout;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Contract description column rendered with style decorations.
 */
@SuppressWarnings("serial")
public class ContractSingleDescColumn extends EditableUnderlyingColumn
{
	/**
	 * Static, so every instance of this column shares one comparator and one renderer.
	 */
	private static final Comparator descComparator = new DescriptionComparator(); 
	private static final StyleDecoratedRenderer descRenderer = new StyleDecoratedRenderer();
	
    @Override
    public RightIconBaseRenderer getIconRenderer()
    {
        return descRenderer;
    }
    
    @Override
    public Comparator getComparator(SortContext ctx)
    {
    	return descComparator;
    }
    
    public ContractSingleDescColumn()
    {
        super(99, 1005);
        setWidth(110); 
    }

    @Override
    public void init(AppContext app, Layout layout, int result)
    {
        super.init(app, layout, 99);
        m_header = Language.getString("Contract"); 
        m_toolTip = Language.getString("Column_Tip_99");  
    }
    
	@Override
	public String getTooltip(ColumnTableModel table, Object value, MouseEvent event)
	{
        RowContext row = (RowContext)value;
        Contract2 contract = row.getSnapshot();
        // Whatever tooltip the renderer gives for the event takes priority over everything
        // computed below.
        String text = descRenderer.getTooltip(event);
        if (text == null)
        {
            boolean hasTooltip = false;
            // An invalid contract only gets the icon test, because the multi-leg check needs a
            // valid contract.
            if (Contract2.isInvalid(contract))
                hasTooltip = getIconRenderer().inRenderIcon(table, value, event);
            else
            {
            	ComboLegs legs = contract.getComboLegs(); 
                // A multi-leg combo returns its HTML description at once and skips the icon test.
                if (legs != null && legs.isMultiLeg())
                    return DescriptionColumn.buildHtmlDescription(contract);
                hasTooltip = getIconRenderer().inRenderIcon(table, value, event);
            }
	        if (hasTooltip)
	        {
	            // A hit on the icon shows the row's named default key inside the tip.
	            NamedDefaultKey key = ((RowContext)value).getDefaultKey();
	            return TagConstants.NAMED_DEFAULT_TIP.format(new String[]{key.toString()});
	        }
	        // Otherwise the tip is the full decorated text built without a layout, sized by the
	        // number of terms measured for the row.
	        int termsCount = StyledColumnRenderer.measureAll(row, descRenderer);
	        return descRenderer.getCellToolTipStringValue(this, getDecorations(row), termsCount);
        }
        return text;
	}

	
    @Override
    public final Object getValue(RowContext ctx)
    {
    	// Uses this column's layout, so a row with no descriptor fields falls back to the row's
    	// underlying text for that layout.
    	return buildDecorations(ctx, m_layout);
    }

    public final Object getPlainText(RowContext ctx)
    {
		return getContractDescText(ctx);
	}

    @Override
    protected void renderValue(Component component, boolean isSelected, RowContext ctx, Object value)
    {
    	// Default colors go first so that the super call and StyledColumnRenderer paint over them.
    	applyDefaultColors(component);
		// The component must be a MultiTextRenderer, and the value is the DecoratedText array from
		// getValue.
		super.renderValue(component, isSelected, ctx, descRenderer.getStringValue(getWidth(), (DecoratedText[])value, StyledColumnRenderer.measureAll(ctx, (MultiTextRenderer)component)));

        StyledColumnRenderer.renderAll(m_layout, ctx, (MultiTextRenderer)component);
    }
    
	@Override
    public int getDisplayTypeId()
    {
        return 3004;
    }
	
	public static void refreshLayouts(Layout displayed)
	{
		// The setting is stored before any layout is updated.
		getAppContext().getSettings().getDisplaySettings().setStyledDescription(true);
        LayoutRefresher refresher = new LayoutRefresher(displayed);
        
        for (Object layout : getAppContext().getSettings().getLayouts().getLayoutMgr())
            getAppContext().getServices().getLayoutUpdater().apply((Layout)layout, refresher);
        
        ArColumnLayout arLay = getAppContext().getSettings().getLayouts().getColumnLayouts();
        for (Object lay : (ArColumnLayout)arLay.clone())
            getAppContext().getServices().getLayoutUpdater().apply((jtable.layout.ColumnLayout)lay, refresher);

        // Pages are refreshed once, after both loops have run.
        getAppContext().getPageManager().refresh(); 	
	}
	
	public static void refreshIfEnabled(Layout displayed)
	{
        // All three checks must pass (enabled, not suppressed, shown); any failing check leaves
        // the layouts untouched.
        if (!Messages.STYLED_DESCRIPTION.isEnabled())
        	return;
        if (Messages.STYLED_DESCRIPTION.isSuppressed(false))
        	return;
        if (!Messages.STYLED_DESCRIPTION.show())
        	return;
		refreshLayouts(displayed); 
	}
	
	/**
	 * Without a layout, a row with no descriptor fields gets an empty array rather than underlying
	 * text.
	 */
	public static DecoratedText[] getDecorations(RowContext ctx)
	{
		return buildDecorations(ctx, (Layout)null);
	}
	
	/**
	 * For a valid contract whose descriptor has fields, each non-null styled value becomes a term
	 * and the method returns there, even with no terms. Otherwise, with a layout, non-empty
	 * underlying text becomes one NORMAL term: a valid contract whose fields are null and whose
	 * underlying text is "X" gives one term.
	 */
	public static DecoratedText[] buildDecorations(RowContext ctx, Layout layout)
    {
        List<DecoratedText> terms = new ArrayList(5);
        Contract2 contract = ctx.getSnapshot();
        if (!Contract2.isInvalid(contract))
        {
            ContractFieldTag[] tags = contract.getDescriptor().getDescFields();
            if (tags != null)
            {
                for (ContractFieldTag tag : contract.getDescriptor().getDescFields())
                {
                    DecoratedText text = tag.styleDecoratedValue(contract);
                    if (text != null)
                        terms.add(text);
                }
                return terms.toArray(new DecoratedText[terms.size()]);
            }
        }
        if (layout != null)
        {
            String value = ctx.getUnderlyingText(layout);
            if (StringUtils.isNotEmpty(value))
                terms.add(new DecoratedText(value, DecorationStyle.NORMAL));
        }
        return terms.toArray(new DecoratedText[terms.size()]);
    }

    public static String getContractDescText(RowContext ctx)
    {
    	Contract2 contract = ctx.getSnapshot();
    	return StyleDecoratedRenderer.getTextContractDesc(contract);
    }
    
    /***
     * Display current contract's name
     * 
     * @param ctx
     * @return contract's name, or null without a contract
     */
	public static String getContractName(RowContext ctx)
	{
        Contract2 contract = ctx.getSnapshot();
        if (contract == null)
        	return null;
        return ctx.getSnapshot().getName();
	}
	
    @Override
    public void applyStyle(TotalRow row, Component editorComponent)
    {
        // Only hands the editor component to the total row; no style is changed here.
        row.setEditorComponent(editorComponent);
    }
}
