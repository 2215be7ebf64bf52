package feature.oats.dialog;

public class UserNameDialog {
}
