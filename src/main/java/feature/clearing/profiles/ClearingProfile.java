package feature.clearing.profiles;

public class ClearingProfile {
}
