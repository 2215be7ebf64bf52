package trader.order.confirm.muni;

public class MuniPanel extends MuniEditPanel {
}
