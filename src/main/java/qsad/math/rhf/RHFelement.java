/*
 * Atomic data tables are looked up by atomic number. Each static lookup switches on Z from 2 to
 * 54, picks the matching element constant (RHF_HELIUM through RHF_XENON), and returns one of its
 * arrays or one element of an array. The instance fields give the shape of such an element record.
 * getNZindex turns an angular value L into the row index LL that getNlist, getZlist and getClist
 * expect. getCindex turns an (n, l) pair into a position in the element's orbitalList. An atomic
 * number without data is reported on stderr and answered with an empty array, 0.0 or 1.0 rather
 * than an exception, but an LL outside an element's arrays still throws
 * ArrayIndexOutOfBoundsException.
 */
package qsad.math.rhf;

import java.io.Serializable;

import qsad.math.Orbital;

/**
 * Record of one element's data, with every field public and mutable, so any holder of an element
 * constant can change what the static getters later return.
 */
public class RHFelement implements Serializable{
  public int      atomicNumber;
  public String   configuration;
  public String   term;
  public double   TOTAL_ENERGY;
  public double   KINETIC_ENERGY;
  public double   POTENTIAL_ENERGY;
  public double   VIRIAL_RATIO;
  public double   COVALENT_ATOMIC_RADIUS;

  /**
   * Stored alongside the energies; no method here reads this value or Kato_cusp.
   */
  public double   RHOat0;
  public double   Kato_cusp;

  /**
   * Orbital labels in the order that fixes the positions getCindex returns; getRHForbitalList
   * hands out this same array object.
   */
  public String[] orbitalList;
  /**
   * Read by getEnergy, which indexes it directly with the caller's value; getAverageRadius does
   * the same with eAtrList.
   */
  public double[] energyList;
  public double[] eAtrList,eAtr2List;
  public double[] eAt1_rList,eAt1_r2List;

  /**
   * Two-dimensional table whose first index is the LL row; getNlist returns a whole row, so a
   * row's length depends on the element.
   */
  public int[][]     N;
  /**
   * This field is distinct from the int parameter named Z in the static getters; inside those
   * methods a bare Z means the atomic number, and RHF_X.Z means this table.
   */
  public double[][]  Z;
  /**
   * Same row layout as N and Z, returned row by row by getClist; getCindex supplies a position in
   * orbitalList, not a row number.
   */
  public double[][]  C;

  /**
   * Maps L to the row index used by getNlist, getZlist and getClist, which for 0 to 3 is L itself;
   * for example L=2 gives 2.
   */
  public static final int getNZindex(int L){
    int LL=0;
    switch (L){
      case 0: LL=0;break;
      case 1: LL=1;break;
      case 2: LL=2;break;
      case 3: LL=3;break;
      // Any other L, such as 4 or -1, prints a message and falls through with LL still 0, so the
      // caller silently gets row 0 instead of an exception.
      default: System.err.println("NotImplemented: getNZindex");
    }
    return LL;
  }

