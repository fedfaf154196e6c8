package unnamed;

/**
 * The services the map handlers use: the image source, the loaded data (string tables and the
 * rest), and the background executor that runs their tasks.
 */
public class Services {
    public ImageSource imageSource;
    public ResourceManager resources;

    public void execute(Runnable task) {
        AppContext.executor.execute(task);
    }
}
