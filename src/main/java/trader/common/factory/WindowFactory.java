package trader.common.factory;

import jclient.AppContext;

public class WindowFactory {
    private final AppContext appContext;
    /** What the subclass hands on with its session: a title, a row count or its window manager. */
    private final Object registry;

    public WindowFactory(AppContext context, Object registry) {
        this.appContext = context;
        this.registry = registry;
    }

    /** The session the factory opens its windows in. */
    public AppContext getAppContext() {
        return appContext;
    }

    public Object getRegistry() {
        return registry;
    }

    public void show() {
    }

    public WindowHandle getWindow() {
        return null;
    }

    public void update() {
    }

    public FactoryWindow getCurrentWindow() {
        return null;
    }

    /** The restorers that rebuild this factory's saved windows, by window name. */
    private final java.util.Map restorers = new java.util.HashMap();

    public void registerRestorer(String name, WindowRestorer restorer) {
        restorers.put(name, restorer);
    }
}
