package jrpm.view;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import java.awt.Color;
import java.awt.event.ActionListener;

/** Classe de représentation d'un bouton générique
		
La couleur de fond est orange
*/

public class GenericButton  extends JButton
{
  private final Color background=Color.orange;
  public GenericButton(String name,String tip,String img,ActionListener l)
  {
	super(name);
	if(img!=null)this.setIcon(new ImageIcon(img));
	this.addActionListener(l);
	this.setToolTipText(tip);
	this.setBackground(background);
  }
}
