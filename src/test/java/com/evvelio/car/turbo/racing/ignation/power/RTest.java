/*
 * Runs aapt on the project's manifest and resources, then checks that every public int constant in
 * each nested class of R appears as a line of the R.txt symbol file that aapt writes into target.
 */
package com.evvelio.car.turbo.racing.ignation.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;

public class RTest {

  @Test
  public void aaptBuildsTheResourcesToRsIds() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", "target",
        "--output-text-symbols", "target", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
    // A nonzero exit fails here, before a stale or absent R.txt is read.
    assertEquals(0, aapt.waitFor());
    List<String> symbols = Files.readAllLines(Paths.get("target/R.txt"));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // getInt(null) works only on static int fields; %08x zero-pads, so 0x100 becomes
        // "0x00000100", matching R.txt's layout.
        String line = String.format("int %s %s 0x%08x",
            type.getSimpleName(), field.getName(), field.getInt(null));
        assertTrue(line, symbols.contains(line));
      }
    }
  }
}
