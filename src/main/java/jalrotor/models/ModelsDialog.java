package jalrotor.models;

public class ModelsDialog {
}
