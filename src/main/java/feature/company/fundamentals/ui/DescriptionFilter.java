/*
 * Accepts a description entry only when its info name equals the text given at construction,
 * compared with StringUtils.isEqual.
 */
package feature.company.fundamentals.ui;

import feature.description.DescriptionEntry;
import feature.description.EntryFilter;

import jutils.StringUtils;

/**
 * 过滤器
 */
class DescriptionFilter
    implements EntryFilter
{

    public boolean accept(DescriptionEntry entry)
    {
        return StringUtils.isEqual(entry.getInfo().getName(), text);
    }

    /**
     * The name to match, fixed once in the constructor.
     */
    final String text;
    final FundamentalsRenderer renderer;

    DescriptionFilter(FundamentalsRenderer renderer, String text)
    {
        super();
        this.renderer = renderer;
        this.text = text;
    }
}
