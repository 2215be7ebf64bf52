/*
 * Extends InlineModel without adding or overriding any member.
 */
package feature.inline;

import jtable.inline.InlineModel;

public class OrderInlineModel extends InlineModel {
}
