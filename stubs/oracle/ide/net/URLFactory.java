// Stand-in for the IDE's URLFactory.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

public class URLFactory {

  public static URL newFileURL(String path) throws MalformedURLException {
    return Path.of(path).toAbsolutePath().normalize().toUri().toURL();
  }
}
