package jalrorio.dn;

public class UpdateScheduler {
}
