package trader.alert.detail;

public class DetailView extends Exception {
}
