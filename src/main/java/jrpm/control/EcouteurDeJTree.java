/*
 * Reacts to clicks in the package tree: a leaf selects that package and fills the split pane with
 * its info and file list from Commande, while a group node clears the selection and shows only the
 * group name. The Install tab queries the Uninstalled variants; every other tab queries by the
 * node name.
 */
package jrpm.control;

import javax.swing.JTabbedPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import java.util.Vector;

import jrpm.model.Commande;
import jrpm.view.MonSplitPane;
import jrpm.view.OngletSplit;

public class EcouteurDeJTree implements TreeSelectionListener {

    private MonSplitPane msp;

    public EcouteurDeJTree(MonSplitPane msp) {
        this.msp = msp;
        // Clears both views at construction so no stale data shows before the first selection.
        msp.packInfo.setText("");
        msp.fileList.setListData(new Vector());
    }

    public void valueChanged(TreeSelectionEvent e) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
        Object name = node.getUserObject();
        OngletSplit onglet = (OngletSplit) msp.getParent();

        if (node.isLeaf()) {
            onglet.setSelected((String) name);
            Commande cmd = new Commande();
            if (onglet.title.equals("Install")) {
                cmd.infoUninstalled(onglet.getSelected());
            } else {
                cmd.infoPackage((String) name);
            }
            // Each result is read straight after its query, before the next query is issued.
            msp.fillPackInfo(cmd.getResult());
            if (onglet.title.equals("Install")) {
                cmd.fileListUninstalled(onglet.getSelected());
            } else {
                cmd.fileListPackage((String) name);
            }
            msp.fileList.setListData(cmd.getResult());
        } else {
            Vector names = new Vector();
            onglet.setSelected("");
            names.addElement("no files");
            msp.packInfo.setText("Group " + name);
            msp.fileList.setListData(names);
        }
        refresh();
    }

    // Switches to another tab and back to force the tabbed pane to redraw.
    private void refresh() {
        JTabbedPane jtp = (JTabbedPane) msp.getParent().getParent();
        int index = jtp.getSelectedIndex();
        // From tab 2, for example, this selects 0 and then 2 again; from tab 0 it goes via 1.
        if (index == 0) {
            jtp.setSelectedIndex(1);
        } else {
            jtp.setSelectedIndex(0);
        }
        jtp.setSelectedIndex(index);
    }
}
