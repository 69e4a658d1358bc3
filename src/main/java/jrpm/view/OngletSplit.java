package jrpm.view;

import javax.swing.JToggleButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/** Classe abstraite des onglet utilisant des JSplitPane
 *
 */

public  abstract class OngletSplit extends Onglet
{
  
  // le pack sélectionné dans le tree
  private String selected = new String(); 
  // l'ensemble des fichiers sélectionné dans la JList 
  private Vector selectedFiles = new Vector(); 

  public OngletSplit(String title,String icon,String tip)
  {
    super(title,icon,tip);
  }

  // l'arbre des paquets, leurs infos et leurs fichiers
  public MonSplitPane msp = new MonSplitPane();

  /** Ajoute les bascules des options de rpm, qui partagent l'écouteur l,
   *  puis le split pane sous les boutons
   */
  protected void addOptionsAndSplitPane(ActionListener l)
  {
    String[] options = {"NO DEPS","FORCE","TEST"};
    for(int i=0;i<options.length;i++)
    {
      JToggleButton option = new JToggleButton(options[i]);
      option.setBackground(Color.orange);
      option.addActionListener(l);
      this.add(option);
    }
    msp.setPreferredSize(new Dimension(960,680));
    msp.setDividerLocation(320);
    this.add(msp);
  }
  
  public  String getSelected()
  {
    return this.selected;
  }

  public  void setSelected(String s)
  {
    this.selected=s;
  }

  
  public  String getSelectedFiles()
  {
    Enumeration files = selectedFiles.elements();
    String result = new String();
    while(files.hasMoreElements())
    {
      // dans l'archive de rpm2cpio les noms commencent par "."
      result+="."+((String)files.nextElement())+" ";
    }
    return result;
  }
  
  public  void setSelectedFiles(Vector v)
  {
    this.selectedFiles=v;
  }

}
