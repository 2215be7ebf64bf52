package feature.optionhedger;

public class EditHedgeDialog {
}
