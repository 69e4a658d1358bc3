/*
 * Exercises the Installed tab (index 1). jrpmtesta is built and installed before the window opens,
 * because the tab reads the installed list only when it is constructed. Each test reinstalls the
 * package if an earlier test erased it; after the class the package is erased and the window
 * closed.
 */
package jrpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import javax.swing.JTabbedPane;

import jrpm.view.OngletInstalled;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 4, 8, 10, 11 and 12 on the Installed tab, with a test package installed before it is built. */
public class InstalledTabTest {

    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    static File rpm;
    static JTabbedPane tabs;
    static OngletInstalled tab;
    /**
     * The installed tree labels a package with its name, version and release, without the
     * .noarch.rpm suffix shown on the Install tab.
     */
    static final String A = "jrpmtesta-1.0-1";

    @BeforeClass
    public static void openWindow() throws Exception {
        rpm = Gui.build(dir.getRoot(), "jrpmtesta", "Applications/Test");
        Gui.run("rpm", "-i", rpm.getPath());
        tabs = Gui.open();
        tab = (OngletInstalled) tabs.getComponentAt(1);
    }

    @Before
    public void install() throws Exception {
        // uninstallRunsOnlyWhenConfirmed erases the package, so the tests that run after it would
        // otherwise find nothing to query.
        if (!Gui.installed("jrpmtesta")) Gui.run("rpm", "-i", rpm.getPath());
    }

    @AfterClass
    public static void closeWindow() throws Exception {
        if (Gui.installed("jrpmtesta")) Gui.run("rpm", "-e", "jrpmtesta");
        Gui.close(tabs);
    }

    @Test
    public void listsInstalledPackageUnderItsGroup() {
        assertEquals("[/, Applications, Test, " + A + "]", Arrays.toString(Gui.node(tab.msp, A).getPath()));
    }

    @Test
    public void pickingShowsPackageInfoAndFiles() throws Exception {
        Gui.pick(tab.msp, A);
        assertTrue(tab.msp.packInfo.getText().contains("Applications/Test"));
        assertEquals(3, tab.msp.fileList.getModel().getSize());
    }

    @Test
    public void depsShowsRequirements() throws Exception {
        Gui.pick(tab.msp, A);
        Gui.click(tab, "Deps");
        assertTrue(tab.msp.packInfo.getText().contains("rpmlib("));
    }

    @Test
    public void searchNamesTheOwnerOfAFile() throws Exception {
        Gui.press(tab, "Search");
        // The typed text is only part of the installed path /opt/jrpmtesta/b.txt, and the owner's
        // name-version-release must appear in packInfo.
        Gui.answer("jrpmtesta/b.txt", "OK");
        // The empty step runs after the events the dialog queued, so packInfo is updated before it
        // is read.
        Gui.edt(() -> {});
        assertTrue(tab.msp.packInfo.getText().contains(A));
    }

    @Test
    public void uninstallRunsOnlyWhenConfirmed() throws Exception {
        Gui.pick(tab.msp, A);
        Gui.click(tab, "Uninstall", "No way!");
        assertTrue(Gui.installed("jrpmtesta"));
        Gui.click(tab, "Uninstall", "Ok");
        assertFalse(Gui.installed("jrpmtesta"));
    }
}
