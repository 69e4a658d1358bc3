package jrpm.view;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Construit un arbre à partir de chemins séparés par des "/"
 */


public class PathTree
{



  /** La structure arbre qui sera retournée
	 */
  private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("/") ;
  
  private DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);

  
  
  /** Une fonction qui crée un aborescence à partir d'un tableau de string
   *
	 */

  public  DefaultTreeModel  pathToTree(String[] path)
  {
	for(int i=0;i<path.length;i++)
	{
	  rootNode= buildSubTree(path[i],rootNode);
	}
	return treeModel;
  }

  
	/**
	 * 
	 * @param path les données sous forme de chaine
	 */

  private DefaultMutableTreeNode buildSubTree(String path, DefaultMutableTreeNode r)
  {
  		
// division du path
	StringTokenizer st = new StringTokenizer(path,"/");
	
	String res=null; // le dernier élément lu
	int fin=0; // la position qui suit le dernier élément lu
	DefaultMutableTreeNode found = r; // noeud trouvé dans l'arbre
	DefaultMutableTreeNode current = r; // le dernier "found" non null
	//on parcours le d'abord le path  à la recherche du noeud existant
			  
	while(st.hasMoreTokens()&&found!=null)
	{
	  res = st.nextToken();
	  fin = path.indexOf(res,fin)+res.length();
	  found= childWithValue(current,res);
	  if(found!=null) current=found;
	}
	// on parcours à nouveau le path pour le placer dans l'arbre
	
	st = new StringTokenizer(path.substring(fin-res.length()),"/"); // on retourne au noeud départ
	while(found==null&&st.hasMoreTokens())
	{
	  res=st.nextToken();
	  DefaultMutableTreeNode leaf = new DefaultMutableTreeNode(res);		
	  treeModel.insertNodeInto(leaf,current,current.getChildCount());
      
	  // on descend d'un noeud dans l'arbre
	  current=leaf;
	}
		
	return r; // la racine est retournée inchangée
  }	
  
		/** Renvoie le fils du noeud donné dont la valeur est value, ou null
*/

  private DefaultMutableTreeNode childWithValue(DefaultMutableTreeNode Node,Object value)
  {
	Enumeration e = Node.children();
	DefaultMutableTreeNode child; // la feuille sous le noeud
		  
    while(e.hasMoreElements())
	{
	  child =(DefaultMutableTreeNode) e.nextElement();
	  if(child.toString().equals(value)) return child;
	}
	return null; // Sinon null
  }	


}
