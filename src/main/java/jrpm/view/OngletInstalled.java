package jrpm.view;

import java.awt.Dimension;

import jrpm.control.EDBInstalled;
import jrpm.model.Commande;

/** Onglet des paquets installés
 */

public class OngletInstalled extends OngletSplit
{
  public MonSplitPane msp = new MonSplitPane();

  public OngletInstalled()
  {
    super("Installed","Installed.gif","Uninstall or search the installed packages");
    EDBInstalled listener = new EDBInstalled();
    this.add(new GenericButton("Uninstall","Uninstall the selected package",null,listener));
    this.add(new GenericButton("Deps","Show the package dependencies",null,listener));
    this.add(new GenericButton("Search","Find the package owning a file",null,listener));
    addOptions(listener);
    msp.setPreferredSize(new Dimension(960,680));
    msp.setDividerLocation(320);
    this.add(msp);
    Commande cmd = new Commande();
    cmd.listPackages();
    msp.fillPackTree(cmd.getResult());
  }
}
