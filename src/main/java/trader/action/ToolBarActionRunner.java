package trader.action;

/**
 * Runs after a click on a stateful toolbar item: the item's enabled state follows its check again.
 */
class ToolBarActionRunner implements Runnable {
    final ToolBarActionListener listener;

    ToolBarActionRunner(ToolBarActionListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.toolBar.setEnabledState(listener.context.isEnabled());
    }
}
