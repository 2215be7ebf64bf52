package trader.common;

import java.util.HashMap;
import java.util.Map;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.WindowsSettings;

import jclient.AppContext;
import jclient.Contract2;
import jclient.OrderHandler;

import jfix.ConidExchangePair;

import jutils.StringUtils;

import lannovio.BookWindow;
import lannovio.IRestrictedWindow;
import lannovio.RestrictedWindow;

import trader.common.data.ContractCallback;
import trader.common.data.EventSource;
import trader.common.tag.Tag;

/**
 * Base of the managers of one kind of tool window: it keeps the windows it opened, and the hooks
 * below are answered by each kind.
 */
public class WindowUtil {
    private final FrameList windows;
    /** The factories that make this manager's windows again from their saved configuration, by window name. */
    private final Map factories = new HashMap();

    /** A manager whose windows are those the filter accepts. */
    public WindowUtil(Object client, WindowFilter filter) {
        this.windows = new FrameList(filter);
    }

    /** A manager of the windows of one category; it holds only windows of that kind. */
    public WindowUtil(Object client, WindowCategory category) {
        this.windows = new FrameList(WindowFilter.DEFAULT);
    }

    /** The windows this manager opened. */
    public FrameList getWindows() {
        return windows;
    }

    public void initialize() {
    }

    public String getTitle() {
        return null;
    }

    public Class getContentClass() {
        return null;
    }

    /** The name the windows' configurations are saved and their factory registered under. */
    public String getWindowName() {
        return getTitle();
    }

    /**
     * Registers the factory that makes the named windows again. A window of that name that the
     * session's window settings keep open is restored at once.
     */
    public void registerFactory(String name, WindowFactory factory) {
        factories.put(name, factory);
        WindowsSettings settings = AppContext.getInstance().getWindowsSettings();
        if (settings != null && settings.hasSetting(name) && settings.getSetting(name).isOpen()) {
            factory.create(settings.getSetting(name), new WindowGroupConfig());
        }
    }

    /**
     * Opens the window of the type on the contract. The open window of the type that shows the
     * contract takes the order handler and is brought to the front when visible; without one, the factory registered
     * under the window name makes it from a configuration (the given one, or a new one) that holds
     * the contract.
     */
    public void openWindow(IRestrictedWindow.Type type, Tag title, Contract2 contract, WindowConfiguration config,
            WindowGroupConfig settings, OrderHandler handler, WindowGroup group, boolean visible) {
        RestrictedWindow open = AppContext.getInstance().getWindowRegistry().findWindow(type, contract);
        if (open instanceof BookWindow) {
            if (handler != null) {
                ((BookWindow) open).setListener(handler);
            }
            if (visible) {
                AppContext.getInstance().getWindowManager().activate(((BookWindow) open).getSubscription().getFrame());
            }
            return;
        }
        WindowFactory factory = (WindowFactory) factories.get(getWindowName());
        if (factory == null) {
            StringUtils.logError("No window factory for " + getWindowName());
            return;
        }
        WindowConfiguration windowConfig = config != null ? config : new WindowConfiguration();
        windowConfig.getContent(getContentClass()).setPair(new ConidExchangePair(contract));
        windowConfig.setOpen(visible);
        factory.create(windowConfig, settings != null ? settings : new WindowGroupConfig());
    }

    /**
     * Makes a window again from its saved configuration: the contract its content holds is resolved
     * through the session's contract service and handed to the listener, which builds the window.
     * A configuration that is not kept, or whose content was cleared, restores nothing.
     */
    public void restore(WindowConfiguration config, WindowGroupConfig group, final EventSource listener, boolean visible) {
        if (!config.isRestorable()) {
            StringUtils.info("Not restoring " + getWindowName());
            return;
        }
        AbstractContent content = config.getContent(getContentClass());
        ConidExchangePair pair = content == null ? null : content.getPair();
        if (pair == null || !pair.isValid()) {
            StringUtils.info("Content was cleared");
            return;
        }
        group.setRestoring(true);
        group.setShowing(visible);
        AppContext.getInstance().getContractService().request(pair, false, new ContractCallback() {
            public void onContract(Contract2 contract) {
                listener.onAccountData(contract);
            }

            public void onError(String reason) {
                listener.onError(reason);
            }
        });
    }
}
