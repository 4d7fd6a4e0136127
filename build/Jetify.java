// Build step: rewrites the android.support references in the given AARs to AndroidX, in place,
// with the served Jetifier processor (the job Android's Gradle plugin does for such libraries).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
    for (String path : args) {
      File in = new File(path);
      File out = new File(path + ".jetified");
      processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
      Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
