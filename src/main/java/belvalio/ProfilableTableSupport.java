package belvalio;

public class ProfilableTableSupport {
}
