package unnamed;

public class PathPoint {
}
