package feature.blotter;

public class OpenDialogTask {
}
