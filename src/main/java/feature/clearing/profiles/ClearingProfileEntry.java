package feature.clearing.profiles;

public class ClearingProfileEntry {
}
