package feature.optionhedger.rollover;

public class SpaceColumn {
}
