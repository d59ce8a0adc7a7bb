// Stand-in for the IDE's URLFileSystem.
package oracle.ide.net;

import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

public class URLFileSystem {

  public static boolean exists(URL url) {
    return Files.exists(Path.of(URI.create(url.toString())));
  }
}
