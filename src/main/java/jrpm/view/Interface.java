/*
 * Builds and shows the main window: a tab bar holding the install, installed and build panels,
 * plus a help tab, with a quit button below it. Both the quit button and closing the window end
 * the JVM. The fixed preferred size from getPreferredSize feeds the layout weights.
 */
package jrpm.view;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Classe qui représente la fenêtre générale du projet

Elle contient la barre d'onglet(JTabbedPane) et le bouton Quitter

 */
public class Interface extends JFrame
{
  public  Interface()
  {
	JTabbedPane onglets = new JTabbedPane();
	JButton quit = new JButton("QUIT",new ImageIcon("Stoplight.gif"));
	quit.setBackground(Color.orange);
	onglets.setBackground(Color.orange);

	//on ajoute nos composants dans les onglets
	Onglet ongletInstall = new OngletInstall();
	Onglet ongletInstalled = new OngletInstalled();
	Onglet ongletBuild = new OngletBuild();
	Onglet ongletHelp = new OngletHelp();
	addOnglet(onglets,ongletInstall);
	addOnglet(onglets,ongletInstalled);
	addOnglet(onglets,ongletBuild);
	JEditorPane editor = new JEditorPane(); 
	// The help tab shows a new, empty editor in a scroll pane; the OngletHelp object only supplies
	// the tab's title, icon and tooltip.
	onglets.addTab(ongletHelp.title,ongletHelp.icon,new JScrollPane(editor),ongletHelp.tip);

	onglets.setSelectedIndex(0);

	//le JLayout
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints constraint= new GridBagConstraints();

	//la configuration
	this.getContentPane().setLayout(layout);
	constraint.fill = GridBagConstraints.BOTH;
	constraint.gridx=0;
	constraint.gridy=0;
    // Weights come from the fixed preferred size: 1000-100 gives 900 across and 800-100 gives 700
    // down.
    constraint.weightx=this.getPreferredSize().width-100;
    constraint.weighty=this.getPreferredSize().height-100;
	layout.setConstraints(onglets,constraint);
	this.getContentPane().add(onglets);

	// The same constraints object is reused, because setConstraints stores a copy for each
	// component.
	constraint.fill = GridBagConstraints.NONE;
	constraint.gridx=0;
	constraint.gridy=1;
	constraint.weightx= this.getPreferredSize().width;
	// The button has not been laid out yet, so its height is 0. Its row gets no extra height, and
	// any extra goes to the tabs.
	constraint.weighty=quit.getSize().height;
	layout.setConstraints(quit,constraint);
	this.getContentPane().add(quit);

	//Configuration de la fenêtre
	this.getContentPane().setBackground(Color.orange);
	this.setTitle("Jrpm, RPM installer desinstaller");
	this.setLocation(100,200);

	quit.addActionListener(new ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
       System.exit(0);
	  }
	});
    
	this.addWindowListener(new WindowAdapter()
	{
	  public void windowClosing(WindowEvent we)
	  {
		System.exit(0);
	  }
	});


	this.show();
	this.pack();
  }

  private void addOnglet(JTabbedPane onglets,Onglet onglet)
  {
    onglets.addTab(onglet.title,onglet.icon,onglet,onglet.tip);
  }
  
  public Dimension getPreferredSize()
  {
    return new Dimension(1000,800);
  }
}
