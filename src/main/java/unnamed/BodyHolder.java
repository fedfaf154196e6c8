/*
 * Interface for objects that supply a SceneGold body alongside NavigatorProvider.
 */
package unnamed;

public interface BodyHolder extends NavigatorProvider {
  SceneGold getBody();
}
