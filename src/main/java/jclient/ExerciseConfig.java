package jclient;

/**
 * How the session exercises options: as orders (a combination order through the order service) where the logon
 * grants the EXERCISE feature, else as exercise requests (the option data store).
 */
public class ExerciseConfig {
    private final AppContext context;

    ExerciseConfig(AppContext context) {
        this.context = context;
    }

    public boolean isOrderBasedExercise() {
        return context.getFeatureSet().isExercise();
    }
}
