package feature.combo.neutral;

public class NeutralComboMenu {
}
