package jrpm.view;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/** Classe de représentation de
 * dialogue standard
 * Oui et Non
 *
  */


public class GenericDialog
{
  private int choice;// Ok / No
  
  public  GenericDialog(JComponent parent,String term)
  {
	String[] buttons= {"Ok","No way!"};
	choice = JOptionPane.showOptionDialog(parent,term,"Confirmation",
						 JOptionPane.YES_NO_OPTION,
						 JOptionPane.QUESTION_MESSAGE,
						 null,buttons,buttons[0]);
  }

  public boolean yes()
  {
	if(choice == JOptionPane.YES_OPTION) return true;
	else return false;
  }
}
