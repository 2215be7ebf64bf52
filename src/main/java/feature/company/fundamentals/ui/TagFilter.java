/*
 * Filters description entries by tag key: an entry passes when it has a label whose key equals the
 * given tag's key.
 */
package feature.company.fundamentals.ui;

import feature.description.DescriptionEntry;
import feature.description.EntryFilter;

import trader.common.tag.DescriptionTag;

/** Accepts the description entries labelled with the tag (same key). */
public class TagFilter implements EntryFilter
{
    private final DescriptionTag tag;

    public TagFilter(DescriptionTag tag)
    {
        this.tag = tag;
    }

    public boolean accept(DescriptionEntry entry)
    {
        // Unlabelled entries fail rather than throw.
        return entry.getLabel() != null && entry.getLabel().getKey().equals(tag.getKey());
    }
}
