/*
 * Builds an AWT panel that shows one element's properties in two parts: a top strip naming the
 * element and a two-column table of property fields below it. setitallup creates all child
 * components from the current element field. The constructor calls it once, and setElement clears
 * the panel, calls it again and revalidates. The table uses one GridBagConstraints object for
 * every cell, so each cell's gridx, gridy and gridwidth are set just before that cell is
 * registered. A null element is allowed: every value field then shows a single space and the top
 * strip keeps its default background.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextField;

import qsad.types.Element;
import qsad.types.PeriodicTable;

public class ElementDataView extends Panel {

	/**
	 * Builds the whole view at once from the given element, which may be null.
	 */
	public ElementDataView( Element element) {
		super();
		this.element = element;
		setitallup();
	}
	/**
	 * Replaces the shown element and rebuilds every child component instead of updating text in
	 * place, so any reference a caller holds to an old field is stale after this call.
	 */
	public void setElement( Element element ) {
		this.element = element;
		// Clears the previous top strip and table first, because setitallup adds two new panels on
		// each call and the old ones would otherwise stay in the container next to them.
		removeAll();
		setitallup();
		// Relays out the container after its children change, so the new panels are sized and
		// shown on a view that may already be on screen.
		validate();
	}
	/**
	 * Creates the top strip and the property table from the element field, then installs them with
	 * a BorderLayout. The table has 15 property rows, each preceded by a separator row, so it
	 * fills grid rows 0 to 29. The left field of a row gets its text from a static PeriodicTable
	 * getter called with 0; the right field gets the matching getter of the element.
	 */
	protected void setitallup() {

		Panel topPanel = new Panel();
		topPanel.setForeground(Color.black);
		// The strip takes the element's table color only when an element is present; with null it
		// keeps the default background.
		if( element != null)
			topPanel.setBackground(element.getTableColor());
		topPanel.setLayout( new FlowLayout());
		TextField nameAndAtomicNumber;
		// The text joins atomic number, symbol and name with five spaces between each pair, in one
		// read-only field.
		if( element != null)
			nameAndAtomicNumber = new TextField(element.getAtomicNumber() + "     " +
														element.getSymbol() + "     " +
														element.getName());
		else
			nameAndAtomicNumber = new TextField( " ");
		nameAndAtomicNumber.setEditable(false);
		topPanel.add( nameAndAtomicNumber );
        // One constraints object serves every cell. GridBagLayout.setConstraints stores a copy, so
        // changing c after a call does not affect cells already registered.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = 1;
        c.gridheight = 1;
        // With fill BOTH each field stretches over its whole cell, so the fields in one column
        // share that column's width.
        c.anchor = c.WEST;
        c.fill = c.BOTH;


		Panel table = new Panel();
		table.setLayout( gridbag );

		Component  label;
		Component  rlabel;
		// row advances by one after every separator and every data row, so separators land on even
		// rows and data on odd rows. column stays 0 between property rows.
		int row = 0;
		int column = 0;
		String weight = null;


		// A separator spans both columns by itself taking the full row. Its background is set
		// here, and its paint draws in the foreground color.
		Component component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		// Resets the span after the separator; without this, every following field would also span
		// two columns and overlap its partner.
		c.gridwidth = 1;
		row++;


		// Atomic mass pair: the separator is in row 0 and the two fields are in row 1.
		rlabel = new TextField(PeriodicTable.getAtomicMass(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		// The field is added before its constraints are set. This works because GridBagLayout
		// looks constraints up when it lays out, and add with no constraints leaves the defaults
		// in place until setConstraints replaces them.
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		// Saves column and flips it between 0 and 1, so the PeriodicTable field goes to column 0
		// and the element's value goes to column 1. Restoring temp afterwards returns column to 0
		// for the next pair.
		int temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		// With no element the value field still exists and shows one space, so the grid keeps the
		// same 30 rows and two columns either way.
		if( element != null)
		{
			label = new TextField( element.getAtomicMass());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		// Puts column back to 0, so the next left field starts in the first column again.
		column = temp;


		// Melting point: separator in row 2, fields in row 3. Each block below repeats the same
		// steps with the next getter.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getMeltingPoint(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getMeltingPoint());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Boiling point: separator in row 4, fields in row 5.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getBoilingPoint(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getBoilingPoint());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Density: separator in row 6, fields in row 7.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getDensity(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getDensity());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Color string: separator in row 8, fields in row 9.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getColorString(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getColorString());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Ground state configuration: separator in row 10, fields in row 11.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getGroundStateConfiguration(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getGroundStateConfiguration());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		// The background is set after add here. Order does not matter, because the color is read
		// when the field is painted.
		table.add(label);
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Ionization energy: separator in row 12, fields in row 13.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getIonizationEnergy(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getIonizationEnergy());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Electron affinity: separator in row 14, fields in row 15.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getElectronAffinity(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getElectronAffinity());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Electronegativity: separator in row 16, fields in row 17.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getElectronegativity(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getElectronegativity());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Ionic radius: separator in row 18, fields in row 19.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getIonicRadius(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getIonicRadius());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		// Same order as the ground state block: add first, then background, then constraints.
		table.add(label);
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Atomic radius: separator in row 20, fields in row 21.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getAtomicRadius(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getAtomicRadius());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Enthalpy of fusion: separator in row 22, fields in row 23.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getEnthalpyOfFusion(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getEnthalpyOfFusion());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Enthalpy of vaporization: separator in row 24, fields in row 25.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getEnthalpyOfVaporization(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getEnthalpyOfVaporization());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Bond enthalpy: separator in row 26, fields in row 27.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getBondEnthalpy(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getBondEnthalpy());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// Standard reduction potential: the last pair, with its separator in row 28 and fields in
		// row 29, leaving row at 30.
		component = new sep(this);
		component.setBackground( ColorUtil.slategrey);
		c.gridwidth = 2;
		c.gridx = 0;
		c.gridy = row;
		gridbag.setConstraints(component, c);
		table.add(component);
		c.gridwidth = 1;
		row++;


		rlabel = new TextField(PeriodicTable.getStandardReductionPotential(0));
		((TextField)rlabel).setEditable(false);
		if( row%2 == 0)
			rlabel.setBackground( ColorUtil.background);
		else
			rlabel.setBackground( ColorUtil.background);
		table.add( rlabel );
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(rlabel, c);
		temp = column;//my little swap
		if( column == 0)
			column = 1;
		else
			column = 0;
		if( element != null)
		{
			label = new TextField( element.getStandardReductionPotential());
			((TextField)label).setEditable( false);
		}
		else
		{
			label = new TextField( " ");
			((TextField)label).setEditable( false);
		}
		if( row%2 == 0)
				label.setBackground( ColorUtil.background);
		else
			label.setBackground( ColorUtil.background);
		table.add(label);
		c.gridx = column;
		c.gridy = row;
		gridbag.setConstraints(label, c);
		row++;
		column = temp;


		// The layout is set on every rebuild. The string form of add passes the region name to
		// BorderLayout, placing the strip in North and the table in South at their preferred
		// heights, with nothing in the center.
		setLayout( new BorderLayout());
		add("North", topPanel);
		add("South", table);
	}
	/**
	 * The element currently shown; null is allowed, and setitallup checks it before each use.
	 */
	Element element;

	/**
	 * A thin panel used as a full-width row between property rows. Its background comes from the
	 * caller, and its line uses the foreground color.
	 */
	static class sep extends Panel
	{
		/**
		 * Keeps the owning view passed in by setitallup.
		 */
		sep(ElementDataView parent) {
			par = parent;
		}
		public void paint (Graphics g) {
			// m is half the current height, so with the preferred height of 1 integer division
			// gives m = 0. The line goes from (m, 0) to (m, width) in the component's own
			// coordinates.
			int m = getSize().height/2;
			// getForeground falls back to the enclosing container's color when none is set on this
			// panel.
			g.setColor( getForeground());
			g.drawLine( m,0,m,getSize().width);
		}
		private final ElementDataView par;

		/**
		 * Asks for 10 by 1 pixels. Fill BOTH then widens it to the two-column span, which keeps
		 * separator rows about one pixel tall unless the layout gives them extra space.
		 */
		public Dimension getPreferredSize() {return new Dimension (10,1);}
	}
}
