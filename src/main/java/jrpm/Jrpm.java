/*
 * Starts the application by constructing the main window, the Interface.
 */
package jrpm;

import jrpm.view.Interface;

public class Jrpm {

    public static void main(String[] args) {
        new Interface();
    }

}
