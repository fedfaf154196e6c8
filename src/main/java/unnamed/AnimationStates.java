package unnamed;

// SKELETON g2
public class AnimationStates {
}
