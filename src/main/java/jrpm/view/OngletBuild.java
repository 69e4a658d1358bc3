/*
 * Builds the Build tab as a two-column form: each spec-file header gets a label and a public text
 * field, followed by an %install text area and a BUILD button handled by an EDBBuild listener. The
 * fields are public, and BuildTabTest fills them directly before pressing BUILD.
 */
package jrpm.view;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import java.awt.GridLayout;

import jrpm.control.EDBBuild;

/** Onglet de construction d'un paquet à partir des champs du specfile
 */

public class OngletBuild extends Onglet
{
  public JTextField specFileName = new JTextField();
  public JTextField tfSumm = new JTextField();
  public JTextField tfName = new JTextField();
  public JTextField tfVers = new JTextField();
  public JTextField tfRel = new JTextField();
  public JTextField tfCopy = new JTextField();
  public JTextField tfIcon = new JTextField();
  public JTextField tfGroup = new JTextField();
  public JTextField tfSource = new JTextField();
  public JTextField tfPat = new JTextField();
  public JTextField tfBR = new JTextField();
  public JTextArea taInstall = new JTextArea();

  public OngletBuild()
  {
    super("Build","Build.gif","Build a package from a spec file");
    // Zero rows lets the grid grow one row for each pair of added components, so the order of the
    // add calls fixes the layout: label on the left, its field on the right.
    this.setLayout(new GridLayout(0,2,5,5));
    addField("Spec file",specFileName);
    addField("Summary",tfSumm);
    addField("Name",tfName);
    addField("Version",tfVers);
    addField("Release",tfRel);
    addField("Copyright",tfCopy);
    addField("Icon",tfIcon);
    addField("Group",tfGroup);
    addField("Source",tfSource);
    addField("Patch",tfPat);
    addField("Build Root",tfBR);
    // The %install label and its scrollable area take one row, just like the single-line fields.
    this.add(new JLabel("%install"));
    this.add(new JScrollPane(taInstall));
    // The button fills the left cell of the last row, and that row's right cell stays empty.
    this.add(new GenericButton("BUILD","Write the spec file and build the package",null,new EDBBuild()));
  }

  /**
   * Adds the label first and then the field, which keeps the two-column grid aligned.
   */
  private void addField(String label,JTextField field)
  {
    this.add(new JLabel(label));
    this.add(field);
  }
}
