/*
 * Copies the file list's current selection into a Vector and stores it on the enclosing
 * OngletSplit as the tab's selected files.
 */
package jrpm.control;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.util.Vector;

import jrpm.view.MonSplitPane;
import jrpm.view.OngletSplit;

public class EcouteurDeJList implements ListSelectionListener {

    private MonSplitPane msp;

    public EcouteurDeJList(MonSplitPane msp) {
        this.msp = msp;
    }

    public void valueChanged(ListSelectionEvent e) {
        JList list = (JList) e.getSource();
        Object[] selected = list.getSelectedValues();
        Vector selectedNames = new Vector();

        // An empty selection stores an empty Vector, clearing any earlier file choice.
        if (!list.isSelectionEmpty()) {
            for (int i = 0; i < selected.length; i++) {
                selectedNames.addElement(selected[i]);
            }
        }
        // Assumes the split pane's direct parent is an OngletSplit.
        OngletSplit onglet = (OngletSplit) msp.getParent();
        onglet.setSelectedFiles(selectedNames);
    }
}
