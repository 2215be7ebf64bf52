package jalrorio;

public class ShortSaleComboModel {
}
