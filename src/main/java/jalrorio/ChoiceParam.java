package jalrorio;

public class ChoiceParam {
}
