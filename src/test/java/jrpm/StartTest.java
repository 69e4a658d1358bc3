/*
 * Starts the program through Jrpm.main and checks the window title, the four tabs in order, the
 * tree root and height of both package tabs, that the QUIT label is drawn uncut, and that the Help
 * tab shows once selected. A main method lets the quit test start the program in a separate JVM
 * and see it end, either through the QUIT button or by closing the window.
 */
package jrpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import jrpm.view.Interface;
import jrpm.view.MonSplitPane;
import jrpm.view.OngletInstall;
import jrpm.view.OngletInstalled;
import org.junit.Test;

/** Jobs 1, 2 and 14: the window as Jrpm.main opens it, quitting, and the Help tab. */
public class StartTest {

    /**
     * Scans every frame for a showing Interface and keeps the last one found; if none is showing
     * when main returns, it gives null.
     */
    static Interface start() throws Exception {
        Jrpm.main(new String[0]);
        Interface window = null;
        for (Frame f : Frame.getFrames()) if (f instanceof Interface && f.isShowing()) window = (Interface) f;
        return window;
    }

    @Test
    public void startOpensTheFourTabsAndQuit() throws Exception {
        Interface window = start();
        assertEquals("Jrpm, RPM installer desinstaller", window.getTitle());
        JTabbedPane tabs = Gui.find(window.getContentPane(), JTabbedPane.class, null);
        String[] titles = {"Install", "Installed", "Build", "Help"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTitleAt(i));
        MonSplitPane[] panes = {((OngletInstall) tabs.getComponentAt(0)).msp, ((OngletInstalled) tabs.getComponentAt(1)).msp};
        for (MonSplitPane msp : panes) {
            assertEquals("/", Gui.tree(msp).getModel().getRoot().toString());
            // A height above 400 pixels shows that the split panes get real vertical room in the
            // window.
            assertTrue(msp.getHeight() > 400);
        }
        JButton quit = Gui.find(window.getContentPane(), JButton.class, "QUIT");
        Rectangle view = SwingUtilities.calculateInnerArea(quit, null);
        // layoutCompoundLabel returns the text as it would be drawn in the button's inner area,
        // clipped with an ellipsis when it doesn't fit, so getting "QUIT" back means the whole
        // label shows.
        String shown = SwingUtilities.layoutCompoundLabel(quit, quit.getFontMetrics(quit.getFont()), quit.getText(),
                quit.getIcon(), quit.getVerticalAlignment(), quit.getHorizontalAlignment(), quit.getVerticalTextPosition(),
                quit.getHorizontalTextPosition(), view, new Rectangle(), new Rectangle(), quit.getIconTextGap());
        assertEquals("QUIT", shown);
        Gui.edt(() -> tabs.setSelectedIndex(3));
        // isShowing is true only once the Help tab is the selected tab of a visible window.
        assertTrue(tabs.getComponentAt(3).isShowing());
        window.dispose();
    }

    /** Started in its own JVM: opens the window, then quits by the way the argument names. */
    public static void main(String[] args) throws Exception {
        Interface window = start();
        // Only the exact value QUIT clicks the button; any other argument, such as close, sends a
        // window-closing event instead.
        if (args[0].equals("QUIT")) {
            SwingUtilities.invokeLater(Gui.find(window.getContentPane(), JButton.class, "QUIT")::doClick);
        } else {
            // Dispatching WINDOW_CLOSING does what clicking the window's close box does.
            SwingUtilities.invokeLater(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        }
    }

    @Test
    public void quitButtonAndWindowCloseEndTheProgram() throws Exception {
        for (String way : new String[] {"QUIT", "close"}) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                    System.getProperty("java.class.path"), StartTest.class.getName(), way).inheritIO().start();
            // Waits up to 60 seconds; destroyForcibly then ends a process that is still running,
            // so a hang fails the "ended" assertion instead of blocking the build, and exit code 0
            // is required for each way of quitting.
            boolean ended = p.waitFor(60, TimeUnit.SECONDS);
            p.destroyForcibly();
            assertTrue(way, ended);
            assertEquals(0, p.exitValue());
        }
    }
}
