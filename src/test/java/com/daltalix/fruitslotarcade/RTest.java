/*
 * Runs aapt on the app manifest and resources plus stub resources, then checks that the generated
 * R.java matches the checked-in R.java once formatting is stripped from both.
 */
package com.daltalix.fruitslotarcade;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    private static String code(String file) throws Exception {
        // Strips block comments, all whitespace and any semicolon straight after a closing brace,
        // so only the tokens themselves are compared.
        return Files.readString(Path.of(file)).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\s", "").replace("};", "}");
    }

    @Test
    public void aaptGivesEachResourceItsIdInR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-S", "stubs/res", "-J", "target", "-F", "target/app.ap_").inheritIO().start();
        // A nonzero aapt exit fails here, before any stale target/R.java is compared.
        assertEquals(0, aapt.waitFor());
        assertEquals(code("src/main/java/com/daltalix/fruitslotarcade/R.java"), code("target/R.java"));
    }
}
