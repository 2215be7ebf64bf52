package belvalio;

public class ComboDataKey {
}
