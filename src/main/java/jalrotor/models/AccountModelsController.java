package jalrotor.models;

public class AccountModelsController {
}
