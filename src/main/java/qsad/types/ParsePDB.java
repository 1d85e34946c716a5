/*
 * Reads and writes molecules in the fixed-column PDB text format. The input methods clear the
 * given Molecule, turn each ATOM or HETATM line into an Atom (position and element taken from set
 * columns), and then turn CONECT lines into Bonds by looking atoms up by serial number, so atom
 * records must come before their CONECT lines. The StringBuffer output writes one 80-column ATOM
 * line per atom, then one CONECT line per atom, then END, in a layout the reader can parse again.
 * readLine supplies lines that still carry their terminator.
 */
package qsad.types;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberInputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.Enumeration;

public class ParsePDB {

    static String inputFileName  = "data/caffeine.pdb";
    static String outputFileName = "data/caffeine.out";

    static StringBuffer strbuf = new StringBuffer(2048);


    public static final synchronized Molecule input(String filename)  throws java.io.IOException  {
        return input(new FileInputStream(filename));
    }


    public static final synchronized Molecule input(InputStream istream)  throws java.io.IOException  {
        return input(new Molecule(), istream);
    }

    public static final synchronized Molecule input(Molecule mol, InputStream istream)  throws java.io.IOException  {

        // LineNumberInputStream tracks line breaks, which readLine uses to find where each line
        // ends.
        LineNumberInputStream linein = new LineNumberInputStream(istream);
        // Clears both atoms and bonds, so a passed-in molecule is refilled rather than extended.
        mol.removeAllAtoms();
        String line = "";
        String header = "";
        String remark = "", compound = "";
        int atnum, linenum = 0;


        while ( (line = readLine(linein)) != null ) {
            // Lines shorter than six characters give a shorter ID that matches none of the record
            // names and are skipped.
            String ID = line.substring(0,Math.min(6,line.length()));
            linenum++;
            if ( ID.equals("ATOM  ") || ID.equals("HETATM")) {
                // Java indices 6..10 are PDB columns 7-11, the atom serial number.
                int serialNumber = Integer.parseInt(line.substring(6,11).trim());
                atnum = 1;
                // If index 12 holds a digit, the atom stays hydrogen (atnum 1); otherwise the
                // trimmed two characters at indices 12-13 are looked up as an element symbol, so "
                // C" gives carbon.
                if ( !Character.isDigit(line.charAt(12)) ) {
                    atnum = PeriodicTable.getAtomicNumber(line.substring(12,14).trim());
                }
                // Coordinates occupy indices 30-37, 38-45 and 46-53, eight characters each.
                double x = (new Double(line.substring(30,38))).doubleValue();
                double y = (new Double(line.substring(38,46))).doubleValue();
                double z = (new Double(line.substring(46,54))).doubleValue();
                Atom a = new Atom(atnum,x,y,z);
                a.pdbID = serialNumber;
                mol.addAtom(a);
            } else if ( ID.equals("CONECT") ) {
                int serialNumber = Integer.parseInt(line.substring(6,11).trim());
                Atom a = mol.atomBySerialNum(serialNumber);
                int num, scol, ecol;
                // the line still carries its line terminator, so a field must end before it
                for ( scol = 11, ecol = 16, num = 5;
                ecol < line.length();
                scol += num, ecol += num ) {
                    String sub = line.substring(scol,ecol).trim();
                    if ( sub.length() > 0 ) {
                        int serialNumberB = Integer.parseInt(sub);
                        if ( serialNumberB > serialNumber ) {
                            Atom b = mol.atomBySerialNum(serialNumberB);
                            if ( a!=null && b!=null && (a!=b) )
                              mol.addBond(new Bond(a,b));
                        }
                    }
                }
            } else if ( ID.equals("COMPND") ) {
                if ( compound.length() > 0 ) compound += ", ";
                // Text from index 10 onward is appended, terminator included, with pieces joined
                // by ", ".
                compound += line.substring(10,line.length());
            } else if ( ID.startsWith("END") ) {
                // Any record starting with END stops reading, even if the stream has more lines.
                break;
            }
        }
        mol.setLabel(compound);
        return mol;
    }


    public static final synchronized void output(String fileName, Molecule mol)  throws java.io.IOException  {
        RandomAccessFile rio;
        try {
            // setLength(0) truncates an existing file. If opening fails, a message is printed and
            // the method returns without throwing.
            rio = new RandomAccessFile(fileName, "rw");
            rio.setLength(0);
        } catch (IOException e) {
            System.out.println("Unable to read file: "+fileName);
            return;
        }
        Enumeration enumeration = mol.getAtomEnum();
        // Atoms with pdbID 0 get the next free serial, which is stored back on the atom. For
        // example, serials 0, 5, 0 become 1, 5, 6, because nextID jumps past each serial it meets.
        // Only ATOM lines from Atom.toPDBString are written.
        for ( int nextID = 1; enumeration.hasMoreElements(); ) {
            Atom a = (Atom)enumeration.nextElement();
            if ( a.pdbID == 0 ) a.pdbID = nextID;
            nextID = Math.max(nextID+1,a.pdbID+1);
            String line = a.toPDBString(a.pdbID);
            rio.writeBytes(line+"\n");
        }
    }


