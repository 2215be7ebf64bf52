package trader.exercise;

import trader.action.ActionGroup;

public class ExerciseActions implements ActionGroup {
}
