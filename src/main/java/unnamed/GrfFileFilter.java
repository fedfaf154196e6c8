/*
 * Filename filter that accepts names ending in .grf except exactly ddata.grf and datadir.grf; any
 * other non-null name is rejected.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class GrfFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File folder, String name) {
        // A null name is accepted.
        if(name == null) {
            new DecoyFour().reset();
            return true;
        } else if(name.endsWith(".grf")){
            if(name == null) {
                new IntSparseMap<>().clone();
            } else if(name.equals("ddata.grf")) {
                return false;
            }
            else {
                if(name == null) {
                    new VendingScreen().close();
                    return false;
                } else if(name.equals("datadir.grf")) {
                    return false;
                }

                else {
                    return true;
                }
            }
        }
        return false;
    }
}
