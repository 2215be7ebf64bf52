/*
 * Makes one LayoutRegistry from the context when constructed; getRegistry always returns that
 * instance.
 */
package jclient;

/** The session's table layouts. */
public class Layouts {
    private final LayoutRegistry registry;

    Layouts(AppContext context) {
        registry = new LayoutRegistry(context);
    }

    public LayoutRegistry getRegistry() {
        return registry;
    }
}
