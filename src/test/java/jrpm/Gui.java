package jrpm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jrpm.view.Interface;
import jrpm.view.MonSplitPane;

/** Drives the program's window the way a user does, answering its dialogs, and runs commands. */
public class Gui {

    /** Runs a step on the event thread and waits for it. */
    public static void edt(Runnable step) throws Exception {
        SwingUtilities.invokeAndWait(step);
    }

    public static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the tab's button with this label, without waiting for what it does. */
    public static void press(Container tab, String label) {
        SwingUtilities.invokeLater(find(tab, AbstractButton.class, label)::doClick);
    }

    /** Clicks the tab's button, answers each dialog it opens in turn with the named button, and waits. */
    public static void click(Container tab, String label, String... answers) throws Exception {
        press(tab, label);
        for (String answer : answers) answer(null, answer);
        edt(() -> {});
    }

    /** Waits for the open dialog, types text into it when given, and presses the named button. */
    public static JOptionPane answer(String text, String buttonText) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                    edt(() -> {
                        if (text != null) find(pane, JTextField.class, null).setText(text);
                        find(pane, AbstractButton.class, buttonText).doClick();
                    });
                    return pane;
                }
            }
            Thread.sleep(50);
        }
        fail("no dialog opened");
        return null;
    }

    public static JTree tree(MonSplitPane msp) {
        return (JTree) ((JScrollPane) msp.getLeftComponent()).getViewport().getView();
    }

    /** The tree node shown with this label, or null. */
    public static DefaultMutableTreeNode node(MonSplitPane msp, String label) {
        Enumeration<?> nodes = ((DefaultMutableTreeNode) tree(msp).getModel().getRoot()).breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.toString().equals(label)) return node;
        }
        return null;
    }

    /** Picks the tree node with this label, as a click on it does. */
    public static void pick(MonSplitPane msp, String label) throws Exception {
        DefaultMutableTreeNode node = node(msp, label);
        assertNotNull(label, node);
        edt(() -> {
            tree(msp).clearSelection();
            tree(msp).setSelectionPath(new TreePath(node.getPath()));
        });
    }

    /** Opens the program's window, as Jrpm.main does, and gives its tabs. */
    public static JTabbedPane open() throws Exception {
        return find(new Interface().getContentPane(), JTabbedPane.class, null);
    }

    public static void close(JTabbedPane tabs) {
        SwingUtilities.getWindowAncestor(tabs).dispose();
    }

    /** Runs a command and gives its exit code. */
    public static int run(String... command) throws Exception {
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    public static boolean installed(String name) throws Exception {
        return run("rpm", "-q", "--quiet", name) == 0;
    }

    /** Builds the noarch package NAME-1.0-1 of this group, with the files /opt/NAME/{a,b,c}.txt, into dir. */
    public static File build(File dir, String name, String group) throws Exception {
        File top = Files.createTempDirectory("rpmbuild").toFile();
        File spec = new File(top, name + ".spec");
        Files.writeString(spec.toPath(), "Name: " + name + "\nVersion: 1.0\nRelease: 1\nSummary: test\nLicense: none\n"
                + "Group: " + group + "\nBuildArch: noarch\n%description\ntest\n%install\n"
                + "mkdir -p %{buildroot}/opt/" + name + "\nfor f in a b c; do echo $f > %{buildroot}/opt/" + name + "/$f.txt; done\n"
                + "%files\n/opt/" + name + "/*.txt\n");
        run("rpmbuild", "-bb", "--quiet", "--define", "_topdir " + top, "--define", "_rpmdir " + dir,
                "--define", "_build_name_fmt %{NAME}-%{VERSION}-%{RELEASE}.%{ARCH}.rpm", spec.getPath());
        run("rm", "-rf", top.getPath());
        return new File(dir, name + "-1.0-1.noarch.rpm");
    }
}
