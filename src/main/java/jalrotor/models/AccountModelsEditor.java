package jalrotor.models;

public class AccountModelsEditor {
    public static class EditorType {
    }
}