  /**
   * Finds the position of orbital (n, l) in element Z's orbital label list by exact string match,
   * returning the first match.
   */
  public static final int getCindex(int n, int l, int Z){
    // Builds the label as the decimal n followed by the lowercased letter from Orbital.LtoChar(l);
    // for n=3 the label is "3" plus that letter, so the stored labels must use the same lowercase
    // form.
    String orbitalName=""+n+Character.toLowerCase(Orbital.LtoChar(l));
    // For Z=1 or an unsupported Z this is an empty array, so the loop below does not run and the
    // miss branch is taken.
    String[] orbitalLabels=getRHForbitalList(Z);
    int nl=orbitalLabels.length;
    // Linear scan; the cost is proportional to the number of labels and the first equal label wins
    // if duplicates exist.
    for (int i=0;i<nl;i++){
      if (orbitalLabels[i].equals(orbitalName)) return i;
    }
    // On a miss the message names the arguments and the built label, which is the only way to see
    // that the search failed.
    System.err.println("qsad.math.RHFelement.getCindex("+n+","+l+","+Z+
                       ") Unable to find coefficients for orbital "+orbitalName);
                       // A miss returns 0, the same value as a match on the first label, so
                       // callers cannot tell the two apart from the return value.
                       return 0;
  }


//------------------ Por el número atómico ----------------------
  public static final String[] getRHForbitalList(int Z) {
    // Dispatch on atomic number; the same 2 to 54 case ladder is repeated in every getter below,
    // so adding an element means adding a case to each of them.
    switch (Z) {
    case 1:
      // Hydrogen is reported separately and gets an empty list, so getCindex finds nothing for
      // Z=1.
      System.err.println("No RHF data for Hydrogen. Use Hydrogenic Orbital instead.");
      return (new String[0]);
    // Returns the element's own array object, so modifying the result changes the data seen by
    // later calls.
    case 2: return RHF_HELIUM.orbitalList;
    case 3: return RHF_LITHIUM.orbitalList;
    case 4: return RHF_BERYLLIUM.orbitalList;
    case 5: return RHF_BORON.orbitalList;
    case 6: return RHF_CARBON.orbitalList;
    case 7: return RHF_NITROGEN.orbitalList;
    case 8: return RHF_OXYGEN.orbitalList;
    case 9: return RHF_FLUORINE.orbitalList;
    case 10: return RHF_NEON.orbitalList;
    case 11: return RHF_SODIUM.orbitalList;
    case 12: return RHF_MAGNESIUM.orbitalList;
    case 13: return RHF_ALUMINIUM.orbitalList;
    case 14: return RHF_SILICON.orbitalList;
    case 15: return RHF_PHOSPHORUS.orbitalList;
    case 16: return RHF_SULFUR.orbitalList;
    case 17: return RHF_CHLORINE.orbitalList;
    case 18: return RHF_ARGON.orbitalList;
    case 19: return RHF_POTASSIUM.orbitalList;
    case 20: return RHF_CALCIUM.orbitalList;
    case 21: return RHF_SCANDIUM.orbitalList;
    case 22: return RHF_TITANIUM.orbitalList;
    case 23: return RHF_VANADIUM.orbitalList;
    case 24: return RHF_CHROMIUM.orbitalList;
    case 25: return RHF_MANGANESE.orbitalList;
    case 26: return RHF_IRON.orbitalList;
    case 27: return RHF_COBALT.orbitalList;
    case 28: return RHF_NICKEL.orbitalList;
    case 29: return RHF_COPPER.orbitalList;
    case 30: return RHF_ZINC.orbitalList;
    case 31: return RHF_GALLIUM.orbitalList;
    case 32: return RHF_GERMANIUM.orbitalList;
    case 33: return RHF_ARSENIC.orbitalList;
    case 34: return RHF_SELENIUM.orbitalList;
    case 35: return RHF_BROMINE.orbitalList;
    case 36: return RHF_KRYPTON.orbitalList;
    case 37: return RHF_RUBIDIUM.orbitalList;
    case 38: return RHF_STRONTIUM.orbitalList;
    case 39: return RHF_YTTRIUM.orbitalList;
    case 40: return RHF_ZIRCONIUM.orbitalList;
    case 41: return RHF_NIOBIUM.orbitalList;
    case 42: return RHF_MOLYBDENUM.orbitalList;
    case 43: return RHF_TECHNETIUM.orbitalList;
    case 44: return RHF_RUTHENIUM.orbitalList;
    case 45: return RHF_RHODIUM.orbitalList;
    case 46: return RHF_PALLADIUM.orbitalList;
    case 47: return RHF_SILVER.orbitalList;
    case 48: return RHF_CADMIUM.orbitalList;
    case 49: return RHF_INDIUM.orbitalList;
    case 50: return RHF_TIN.orbitalList;
    case 51: return RHF_ANTIMONY.orbitalList;
    case 52: return RHF_TELLURIUM.orbitalList;
    case 53: return RHF_IODINE.orbitalList;
    case 54: return RHF_XENON.orbitalList;
    // Reached for Z above 54 and also for Z of 0 or below, although the message mentions only
    // values above 54.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return (new String[0]);
    }
  }

