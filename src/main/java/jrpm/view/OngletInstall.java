package jrpm.view;

import jrpm.control.EDBInstall;
import jrpm.model.Commande;

/** Onglet des paquets à installer, pris dans le dossier courant
 */

public class OngletInstall extends OngletSplit
{
  // le dossier courant, toujours terminé par le séparateur
  private String currentPath = System.getProperty("user.dir")+System.getProperty("file.separator");

  public OngletInstall()
  {
    super("Install","Install.gif","Install or extract a package");
    EDBInstall listener = new EDBInstall();
    this.add(new GenericButton("Install","Install the selected package",null,listener));
    this.add(new GenericButton("Extract","Extract the selected files",null,listener));
    this.add(new GenericButton("From","Choose the packages directory",null,listener));
    this.add(new GenericButton("Deps","Show the package dependencies",null,listener));
    addOptionsAndSplitPane(listener);
    refreshTree();
  }

  public void setCurrentPath(String path)
  {
    currentPath=path;
  }

  /** Le paquet choisi porte le dossier courant, un groupe reste vide
   */
  public void setSelected(String s)
  {
    super.setSelected(s.equals("") ? s : currentPath+s);
  }

  /** Remplit l'arbre avec les rpm du dossier courant
   */
  public void refreshTree()
  {
    Commande cmd = new Commande();
    cmd.listPackagesUninstalled(currentPath);
    msp.fillPackTree(cmd.getResult());
  }
}
