package jrpm.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Base for tab button listeners; each instance keeps its own rpm option toggles.
 */
public abstract class EcouteurDeBoutons implements ActionListener {

    public abstract void actionPerformed(ActionEvent e);

    private boolean selectnd = false;
    private boolean selectf = false;
    private boolean selectt = false;
    private boolean tree = true;

    /**
     * Each handler flips its flag, so a second click turns the option back off.
     */
    public void handleNoDeps() {
        if (!selectnd) {
            selectnd = true;
        } else {
            selectnd = false;
        }
    }

    public void handleForce() {
        if (!selectf) {
            selectf = true;
        } else {
            selectf = false;
        }
    }

    public void handleTest() {
        if (!selectt) {
            selectt = true;
        } else {
            selectt = false;
        }
    }

    /**
     * With nodeps and test set this gives " --nodeps  --test "; it is empty when nothing is set.
     */
    public String getOptions() {
        String options = new String();
        if (selectnd) {
            options = options.concat(" --nodeps ");
        }
        if (selectf) {
            options = options.concat(" --force ");
        }
        if (selectt) {
            options = options.concat(" --test ");
        }
        return options;
    }
}
