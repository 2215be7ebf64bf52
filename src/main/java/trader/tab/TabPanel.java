package trader.tab;

public class TabPanel {
}
