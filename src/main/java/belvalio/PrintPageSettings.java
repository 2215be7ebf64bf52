package belvalio;

public class PrintPageSettings {
}