  // ******************** N  --------------------
  public static final int[] getNlist(int Z,int LL) {
    // Returns row LL of element Z's N table; LL normally comes from getNZindex, and an LL past the
    // element's rows throws ArrayIndexOutOfBoundsException.
    switch (Z) {
    // Only this getter and getRHForbitalList give hydrogen its own message; the later getters send
    // Z=1 to their default branch.
    case 1:
      System.err.println("No RHF data for Hydrogen. Use Hydrogenic Orbital instead.");
      return (new int[0]);
    // The row array is returned as stored, so changes made by the caller are visible to every
    // later lookup.
    case 2: return RHF_HELIUM.N[LL];
    case 3: return RHF_LITHIUM.N[LL];
    case 4: return RHF_BERYLLIUM.N[LL];
    case 5: return RHF_BORON.N[LL];
    case 6: return RHF_CARBON.N[LL];
    case 7: return RHF_NITROGEN.N[LL];
    case 8: return RHF_OXYGEN.N[LL];
    case 9: return RHF_FLUORINE.N[LL];
    case 10: return RHF_NEON.N[LL];
    case 11: return RHF_SODIUM.N[LL];
    case 12: return RHF_MAGNESIUM.N[LL];
    case 13: return RHF_ALUMINIUM.N[LL];
    case 14: return RHF_SILICON.N[LL];
    case 15: return RHF_PHOSPHORUS.N[LL];
    case 16: return RHF_SULFUR.N[LL];
    case 17: return RHF_CHLORINE.N[LL];
    case 18: return RHF_ARGON.N[LL];
    case 19: return RHF_POTASSIUM.N[LL];
    case 20: return RHF_CALCIUM.N[LL];
    case 21: return RHF_SCANDIUM.N[LL];
    case 22: return RHF_TITANIUM.N[LL];
    case 23: return RHF_VANADIUM.N[LL];
    case 24: return RHF_CHROMIUM.N[LL];
    case 25: return RHF_MANGANESE.N[LL];
    case 26: return RHF_IRON.N[LL];
    case 27: return RHF_COBALT.N[LL];
    case 28: return RHF_NICKEL.N[LL];
    case 29: return RHF_COPPER.N[LL];
    case 30: return RHF_ZINC.N[LL];
    case 31: return RHF_GALLIUM.N[LL];
    case 32: return RHF_GERMANIUM.N[LL];
    case 33: return RHF_ARSENIC.N[LL];
    case 34: return RHF_SELENIUM.N[LL];
    case 35: return RHF_BROMINE.N[LL];
    case 36: return RHF_KRYPTON.N[LL];
    case 37: return RHF_RUBIDIUM.N[LL];
    case 38: return RHF_STRONTIUM.N[LL];
    case 39: return RHF_YTTRIUM.N[LL];
    case 40: return RHF_ZIRCONIUM.N[LL];
    case 41: return RHF_NIOBIUM.N[LL];
    case 42: return RHF_MOLYBDENUM.N[LL];
    case 43: return RHF_TECHNETIUM.N[LL];
    case 44: return RHF_RUTHENIUM.N[LL];
    case 45: return RHF_RHODIUM.N[LL];
    case 46: return RHF_PALLADIUM.N[LL];
    case 47: return RHF_SILVER.N[LL];
    case 48: return RHF_CADMIUM.N[LL];
    case 49: return RHF_INDIUM.N[LL];
    case 50: return RHF_TIN.N[LL];
    case 51: return RHF_ANTIMONY.N[LL];
    case 52: return RHF_TELLURIUM.N[LL];
    case 53: return RHF_IODINE.N[LL];
    case 54: return RHF_XENON.N[LL];
    // Also covers Z of 0 or below, answering with an empty int array.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return (new int[0]);
    }
  }

