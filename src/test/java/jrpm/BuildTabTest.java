/*
 * Checks that BUILD on the Build tab (index 2) writes a spec file named in the Spec file field, or
 * named specfile when that field is empty, and runs a command whose rpm error is printed to
 * standard output.
 */
package jrpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JTabbedPane;

import jrpm.view.OngletBuild;
import org.junit.Test;

/** Job 13: BUILD writes the spec file from the Build tab's fields into the working directory, then runs rpm -ba. */
public class BuildTabTest {

    @Test
    public void buildWritesTheSpecFileNamedOrDefault() throws Exception {
        JTabbedPane tabs = Gui.open();
        OngletBuild tab = (OngletBuild) tabs.getComponentAt(2);
        File named = new File("jrpmtest.spec");
        File fallback = new File("specfile");
        try {
            Gui.edt(() -> {
                tab.specFileName.setText(named.getName());
                tab.tfName.setText("jrpmtest");
                tab.tfVers.setText("1.0");
                tab.taInstall.setText("make install");
            });
            // Today's rpm refuses -ba: its refusal, echoed by the program, shows the command ran.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintStream stdout = System.out;
            // Autoflush puts the program's output into the buffer before the check, and the
            // finally block restores System.out even if the click fails.
            System.setOut(new PrintStream(out, true));
            try {
                Gui.click(tab, "BUILD", "Ok");
            } finally {
                System.setOut(stdout);
            }
            assertTrue(out.toString().contains("-ba: unknown option"));
            List<String> lines = Files.readAllLines(named.toPath());
            // Name is expected at index 1 and Version at index 2, so index 0 holds the line that
            // comes before Name.
            assertEquals("Name : jrpmtest", lines.get(1));
            assertEquals("Version : 1.0", lines.get(2));
            assertEquals("%install : make install", lines.get(lines.size() - 2));
            Gui.edt(() -> tab.specFileName.setText(""));
            // Even when this dialog is answered No way!, the next assertion still expects the
            // fallback file to have been written.
            Gui.click(tab, "BUILD", "No way!");
            assertEquals("Name : jrpmtest", Files.readAllLines(fallback.toPath()).get(1));
        } finally {
            // Both files are deleted in finally, so a failed assertion leaves neither behind in
            // the working directory.
            named.delete();
            fallback.delete();
            Gui.close(tabs);
        }
    }
}
