package jrpm.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Observable;
import java.util.Vector;

/** Classe qui regroupe les commandes

 *  Effectue la commande demandée
 *  via un processus fils 
 */


public class Commande extends Observable
{
  private boolean debugMode = false;
  private String ligne; // la ligne de commande avec les param

  private Vector result; // le résultat de cette commande
  private boolean erreur = false; // un flag pour le résultat
  /** Une commande 
  */
  public Commande()
  {
    ligne="rpm ";
    result = new Vector();
    erreur =false;
  }  
  
  public Commande(String s)
  {
	 this();
	 ligne+=s+" ";
  }
  
  public Commande(String s,boolean mode)
  {
    this();
    ligne+=s+" ";
    debugMode=mode;
  }

  
  
  /** Le exec rpm
*/
  public void rpmExec()
  {
    result = new Vector();
    try
	{
	  Runtime run = Runtime.getRuntime();
	  String rline=null;
	  System.out.println(">"+ligne);
	  Process r = run.exec(new String[]{"sh","-c",ligne});
	  BufferedReader  stdIn = new BufferedReader(new InputStreamReader(r.getInputStream()));
	  BufferedReader stdErr= new BufferedReader(new InputStreamReader(r.getErrorStream()));
	  // sortie normale
	  do{
		rline=stdIn.readLine();
		if(debugMode)System.out.println("--> "+rline);
		if(rline!=null)result.addElement(rline);
	  }while(rline!=null);
	  // sortie d'erreur
	  do{
		rline=stdErr.readLine();
		if(rline!=null)
		{
		  erreur =true;
		  System.out.println("erreur> "+rline);
		  result.addElement(rline);
		}
	  }while(rline!=null);
	  stdIn.close();
	  stdErr.close();
	  r.getOutputStream().close();

    
	}catch(IOException e){e.printStackTrace();}
    finally{ligne="rpm ";}
    
  }
  
  /** rpm -qi [file]
   * Récupère les informations d'un paquet
   * 
   * @param s nom du paquet
   */
  public void infoPackage(String s)
  {
	ligne+="-qi "+s;
	this.rpmExec();
  }
  
  /** rpm -ql [file]
   * Le nom des fichiers dans un paquet
   * @param s nom du paquet
   */
  public void fileListPackage(String s)
  {
	ligne+="-ql "+s;
	this.rpmExec();
  }
  
  /** rpm -qR [file]
   * Récupère l'ensemble des dépendance du paquet
   * @param s nom du paquet
   */
  public void depsPackage(String s)
  {
	ligne+="-qR "+s;
	this.rpmExec();
  }

  /** rpm -i --percent [file]
   * Installe le paquet en mode non interractif
   * @param s nom du paquet
   */
  
  public void installPackage(String s)
  {
	ligne+=" -i --percent "+s; // pas d'interraction
	if(!debugMode)this.rpmExec();
	else
	{
	  System.out.println("debug>"+ligne);
	}
  }

  /** Extrait l'archive rpm file dans le dossier dest
*/  
  public void extractFiles(String file,String dest)
  {
    ligne="rpm2cpio "+file+" | cpio -i -d --no-absolute-filenames "+dest;
	if(!debugMode)this.rpmExec();
	else
	{
	  System.out.println("debug>"+ligne);
	}
  }

  /** rpm -e --percent file
   * Effectue la désinstallation de ce paquet
   * @param s nom du paquet
   */
  public void uninstallPackage(String s)
  {
	ligne+=" -e --percent "+s; // pas d'interraction
	if(!debugMode)this.rpmExec();
	else
	{
	  System.out.println("debug>"+ligne);
	}
  }
  /** rpm -ba file
   * Construction du paquet
   * @param s specfile
   */
  public void buildPackage(String s)
  {
	ligne+=" -ba "+s;
	if(!debugMode)this.rpmExec();
	else
	{
	  System.out.println(">"+ligne);
	}
  }
  
  /** Affiche le nom long d'un paquet 
   * Groupe/Nom-Version-Release
   * @param s le nom du paquet
   */
  public void packageLongName(String s)
  {
	ligne+="-q --qf %{GROUP}/%{NAME}-%{VERSION}-%{RELEASE} "+s;
	this.rpmExec();
  }

  /** Affiche le nom long de tous les paquets 
   * installés dans les groupes
   */
  public void listPackages()
  {
	ligne+="-qa --qf '%{GROUP}/%{NAME}-%{VERSION}-%{RELEASE}\\n'";
	this.rpmExec();
  }
  
  /** rpm -qp --qf %{GROUP}/%{NAME}-%{VERSION}-%{RELEASE}.%{ARCH}.rpm\n
   * Affiche le nom de tous les paquets non installés dans les groupes
   * dans un dossier
   * @param dir le dossier
   */
  public void listPackagesUninstalled(String dir)
  {
	String[] link = rpmOfDirectory(dir);
	int i=0;
	ligne+="-qp --qf '%{GROUP}/%{NAME}-%{VERSION}-%{RELEASE}.%{ARCH}.rpm\\n' ";
	while(i<link.length)
	{
	  ligne+=dir+link[i++]+" ";
	}
	this.rpmExec();
  }
  
  /** rpm -qpl rpmfile
   * Fichiers appartenant à un rpm
   *@param s nom de fichier rpm
   */
  public void fileListUninstalled(String s)
  {
	ligne+="-qpl "+s+" ";
	this.rpmExec();
  }

  /** rpm -qpR rpmfile
   * Obtention de la liste des dépendances d'un rpm
   * @param s nom de fichier rpm
   */
  
  public void depsUninstalled(String s)
  {
	ligne+="-qpR "+s;
	this.rpmExec();
  }

/** rpm -qpi rpmfile
   * Obtention des info d'un rpm
   * @param s nom de fichier rpm
   */
  
  public void infoUninstalled(String s)
  {
	ligne+="-qpi "+s;
	this.rpmExec();
  }
  
  /** zsh -c 'rpm -qf $(rpm -qal | grep [filename]$)'
   * Recherche du paquet contenant le fichier
   * @param s le nom du fichier à chercher sans expression régulière
   */ 
  public void searchFile(String s)
  {
	ligne="zsh -c 'rpm -qf $(rpm -qal | grep "+s+"$)' ";
	this.rpmExec();
  }


  /** Le résultat de la dernière commande exécutée
*/
  public Vector  getResult()
  {
    if(erreur)
	{
	  erreur=false;
	  System.out.println("Erreur");
	  return new Vector();
	}
    return result;
  }

	/** Renvoie les fichiers rpm d'un répertoire
	 */

  private String[] rpmOfDirectory(String d)
  {
	File f = new File(d);
	String[] name = f.list(new allRpmFilter());
	return name;
  }
  
  /** Filtre des fichiers rpm
   */
  
  private class allRpmFilter implements FilenameFilter
  {
	public boolean accept(File d,String s)
	{
	  if(s.endsWith(".rpm")) return true;
	  else return false;
	}
  }
}
