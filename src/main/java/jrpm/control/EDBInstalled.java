/*
 * Dispatches the installed tab's buttons: Uninstall confirms before removing the selected package,
 * Deps and Search show Commande's result in the split pane, and the option commands toggle the
 * inherited flags that getOptions turns into command-line switches.
 */
package jrpm.control;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import java.awt.event.ActionEvent;

import jrpm.model.Commande;
import jrpm.view.GenericDialog;
import jrpm.view.OngletInstalled;

public class EDBInstalled extends EcouteurDeBoutons {

    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        OngletInstalled onglet = (OngletInstalled) ((JComponent) e.getSource()).getParent();
        // The tab is the event source's parent, and the option string is taken from the flags as
        // they stand before this click.
        Commande cmd = new Commande(getOptions(), false);
        if (action.equals("Uninstall")) {
            GenericDialog gd = new GenericDialog(onglet.getRootPane(), "Uninstall package  \"" + onglet.getSelected() + "\"");
            if (gd.yes()) {
                cmd.uninstallPackage(onglet.getSelected());
            }
            return;
        } else if (action.equals("Deps")) {
            cmd.depsPackage(onglet.getSelected());
            onglet.msp.fillPackInfo(cmd.getResult());
            return;
        } else if (action.equals("Search")) {
            String filename = JOptionPane.showInputDialog(onglet.getRootPane(), "Enter searched file", "Search file", JOptionPane.QUESTION_MESSAGE);
            // Cancelling the prompt gives null: no search runs.
            if (filename == null) return;
            // An empty entry is not rejected and is passed on as typed.
            cmd.searchFile(filename);
            onglet.msp.fillPackInfo(cmd.getResult());
            return;
        } else if (action.equals("NO DEPS")) {
            handleNoDeps();
            return;
        } else if (action.equals("FORCE")) {
            handleForce();
            return;
        } else if (action.equals("TEST")) {
            handleTest();
            return;
        }
    }
}
