package calrelor;

public class TrustedIpListHandler {
}
