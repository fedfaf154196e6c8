/*
 * Loads the classpath resource /systemType.properties once, when the class initialises, into
 * PROPERTIES, which is null if the resource is absent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SystemProperties {
    public static final Properties PROPERTIES = loadProperties();

    private static Properties loadProperties() {
        InputStream in = NullPetDataGuard.class.getResourceAsStream("/systemType.properties");
        Properties properties;
        if (in == null) {
            properties = null;
            return properties;
        } else {
            properties = new Properties();
            try {
                properties.load(in);
            } catch (IOException e) {
                // A read error is swallowed, leaving whatever entries were loaded before it.
                ;
            } finally {
                try {
                    // The stream is closed whether or not loading succeeded.
                    in.close();
                } catch (IOException ignored) {
                    ;
                }

            }

            return properties;
        }
    }
}
