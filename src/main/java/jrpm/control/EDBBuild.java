/*
 * Handles the build tab's BUILD button: writes the tab's fields as "Key : value" lines into a spec
 * file under the working directory, then asks for confirmation and passes the spec file name to
 * Commande.buildPackage. The tab is found as the button's direct parent, so the button must sit
 * directly in an OngletBuild.
 */
package jrpm.control;

import javax.swing.JButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import jrpm.model.Commande;
import jrpm.view.GenericDialog;
import jrpm.view.OngletBuild;

public class EDBBuild implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        OngletBuild onglet = (OngletBuild) ((JButton) e.getSource()).getParent();
        Commande cmd = new Commande();
        // Only the BUILD command is handled; any other action command does nothing.
        if (action.equals("BUILD")) {
            try {
                FileWriter fw;
                // An empty spec name falls back to a file called specfile in the directory given
                // by user.dir.
                if (onglet.specFileName.getText().equals("")) {
                    fw = new FileWriter(System.getProperty("user.dir") + System.getProperty("file.separator") + "specfile");
                } else {
                    fw = new FileWriter(System.getProperty("user.dir") + System.getProperty("file.separator") + onglet.specFileName.getText());
                }
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write("Summary : " + onglet.tfSumm.getText() + "\n");
                bw.write("Name : " + onglet.tfName.getText() + "\n");
                bw.write("Version : " + onglet.tfVers.getText() + "\n");
                bw.write("Release : " + onglet.tfRel.getText() + "\n");
                bw.write("Copyright : " + onglet.tfCopy.getText() + "\n");
                bw.write("Icon : " + onglet.tfIcon.getText() + "\n");
                bw.write("Group : " + onglet.tfGroup.getText() + "\n");
                if (onglet.tfSource.getText() != null) {
                    bw.write("Source : " + onglet.tfSource.getText() + "\n");
                }
                if (onglet.tfPat.getText() != null) {
                    bw.write("Patch : " + onglet.tfPat.getText() + "\n");
                }
                if (onglet.tfSource.getText() != null) {
                    bw.write("Build Root : " + onglet.tfBR.getText() + "\n");
                }
                // The build root field is written twice, once as Build Root and again after -f in
                // the %files line.
                bw.write("%install : " + onglet.taInstall.getText() + "\n");
                bw.write("%files : -f " + onglet.tfBR.getText() + "\n");
                // Closing flushes the buffered lines; the confirmation dialog only appears after
                // the file is fully written.
                bw.close();
            } catch (IOException exc) {
                // A write failure is printed, and nothing is built.
                exc.printStackTrace();
                return;
            }
            GenericDialog gd = new GenericDialog(onglet.getRootPane(), "Build package with scpecfile = " + onglet.specFileName.getText());
            if (gd.yes()) {
                cmd.buildPackage(onglet.specFileName.getText());
            }
        }
    }
}
