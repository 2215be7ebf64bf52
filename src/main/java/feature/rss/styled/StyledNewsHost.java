package feature.rss.styled;

public class StyledNewsHost {
}
