/*
 * Lets its implementers be asked for an ArString and a DescriptionTag.
 */
package feature.oats.dialog;

import jutils.ArString;

import trader.common.tag.DescriptionTag;

public interface MemoryProvider {
    ArString getList();

    DescriptionTag getTag();
}
