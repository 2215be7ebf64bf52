package norrivio.attribs;

import norrivio.BooleanAttribute;

/**
 * The order is only posted, never taking liquidity.
 */
public class PostOnly extends BooleanAttribute {
    public static final PostOnly INSTANCE = new PostOnly();

    public PostOnly() {
        super(4017, "Post_Only");
    }
}
