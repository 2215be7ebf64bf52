package feature.clearing;

public class AccountComboBox {
}
