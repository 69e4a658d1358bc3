/*
 * Help tab panel: gives Onglet its title, image and tooltip, and holds a read-only editor in a
 * scroll pane.
 */
package jrpm.view;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class OngletHelp extends Onglet
{
  public OngletHelp()
  {
    super("Help","Info.gif","How to use Jrpm");
    JEditorPane notice = new JEditorPane();
    notice.setEditable(false);
	notice.setSize(500,10000);
    JScrollPane scrollbar = new JScrollPane(notice);
	this.add(scrollbar);
  }

}
