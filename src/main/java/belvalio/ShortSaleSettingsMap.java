package belvalio;

public class ShortSaleSettingsMap {
}
