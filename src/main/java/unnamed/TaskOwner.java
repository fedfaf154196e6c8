package unnamed;

/** What queues a DeferredNotifyTask: a renderer whose textures were just added to the atlas. */
public interface TaskOwner {
}
