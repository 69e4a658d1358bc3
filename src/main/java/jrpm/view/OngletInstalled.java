/*
 * Sets up the Installed tab: three buttons share one EDBInstalled listener, then options and the
 * split pane are added. The package tree is filled once, at construction, from Commande's list of
 * installed packages.
 */
package jrpm.view;

import jrpm.control.EDBInstalled;
import jrpm.model.Commande;

/** Onglet des paquets installés
 */

public class OngletInstalled extends OngletSplit
{
  public OngletInstalled()
  {
    super("Installed","Installed.gif","Uninstall or search the installed packages");
    EDBInstalled listener = new EDBInstalled();
    this.add(new GenericButton("Uninstall","Uninstall the selected package",null,listener));
    this.add(new GenericButton("Deps","Show the package dependencies",null,listener));
    this.add(new GenericButton("Search","Find the package owning a file",null,listener));
    addOptionsAndSplitPane(listener);
    Commande cmd = new Commande();
    cmd.listPackages();
    msp.fillPackTree(cmd.getResult());
  }
}
