package talrenex;

public class CancelableDialog {
}
