package jalrotor.portfolio;

public enum SectionType {
}
