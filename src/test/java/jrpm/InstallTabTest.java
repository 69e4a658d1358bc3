/*
 * Exercises the Install tab (index 0) against two noarch packages from different groups, built
 * into a temporary folder and driven through Gui. The window is opened once for the whole class.
 * Before each test the tab is pointed back at the folder and its tree refilled; after each test
 * the packages the tests install are erased and the extracted opt directory removed, so the tests
 * don't depend on their order. The machine needs rpm and rpmbuild, and the right to install and
 * erase packages.
 */
package jrpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import javax.swing.JTabbedPane;
import javax.swing.tree.DefaultMutableTreeNode;

import jrpm.view.OngletInstall;
import jrpm.view.PathTree;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 3 to 9 on the Install tab, with two packages of different groups in its directory. */
public class InstallTabTest {

    /**
     * As a class rule, the folder exists before openWindow runs and is deleted after closeWindow.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    static JTabbedPane tabs;
    static OngletInstall tab;
    /**
     * The file name Gui.build returns for jrpmtesta, which is also the label of its leaf in the
     * tree.
     */
    static final String A = "jrpmtesta-1.0-1.noarch.rpm";

    @BeforeClass
    public static void openWindow() throws Exception {
        Gui.build(dir.getRoot(), "jrpmtesta", "Applications/Test");
        Gui.build(dir.getRoot(), "jrpmtestb", "Development/Test");
        tabs = Gui.open();
        tab = (OngletInstall) tabs.getComponentAt(0);
    }

    @Before
    public void showDirectory() throws Exception {
        Gui.edt(() -> {
            // The trailing separator matters because OngletInstall.setSelected joins the path and
            // the package name with nothing between them. Resetting the path also undoes the From
            // test's change of directory.
            tab.setCurrentPath(dir.getRoot() + File.separator);
            tab.refreshTree();
        });
    }

    @After
    public void cleanUp() throws Exception {
        // jrpmtestb is never installed by any test, so only a and c need checking.
        for (String name : new String[] {"jrpmtesta", "jrpmtestc"}) if (Gui.installed(name)) Gui.run("rpm", "-e", name);
        // Extract writes under the working directory, as extractWritesOnlyThePickedFile checks
        // with opt/jrpmtesta.
        Gui.run("rm", "-rf", "opt");
    }

    @AfterClass
    public static void closeWindow() {
        Gui.close(tabs);
    }

    @Test
    public void listsEachPackageUnderItsGroup() {
        // getPath runs from the root "/" through each part of the group split on "/", then to the
        // package file.
        assertEquals("[/, Applications, Test, " + A + "]", Arrays.toString(Gui.node(tab.msp, A).getPath()));
        assertEquals("[/, Development, Test, jrpmtestb-1.0-1.noarch.rpm]",
                Arrays.toString(Gui.node(tab.msp, "jrpmtestb-1.0-1.noarch.rpm").getPath()));
    }

    @Test
    public void newGroupNamedLikeTheStartOfItsParentGoesUnderThatParent() {
        // App is a prefix of Applications; the expected path puts b under its own App node inside
        // the existing Applications node.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) new PathTree().pathToTree(new String[] {"Applications/Test/a", "Applications/App/b"}).getRoot();
        assertEquals("[/, Applications, App, b]", Arrays.toString(root.getLastLeaf().getPath()));
    }

    @Test
    public void pickingShowsPackageInfoAndFilesOrGroup() throws Exception {
        Gui.pick(tab.msp, A);
        assertTrue(tab.msp.packInfo.getText().contains("Applications/Test"));
        // The package holds a.txt, b.txt and c.txt, listed in that order, so index 2 is c.txt.
        assertEquals(3, tab.msp.fileList.getModel().getSize());
        assertEquals("/opt/jrpmtesta/c.txt", tab.msp.fileList.getModel().getElementAt(2));
        // Picking a group node instead of a package shows the group's name and a single "no files"
        // entry.
        Gui.pick(tab.msp, "Development");
        assertEquals("Group Development", tab.msp.packInfo.getText());
        assertEquals("no files", tab.msp.fileList.getModel().getElementAt(0));
    }

    @Test
    public void depsShowsRequirements() throws Exception {
        Gui.pick(tab.msp, A);
        Gui.click(tab, "Deps");
        // Packages made by rpmbuild require rpmlib(...) features, so this text shows that the
        // requirement list was displayed.
        assertTrue(tab.msp.packInfo.getText().contains("rpmlib("));
    }

    @Test
    public void installRunsOnlyWhenConfirmed() throws Exception {
        Gui.pick(tab.msp, A);
        Gui.click(tab, "Install", "No way!");
        assertFalse(Gui.installed("jrpmtesta"));
        Gui.click(tab, "Install", "Ok");
        assertTrue(Gui.installed("jrpmtesta"));
    }

    @Test
    public void testOptionTurnsOnAndBackOff() throws Exception {
        Gui.pick(tab.msp, A);
        // The first click turns the TEST option on, so the confirmed install below must not
        // install the package; the second click turns it off again.
        Gui.click(tab, "TEST");
        Gui.click(tab, "Install", "Ok");
        assertFalse(Gui.installed("jrpmtesta"));
        Gui.click(tab, "TEST");
        Gui.click(tab, "Install", "Ok");
        assertTrue(Gui.installed("jrpmtesta"));
    }

    @Test
    public void extractWritesOnlyThePickedFile() throws Exception {
        Gui.pick(tab.msp, A);
        // Index 1 is b.txt, so only that file may be written.
        Gui.edt(() -> tab.msp.fileList.setSelectedIndex(1));
        Gui.click(tab, "Extract", "Ok");
        assertTrue(new File("opt/jrpmtesta/b.txt").exists());
        assertFalse(new File("opt/jrpmtesta/a.txt").exists());
    }

    @Test
    public void fromShowsAnotherDirectory() throws Exception {
        File other = dir.newFolder();
        Gui.build(other, "jrpmtestc", "Applications/Test");
        // Cancel keeps the current directory, so the old package stays listed.
        Gui.click(tab, "From", "Cancel");
        assertNotNull(Gui.node(tab.msp, A));
        // press does not wait, because the input dialog must be filled in by answer; the empty edt
        // step then lets the tree refill before the checks.
        Gui.press(tab, "From");
        Gui.answer(other.getPath(), "OK");
        Gui.edt(() -> {});
        assertNull(Gui.node(tab.msp, A));
        Gui.pick(tab.msp, "jrpmtestc-1.0-1.noarch.rpm");
        assertTrue(tab.msp.packInfo.getText().contains("jrpmtestc"));
        assertEquals(3, tab.msp.fileList.getModel().getSize());
        Gui.click(tab, "Install", "Ok");
        assertTrue(Gui.installed("jrpmtestc"));
    }

    @Test
    public void fromRefusesWhatIsNotADirectory() throws Exception {
        Gui.press(tab, "From");
        // A package file is not a directory, so after OK an error dialog opens; it is dismissed,
        // and the tree keeps the old directory.
        Gui.answer(dir.getRoot() + "/" + A, "OK");
        assertTrue(Gui.answer(null, "OK").getMessage().toString().startsWith("Bad location name"));
        Gui.edt(() -> {});
        assertNotNull(Gui.node(tab.msp, A));
    }
}
