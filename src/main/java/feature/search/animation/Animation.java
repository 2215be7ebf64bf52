package feature.search.animation;

public class Animation {
}
