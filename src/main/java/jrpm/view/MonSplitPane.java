package jrpm.view;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;

import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Vector;

import jrpm.control.EcouteurDeJList;
import jrpm.control.EcouteurDeJTree;

/** Composant générique d'un split pane pour un paquet donné
*/

public class MonSplitPane extends JSplitPane
{
  
  public JTree packTree = new JTree();

  public JTextArea packInfo = new JTextArea();
   
  public JList fileList = new JList();

  public MonSplitPane()
  { //construction de ce qu'il y a à construire
	 
	JScrollPane scrollLeft = new JScrollPane(packTree);
	JScrollPane scrollTop = new JScrollPane(packInfo);
	JScrollPane scrollBottom = new JScrollPane(fileList);

	//creation des écouteurs
	EcouteurDeJList listener = new EcouteurDeJList(this);
	EcouteurDeJTree treeListener = new EcouteurDeJTree(this);

	//initialisation des JSplitPane
	this.setLeftComponent(scrollLeft);

	// l'arbre n'est pas rempli tout de suite
	fileList.addListSelectionListener(listener);
	fileList.setListData(new Vector());
	  
	GridLayout gl = new GridLayout(2,1);

	JPanel panel = new JPanel(gl);

	packInfo.setEditable(false);
	panel.add(scrollTop);
	panel.add(scrollBottom);
	this.setRightComponent(panel);
  }
  
	/** 
	 * @param info, un vecteur de chaine contenant les infos
	 */
  public void fillPackInfo(Vector info)
  {
	Enumeration lines = info.elements();
	System.out.println("ok");
	packInfo.setText("");
	while(lines.hasMoreElements()) packInfo.append((String)lines.nextElement()+"\n");
	packInfo.setCaretPosition(0);
  }

	/** Remplissage de l'arbre de paths
*/
  public void fillPackTree(Vector v)
  {
	PathTree builder = new PathTree();
	String [] path = new String[v.size()];
	v.copyInto(path);
	
	JTree jObjTree = new JTree ();
	jObjTree.setModel (builder.pathToTree (path)); 
	this.setLeftComponent(new JScrollPane(jObjTree));
	jObjTree.addTreeSelectionListener(new EcouteurDeJTree(this));
  } 

}
