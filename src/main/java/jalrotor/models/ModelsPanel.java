package jalrotor.models;

public class ModelsPanel {
}