  // ******************** Z  --------------------
  public static final double[] getZlist(int Z,int LL) {
    // Returns row LL of element Z's Z table; the switch variable is the int parameter, not the
    // field of the same name.
    switch (Z) {
    // No case for 1 exists here, so hydrogen falls to default and gets the message for elements
    // above 54 along with an empty array.
    case 2: return RHF_HELIUM.Z[LL];
    case 3: return RHF_LITHIUM.Z[LL];
    case 4: return RHF_BERYLLIUM.Z[LL];
    case 5: return RHF_BORON.Z[LL];
    case 6: return RHF_CARBON.Z[LL];
    case 7: return RHF_NITROGEN.Z[LL];
    case 8: return RHF_OXYGEN.Z[LL];
    case 9: return RHF_FLUORINE.Z[LL];
    case 10: return RHF_NEON.Z[LL];
    case 11: return RHF_SODIUM.Z[LL];
    case 12: return RHF_MAGNESIUM.Z[LL];
    case 13: return RHF_ALUMINIUM.Z[LL];
    case 14: return RHF_SILICON.Z[LL];
    case 15: return RHF_PHOSPHORUS.Z[LL];
    case 16: return RHF_SULFUR.Z[LL];
    case 17: return RHF_CHLORINE.Z[LL];
    case 18: return RHF_ARGON.Z[LL];
    case 19: return RHF_POTASSIUM.Z[LL];
    case 20: return RHF_CALCIUM.Z[LL];
    case 21: return RHF_SCANDIUM.Z[LL];
    case 22: return RHF_TITANIUM.Z[LL];
    case 23: return RHF_VANADIUM.Z[LL];
    case 24: return RHF_CHROMIUM.Z[LL];
    case 25: return RHF_MANGANESE.Z[LL];
    case 26: return RHF_IRON.Z[LL];
    case 27: return RHF_COBALT.Z[LL];
    case 28: return RHF_NICKEL.Z[LL];
    case 29: return RHF_COPPER.Z[LL];
    case 30: return RHF_ZINC.Z[LL];
    case 31: return RHF_GALLIUM.Z[LL];
    case 32: return RHF_GERMANIUM.Z[LL];
    case 33: return RHF_ARSENIC.Z[LL];
    case 34: return RHF_SELENIUM.Z[LL];
    case 35: return RHF_BROMINE.Z[LL];
    case 36: return RHF_KRYPTON.Z[LL];
    case 37: return RHF_RUBIDIUM.Z[LL];
    case 38: return RHF_STRONTIUM.Z[LL];
    case 39: return RHF_YTTRIUM.Z[LL];
    case 40: return RHF_ZIRCONIUM.Z[LL];
    case 41: return RHF_NIOBIUM.Z[LL];
    case 42: return RHF_MOLYBDENUM.Z[LL];
    case 43: return RHF_TECHNETIUM.Z[LL];
    case 44: return RHF_RUTHENIUM.Z[LL];
    case 45: return RHF_RHODIUM.Z[LL];
    case 46: return RHF_PALLADIUM.Z[LL];
    case 47: return RHF_SILVER.Z[LL];
    case 48: return RHF_CADMIUM.Z[LL];
    case 49: return RHF_INDIUM.Z[LL];
    case 50: return RHF_TIN.Z[LL];
    case 51: return RHF_ANTIMONY.Z[LL];
    case 52: return RHF_TELLURIUM.Z[LL];
    case 53: return RHF_IODINE.Z[LL];
    case 54: return RHF_XENON.Z[LL];
    // The empty array means a caller looping over the result does nothing for an unsupported Z.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return (new double[0]);
    }
  }

