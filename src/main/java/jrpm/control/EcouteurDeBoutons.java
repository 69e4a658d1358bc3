/*
 * Holds the three option flags of a tab's button listener; each handler flips one flag and
 * getOptions concatenates the switches of the flags that are set.
 */
package jrpm.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class EcouteurDeBoutons implements ActionListener {

    public abstract void actionPerformed(ActionEvent e);

    private boolean noDeps = false;
    private boolean force = false;
    private boolean test = false;
    private boolean tree = true;

    public void handleNoDeps() {
        if (!noDeps) {
            noDeps = true;
        } else {
            noDeps = false;
        }
    }

    public void handleForce() {
        if (!force) {
            force = true;
        } else {
            force = false;
        }
    }

    public void handleTest() {
        if (!test) {
            test = true;
        } else {
            test = false;
        }
    }

    /**
     * Each set flag adds its switch padded with spaces, so with noDeps and test set the result is
     * " --nodeps  --test "; with none set it is empty.
     */
    public String getOptions() {
        String options = new String();
        if (noDeps) {
            options = options.concat(" --nodeps ");
        }
        if (force) {
            options = options.concat(" --force ");
        }
        if (test) {
            options = options.concat(" --test ");
        }
        return options;
    }
}
