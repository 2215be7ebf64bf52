package belvalio;

public class OdVisibility {
}