  // ******************** C  --------------------
  public static final double[] getClist(int Z,int LL) {
    // Returns row LL of element Z's C table under the same rules as getZlist, including Z=1
    // falling to default.
    switch (Z) {
    case 2: return RHF_HELIUM.C[LL];
    case 3: return RHF_LITHIUM.C[LL];
    case 4: return RHF_BERYLLIUM.C[LL];
    case 5: return RHF_BORON.C[LL];
    case 6: return RHF_CARBON.C[LL];
    case 7: return RHF_NITROGEN.C[LL];
    case 8: return RHF_OXYGEN.C[LL];
    case 9: return RHF_FLUORINE.C[LL];
    case 10: return RHF_NEON.C[LL];
    case 11: return RHF_SODIUM.C[LL];
    case 12: return RHF_MAGNESIUM.C[LL];
    case 13: return RHF_ALUMINIUM.C[LL];
    case 14: return RHF_SILICON.C[LL];
    case 15: return RHF_PHOSPHORUS.C[LL];
    case 16: return RHF_SULFUR.C[LL];
    case 17: return RHF_CHLORINE.C[LL];
    case 18: return RHF_ARGON.C[LL];
    case 19: return RHF_POTASSIUM.C[LL];
    case 20: return RHF_CALCIUM.C[LL];
    case 21: return RHF_SCANDIUM.C[LL];
    case 22: return RHF_TITANIUM.C[LL];
    case 23: return RHF_VANADIUM.C[LL];
    case 24: return RHF_CHROMIUM.C[LL];
    case 25: return RHF_MANGANESE.C[LL];
    case 26: return RHF_IRON.C[LL];
    case 27: return RHF_COBALT.C[LL];
    case 28: return RHF_NICKEL.C[LL];
    case 29: return RHF_COPPER.C[LL];
    case 30: return RHF_ZINC.C[LL];
    case 31: return RHF_GALLIUM.C[LL];
    case 32: return RHF_GERMANIUM.C[LL];
    case 33: return RHF_ARSENIC.C[LL];
    case 34: return RHF_SELENIUM.C[LL];
    case 35: return RHF_BROMINE.C[LL];
    case 36: return RHF_KRYPTON.C[LL];
    case 37: return RHF_RUBIDIUM.C[LL];
    case 38: return RHF_STRONTIUM.C[LL];
    case 39: return RHF_YTTRIUM.C[LL];
    case 40: return RHF_ZIRCONIUM.C[LL];
    case 41: return RHF_NIOBIUM.C[LL];
    case 42: return RHF_MOLYBDENUM.C[LL];
    case 43: return RHF_TECHNETIUM.C[LL];
    case 44: return RHF_RUTHENIUM.C[LL];
    case 45: return RHF_RHODIUM.C[LL];
    case 46: return RHF_PALLADIUM.C[LL];
    case 47: return RHF_SILVER.C[LL];
    case 48: return RHF_CADMIUM.C[LL];
    case 49: return RHF_INDIUM.C[LL];
    case 50: return RHF_TIN.C[LL];
    case 51: return RHF_ANTIMONY.C[LL];
    case 52: return RHF_TELLURIUM.C[LL];
    case 53: return RHF_IODINE.C[LL];
    case 54: return RHF_XENON.C[LL];
    // An empty result here paired with a non-empty getNlist result for the same arguments cannot
    // happen for Z from 2 to 54, because each case reads from the same element.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return (new double[0]);
    }
  }

// ******************** E --------------------
  public static final double getEnergy(int Z,int LL) {
    // Returns one entry of element Z's energyList, indexed directly by the second argument with no
    // conversion; an index past the array throws.
    switch (Z) {
    case 2: return RHF_HELIUM.energyList[LL];
    case 3: return RHF_LITHIUM.energyList[LL];
    case 4: return RHF_BERYLLIUM.energyList[LL];
    case 5: return RHF_BORON.energyList[LL];
    case 6: return RHF_CARBON.energyList[LL];
    case 7: return RHF_NITROGEN.energyList[LL];
    case 8: return RHF_OXYGEN.energyList[LL];
    case 9: return RHF_FLUORINE.energyList[LL];
    case 10: return RHF_NEON.energyList[LL];
    case 11: return RHF_SODIUM.energyList[LL];
    case 12: return RHF_MAGNESIUM.energyList[LL];
    case 13: return RHF_ALUMINIUM.energyList[LL];
    case 14: return RHF_SILICON.energyList[LL];
    case 15: return RHF_PHOSPHORUS.energyList[LL];
    case 16: return RHF_SULFUR.energyList[LL];
    case 17: return RHF_CHLORINE.energyList[LL];
    case 18: return RHF_ARGON.energyList[LL];
    case 19: return RHF_POTASSIUM.energyList[LL];
    case 20: return RHF_CALCIUM.energyList[LL];
    case 21: return RHF_SCANDIUM.energyList[LL];
    case 22: return RHF_TITANIUM.energyList[LL];
    case 23: return RHF_VANADIUM.energyList[LL];
    case 24: return RHF_CHROMIUM.energyList[LL];
    case 25: return RHF_MANGANESE.energyList[LL];
    case 26: return RHF_IRON.energyList[LL];
    case 27: return RHF_COBALT.energyList[LL];
    case 28: return RHF_NICKEL.energyList[LL];
    case 29: return RHF_COPPER.energyList[LL];
    case 30: return RHF_ZINC.energyList[LL];
    case 31: return RHF_GALLIUM.energyList[LL];
    case 32: return RHF_GERMANIUM.energyList[LL];
    case 33: return RHF_ARSENIC.energyList[LL];
    case 34: return RHF_SELENIUM.energyList[LL];
    case 35: return RHF_BROMINE.energyList[LL];
    case 36: return RHF_KRYPTON.energyList[LL];
    case 37: return RHF_RUBIDIUM.energyList[LL];
    case 38: return RHF_STRONTIUM.energyList[LL];
    case 39: return RHF_YTTRIUM.energyList[LL];
    case 40: return RHF_ZIRCONIUM.energyList[LL];
    case 41: return RHF_NIOBIUM.energyList[LL];
    case 42: return RHF_MOLYBDENUM.energyList[LL];
    case 43: return RHF_TECHNETIUM.energyList[LL];
    case 44: return RHF_RUTHENIUM.energyList[LL];
    case 45: return RHF_RHODIUM.energyList[LL];
    case 46: return RHF_PALLADIUM.energyList[LL];
    case 47: return RHF_SILVER.energyList[LL];
    case 48: return RHF_CADMIUM.energyList[LL];
    case 49: return RHF_INDIUM.energyList[LL];
    case 50: return RHF_TIN.energyList[LL];
    case 51: return RHF_ANTIMONY.energyList[LL];
    case 52: return RHF_TELLURIUM.energyList[LL];
    case 53: return RHF_IODINE.energyList[LL];
    case 54: return RHF_XENON.energyList[LL];
    // Unsupported Z, including 1 and values of 0 or below, yields 0.0, which cannot be told apart
    // from a stored zero.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return 0.0;
    }
  }

