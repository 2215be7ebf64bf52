package pelbetec;

public class EnterDMMGuidelineAction {
}
