package jalrorio.order;

public class ShortSaleInfo {
}
