package feature.pm;

public class PmData {
}
