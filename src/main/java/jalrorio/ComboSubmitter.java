package jalrorio;

public class ComboSubmitter {
}