    public static final StringBuffer output(Molecule mol) {
        StringBuffer result = new StringBuffer();
        output(result, mol);
        return result;
    }

    /**
     * Outputs the given molecule to the provided StringBuffer in PDB format.
     */
    public static final void output(StringBuffer result, Molecule mol)  {
        // Any earlier content in result is discarded; about 81 characters are reserved per atom
        // line.
        result.setLength(0);
        result.ensureCapacity(81*mol.numAtoms());
        StringBuffer line = new StringBuffer(81);
        { for (int i = 0; i < 80; ++i) line.append(' '); }
        line.append('\n');

        // The negative subpattern only contributes the minus prefix, so every coordinate is
        // formatted with exactly three decimals.
        DecimalFormat df = new DecimalFormat("###0.000;-##0.000");

        Atom[] atoms  = mol.getAtoms();
        for(Atom a : atoms) {
            { for (int i = 0; i < 80; ++i) line.setCharAt(i,' '); }
            line.setCharAt(80,'\n');


            // --------------------
            // Columns  1- 6 ["ATOM  "]
            // --------------------
            overwrite(line, 0, "ATOM  ");



            // --------------------
            // Columns  7-11 ["#####"]
            // --------------------
            String s = "" + a.pdbID;
            // Right-aligns the serial so it ends at index 10, e.g. "42" goes to indices 9-10. A
            // serial longer than five digits starts at index 6 and runs into the following
            // columns.
            overwrite(line, 11 - Math.min(s.length(),5), s);


            //  --------------------
            // Column        16  [' ']
            // Columns 12 - 15 [AtomName]
            // --------------------
            line.setCharAt(12,' ');
            String sym = a.getSymbol();
            // A one-letter symbol goes to index 13 and a two-letter one to index 12, so input's
            // read of indices 12-13 gives the symbol back.
            overwrite(line, ((sym.length() == 1) ? 13 : 12), sym);
            line.setCharAt(15,' ');
            line.setCharAt(16,' ');

            // --------------------
            // Columns 18-20 ["UNK"] (residue name)
            // --------------------
            overwrite(line, 17, "UNK");
            line.setCharAt(21,' ');

            // --------------------
            // Columns 23-26 ["   1"] (residue sequence number)
            // --------------------
            overwrite(line, 22, "   1");
            line.setCharAt(26,' ');


            // --------------------
            // Columns 30-38   ["#0.000"]
            // Columns 38-46   ["#0.000"]
            // Columns 46-54   ["#0.000"]
            // --------------------

            s = df.format(a.getLoc().x);
            // Right-aligns the value in eight columns; for example, "-12.346" has seven
            // characters, so one leading space. Longer strings are cut to their first eight
            // characters.
            int spaces = (8 - s.length());
            if (spaces < 0) {
                s = s.substring(0,8);
                spaces = 0;
            }
            overwrite(line, 30 + spaces, s);

            s = df.format(a.getLoc().y);
            spaces = (8 - s.length());
            if (spaces < 0) {
                s = s.substring(0,8);
                spaces = 0;
            }
            overwrite(line, 38 + spaces, s);

            s = df.format(a.getLoc().z);
            spaces = (8 - s.length());
            if (spaces < 0) {
                s = s.substring(0,8);
                spaces = 0;
            }
            overwrite(line, 46 + spaces, s);

            // --------------------
            // Columns 54 - 60 ["  1.00"] (Occupancy)
            // Columns 60 - 66 ["  0.00"] (Temperature factor)
            // Columns 72 - 76 [""] (Segment id i.e. group name, optional)
            // Columns 76 - 78 [" " or " " + "atom symbol" ]
            // Columns 78 - 80 [""] (Electron charge, optional)
            overwrite(line, 54, "  1.00");
            overwrite(line, 60, "  0.00");
            overwrite(line, 72, "    ");
            s = a.getSymbol();
            // Right-justifies the element symbol in indices 76-77.
            overwrite(line, ((s.length() == 1) ? 77 : 76), s);
            line.setCharAt(78, ' ');

            result.append(line.toString());
        }
        df.applyPattern("####0");

        int[][] connects = new int[atoms.length][];
        for(int j = 0, l1 = atoms.length; j < l1; j++) {
            // getConnectivity lists every neighbour, so each bond appears on both atoms' CONECT
            // lines; input keeps only the higher-serial direction, so the bond is not doubled on
            // re-reading.
            Atom[] others = mol.getConnectivity(atoms[j]);
            int[] others2 = new int[others.length];
            for(int k = 0, l2 = others2.length; k < l2; ++k)
              others2[k] = others[k].pdbID;
            connects[j] = others2;

            { for (int i = 0; i < 80; ++i) line.setCharAt(i,' '); }
            line.setCharAt(80,'\n');

            // --------------------
            // Columns 1-6 ["CONECT"]
            // --------------------
            overwrite(line, 0, "CONECT");

            // --------------------
            // Columns 7-11  serial number of this atom
            // --------------------
            String s = "" + atoms[j].pdbID;
            // A serial of six or more digits is cut to its first six characters, starts at index 6
            // and reaches into index 11.
            int spaces = 5 - s.length();
            if (spaces < 0) {
                System.err.println("PDBID is too large for 5 column output.");
                spaces = 0;
                s = s.substring(0,6);
            }
            overwrite(line, 6 + spaces, s);

            //  --------------------
            //   Columns 12 onward: serial numbers of the bonded atoms,
            //   5 columns each.
            // --------------------
            int start = 11;
            // Each partner serial is right-aligned in its own five-wide field. For example,
            // partners 2 and 10 land at index 15 and at indices 18-19.
            for(int k = 0, l2 = others2.length; k < l2; ++k) {
                s = "" + others2[k];
                spaces = 5 - s.length();
                if (spaces < 0) {
                    System.err.println("PDBID is too large for 5 column output.");
                    spaces = 0;
                    s = s.substring(0,6);
                }
                overwrite(line, start + spaces, s);
                start += 5;
            }


            result.append(line.toString());
        }
        // Ends the text with the END record that input stops at.
        result.append("END\n");
    }

