package jsecdef;

public class ListingInfo {
}
