package talrenex;

public class ChoiceItem {
}
