package feature.rss;

public class DisplayNews {
}
