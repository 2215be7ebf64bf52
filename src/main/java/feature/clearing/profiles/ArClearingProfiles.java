package feature.clearing.profiles;

public class ArClearingProfiles {
}
