package belvalio;

public class ArAlarms {
}
