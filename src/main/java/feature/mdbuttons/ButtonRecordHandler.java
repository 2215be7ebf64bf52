package feature.mdbuttons;

public interface ButtonRecordHandler {
}
