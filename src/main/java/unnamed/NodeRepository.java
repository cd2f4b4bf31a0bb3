/*
 * Holds the current node list behind a static instance, which must be assigned before use.
 */
package unnamed;

import com.ssr.browser.github.database.Profile;

import java.util.ArrayList;

/**
 * The proxy nodes the server list shows (replaced whole by ServerUtils.reloadServers).
 */
public class NodeRepository {
    public static NodeRepository instance;

    /**
     * The list is swapped for a new one, not edited in place.
     */
    public ArrayList<Profile> nodes = new ArrayList<>();
}
