package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The post-on-top attribute of an order. A change of the order's account recomputes it (update),
 * so an order it no longer applies to loses it.
 */
public class PostOnTop extends BooleanAttribute {
    public static final PostOnTop INSTANCE = new PostOnTop();
}
