/*
 * Accepts any file name starting with "event", whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith("event");
  }
}
