package feature.rss.styled;

public class StyledNewsLoader {
}
