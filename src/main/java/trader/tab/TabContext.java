package trader.tab;

/**
 * The application's view of its trading window, as toolbars and pages get it: the same window,
 * tab item and page that {@link ClickTraderWindow} finds.
 */
public class TabContext extends ClickTraderWindow {
}
