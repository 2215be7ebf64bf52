package trader.order.confirm.muni;

public class MuniEditPanel {
}
