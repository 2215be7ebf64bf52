/*
 * An interface whose one default method returns no description tag.
 */
package trader.common;

import trader.common.tag.DescriptionTag;

public interface Configurable {

    default DescriptionTag getTag() {
        return null;
    }
}