  // ******************** eAtr --------------------
  public static final double getAverageRadius(int Z,int LL) {
    // Returns one entry of element Z's eAtrList with the same indexing and failure rules as
    // getEnergy.
    switch (Z) {
    case 2: return RHF_HELIUM.eAtrList[LL];
    case 3: return RHF_LITHIUM.eAtrList[LL];
    case 4: return RHF_BERYLLIUM.eAtrList[LL];
    case 5: return RHF_BORON.eAtrList[LL];
    case 6: return RHF_CARBON.eAtrList[LL];
    case 7: return RHF_NITROGEN.eAtrList[LL];
    case 8: return RHF_OXYGEN.eAtrList[LL];
    case 9: return RHF_FLUORINE.eAtrList[LL];
    case 10: return RHF_NEON.eAtrList[LL];
    case 11: return RHF_SODIUM.eAtrList[LL];
    case 12: return RHF_MAGNESIUM.eAtrList[LL];
    case 13: return RHF_ALUMINIUM.eAtrList[LL];
    case 14: return RHF_SILICON.eAtrList[LL];
    case 15: return RHF_PHOSPHORUS.eAtrList[LL];
    case 16: return RHF_SULFUR.eAtrList[LL];
    case 17: return RHF_CHLORINE.eAtrList[LL];
    case 18: return RHF_ARGON.eAtrList[LL];
    case 19: return RHF_POTASSIUM.eAtrList[LL];
    case 20: return RHF_CALCIUM.eAtrList[LL];
    case 21: return RHF_SCANDIUM.eAtrList[LL];
    case 22: return RHF_TITANIUM.eAtrList[LL];
    case 23: return RHF_VANADIUM.eAtrList[LL];
    case 24: return RHF_CHROMIUM.eAtrList[LL];
    case 25: return RHF_MANGANESE.eAtrList[LL];
    case 26: return RHF_IRON.eAtrList[LL];
    case 27: return RHF_COBALT.eAtrList[LL];
    case 28: return RHF_NICKEL.eAtrList[LL];
    case 29: return RHF_COPPER.eAtrList[LL];
    case 30: return RHF_ZINC.eAtrList[LL];
    case 31: return RHF_GALLIUM.eAtrList[LL];
    case 32: return RHF_GERMANIUM.eAtrList[LL];
    case 33: return RHF_ARSENIC.eAtrList[LL];
    case 34: return RHF_SELENIUM.eAtrList[LL];
    case 35: return RHF_BROMINE.eAtrList[LL];
    case 36: return RHF_KRYPTON.eAtrList[LL];
    case 37: return RHF_RUBIDIUM.eAtrList[LL];
    case 38: return RHF_STRONTIUM.eAtrList[LL];
    case 39: return RHF_YTTRIUM.eAtrList[LL];
    case 40: return RHF_ZIRCONIUM.eAtrList[LL];
    case 41: return RHF_NIOBIUM.eAtrList[LL];
    case 42: return RHF_MOLYBDENUM.eAtrList[LL];
    case 43: return RHF_TECHNETIUM.eAtrList[LL];
    case 44: return RHF_RUTHENIUM.eAtrList[LL];
    case 45: return RHF_RHODIUM.eAtrList[LL];
    case 46: return RHF_PALLADIUM.eAtrList[LL];
    case 47: return RHF_SILVER.eAtrList[LL];
    case 48: return RHF_CADMIUM.eAtrList[LL];
    case 49: return RHF_INDIUM.eAtrList[LL];
    case 50: return RHF_TIN.eAtrList[LL];
    case 51: return RHF_ANTIMONY.eAtrList[LL];
    case 52: return RHF_TELLURIUM.eAtrList[LL];
    case 53: return RHF_IODINE.eAtrList[LL];
    case 54: return RHF_XENON.eAtrList[LL];
    // An unsupported Z yields 0.0 after the stderr message.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return 0.0;
    }
  }


// ******************** Covalent atomic radius --------------------
  public static final double getCovalentRadius(int Z) {
    // Fixed per-element table written into the code rather than read from an element constant,
    // and, unlike the other getters, it also covers hydrogen.
    switch (Z) {
    // Each case returns a literal value, and the trailing comment gives the element symbol for
    // that atomic number.
    case 1: return 0.370  ; // H
    case 2: return 0.320  ; // He
    case 3: return 1.520  ; // Li
    case 4: return 1.130  ; // Be
    case 5: return 0.880  ; // B
    case 6: return 0.770  ; // C
    case 7: return 0.750  ; // N
    case 8: return 0.730  ; // O
    case 9: return 0.710  ; // F
    case 10: return 0.690  ; // Ne
    case 11: return 1.860  ; // Na
    case 12: return 1.600  ; // Mg
    case 13: return 1.430  ; // Al
    case 14: return 1.170  ; // Si
    case 15: return 1.100  ; // P
    case 16: return 1.040  ; // S
    case 17: return 0.990  ; // Cl
    case 18: return 0.970  ; // Ar
    case 19: return 2.270  ; // K
    case 20: return 1.970  ; // Ca
    case 21: return 1.610  ; // Sc
    case 22: return 1.450  ; // Ti
    case 23: return 1.310  ; // V
    case 24: return 1.250  ; // Cr
    case 25: return 1.370  ; // Mn
    case 26: return 1.240  ; // Fe
    case 27: return 1.250  ; // Co
    case 28: return 1.250  ; // Ni
    case 29: return 1.280  ; // Cu
    case 30: return 1.340  ; // Zn
    case 31: return 1.220  ; // Ga
    case 32: return 1.220  ; // Ge
    case 33: return 1.210  ; // As
    case 34: return 1.170  ; // Se
    case 35: return 1.140  ; // Br
    case 36: return 1.100  ; // Kr
    case 37: return 2.470  ; // Rb
    case 38: return 2.150  ; // Sr
    case 39: return 1.780  ; // Y
    case 40: return 1.590  ; // Zr
    case 41: return 1.430  ; // Nb
    case 42: return 1.360  ; // Mo
    case 43: return 1.350  ; // Tc
    case 44: return 1.320  ; // Ru
    case 45: return 1.340  ; // Rh
    case 46: return 1.380  ; // Pd
    case 47: return 1.440  ; // Ag
    case 48: return 1.490  ; // Cd
    case 49: return 1.630  ; // In
    case 50: return 1.400  ; // Sn
    case 51: return 1.410  ; // Sb
    case 52: return 1.430  ; // Te
    case 53: return 1.330  ; // I
    case 54: return 1.300  ; // Xe
    // For Z outside 1 to 54 it prints the shared message and returns 1.0, a usable non-zero value,
    // so callers keep running without any sign of the miss except stderr.
    default:
      System.err.println("no RHF data for elements >(z=54). ");
      return 1.0;
    }
  }




}
