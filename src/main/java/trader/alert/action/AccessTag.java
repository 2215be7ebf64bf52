package trader.alert.action;

import java.awt.Component;

/** The actions an alert view offers on its selected alerts, as the alert hotkeys run them. */
public interface AccessTag {
    void activate(Component invoker);

    void deactivate(Component invoker);

    void archive(Component invoker);

    void clearAlerts(Component invoker);

    void delete(Component invoker);

    void duplicate(Component invoker);

    void newAlert(Component invoker);

    void show(Component invoker);
}
