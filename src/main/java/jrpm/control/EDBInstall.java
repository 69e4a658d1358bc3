/*
 * Dispatches the install tab's buttons by action command: Install and Extract confirm before
 * calling Commande with the tab's selected package, From changes the directory the tab browses,
 * Deps shows dependency output in the split pane, and the three option commands toggle flags
 * inherited from EcouteurDeBoutons. Options are read when each event builds its Commande, so a
 * toggle only affects later commands.
 */
package jrpm.control;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import java.awt.event.ActionEvent;
import java.io.File;

import jrpm.model.Commande;
import jrpm.view.GenericDialog;
import jrpm.view.OngletInstall;

public class EDBInstall extends EcouteurDeBoutons {

    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        OngletInstall onglet = (OngletInstall) ((JComponent) e.getSource()).getParent();
        // Built before the action is known, so the option string reflects toggles made by earlier
        // clicks on this same listener.
        Commande cmd = new Commande(getOptions(), false);
        if (action.equals("Install")) {
            GenericDialog gd = new GenericDialog(onglet.getRootPane(), "Install package  \"" + onglet.getSelected() + "\"");
            if (gd.yes()) {
                cmd.installPackage(onglet.getSelected());
            }
            return;
        } else if (action.equals("Extract")) {
            GenericDialog gd = new GenericDialog(onglet.getRootPane(), "Extract selected files \"" + onglet.getSelected() + "\"");
            if (gd.yes()) {
                cmd.extractFiles(onglet.getSelected(), onglet.getSelectedFiles());
            }
            return;
        } else if (action.equals("From")) {
            String location = JOptionPane.showInputDialog(onglet.getRootPane(), "Enter package location", "From", JOptionPane.QUESTION_MESSAGE);
            // A cancelled prompt returns null and leaves the path unchanged.
            if (location != null) {
                File f = new File(location);
                if (!f.exists() || !f.isDirectory()) {
                    JOptionPane.showMessageDialog(onglet.getRootPane(), "Bad location name \"" + location + "\"", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // The path is stored with a trailing separator, then the tree is rebuilt for it.
                onglet.setCurrentPath(location + System.getProperty("file.separator"));
                onglet.refreshTree();
            }
            return;
        } else if (action.equals("Deps")) {
            cmd.depsUninstalled(onglet.getSelected());
            onglet.msp.fillPackInfo(cmd.getResult());
            System.out.println("ouaich");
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
