package pelbetec;

public class DisabledFeatureLinkListener {
}
