/*
 * Base panel for every tab: holds the public title, icon (loaded from an image path) and tooltip
 * that Interface reads, and sets orange colors.
 */
package jrpm.view;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import java.awt.Color;

/** Composant générique d'un onglet
*/

public abstract class Onglet extends JPanel
{
  public String title;
  public ImageIcon icon;
  public String tip;
  
  public Onglet(String title,String icon,String tip)
  {
    // panel
    super();
    
    this.title=title;
    this.icon=new ImageIcon(icon);
    this.tip=tip;
    this.setBackground(Color.orange);
    this.setForeground(Color.yellow);
  }

}
