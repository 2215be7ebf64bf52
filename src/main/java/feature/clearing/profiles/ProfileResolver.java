package feature.clearing.profiles;

public class ProfileResolver {
}