    /**
     * Writes a one-atom PDB file at the origin, using the atomic number as the serial field,
     * padded to two characters, as is a one-letter symbol.
     */
    public static final void output(PrintStream ps, Atom a)  {
        ps.println("HEADER");
        ps.println("COMPND    " + a.getName() );
        ps.println("AUTHOR    SAM TESTER, QSAD");
        //            0123456789012345678901234567890
        //            ATOM     #         #   UNK   ^#.###   ^#.###   ^#.###  
        String nspace = "  ";
        String Z = (a.getZ() <=  9) ? (" " + a.getZ()) : ("" + a.getZ());
        String spaceSymbol = a.getSymbol();
        if (spaceSymbol.length() == 1) spaceSymbol = " " + spaceSymbol;
        ps.println("ATOM     " + Z + " " + spaceSymbol + "   UNK     1       0.000   0.000   0.000  1.00  0.00");
        ps.println("END");
    }

    /**
     * Writes over characters in place; StringBuffer.setCharAt does not grow the buffer, so the
     * write must fit within its current length.
     */
    protected static void overwrite(StringBuffer sb, int startIndex, String s) {
        final int len = s.length();
        for(int i = 0; i < len; i++) {
            sb.setCharAt(startIndex + i, s.charAt(i));
        }

    }

    /**
     * Appends characters until reading one advances the stream's line count, so the returned
     * string ends with that '\n'. Reaching end of stream returns null, which drops a final line
     * that has no terminator.
     */
    private static String readLine(LineNumberInputStream linein)  throws java.io.IOException  {
        int oldNum, newNum, c = 0;
        oldNum = newNum = linein.getLineNumber();
        StringBuffer sb = new StringBuffer(81);
        while ( newNum == oldNum && (c=linein.read()) != -1 ) {
            sb.append((char)c);
            oldNum = newNum;
            newNum = linein.getLineNumber();
        }
        if ( c == -1 )
          return null;
        else
          linein.setLineNumber(newNum);

        return sb.toString();
    }

    /**
     * Expects an atomic number and writes <symbol>.pdb. A missing or non-numeric argument throws
     * inside the try, and only the error message is printed.
     */
    public static final void main(String args[])  {
        if ( args.length != 1 ) {
        }

        int elementNumber = -1;
        try {
            elementNumber = Integer.parseInt(args[0]);
            Atom a = new Atom(elementNumber);
            File f = new File(a.getSymbol() + ".pdb");
            PrintStream ps = new PrintStream(new FileOutputStream(f));
            output(ps, a);  
        } catch (Exception e) {
            System.err.println("Error in ParsePDB. file not created.");
        }
    }




    /**
     * Reads the named PDB file and writes its atom lines to the same name plus ".out".
     */
    public static final void old_main(String args[])  {
        if ( args.length < 1 ) {
            System.out.println("ParsePDB usage:\n\tjava ParsePDB <filename>");
            return;
        }

        try {
            Molecule m = input(args[0]);
            output(args[0]+".out",m);
            output(new StringBuffer(), m);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
