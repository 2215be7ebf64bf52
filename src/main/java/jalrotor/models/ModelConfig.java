package jalrotor.models;

public class ModelConfig {
}
