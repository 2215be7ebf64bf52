package jalrorio;

public class CombLegDefData {
}
