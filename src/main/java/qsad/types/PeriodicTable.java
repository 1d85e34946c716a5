package qsad.types;

import java.awt.Color;

import qsad.components.ColorKey;

/**
 * <p>
 * The periodic table of the elements: names, symbols and element data,
 * all static and indexed by atomic number (index 0 is no element; for the
 * element data it holds the caption with the unit).
 * </p>
 *
 * @see        qsad.types.Element
 *
 **/
public class PeriodicTable {

    public static final int MAX_ELEMENTS = 118;

    private static final String[] symbols = { "",
        "H", "He", "Li", "Be", "B", "C", "N", "O", "F", "Ne",
        "Na", "Mg", "Al", "Si", "P", "S", "Cl", "Ar", "K", "Ca",
        "Sc", "Ti", "V", "Cr", "Mn", "Fe", "Co", "Ni", "Cu", "Zn",
        "Ga", "Ge", "As", "Se", "Br", "Kr", "Rb", "Sr", "Y", "Zr",
        "Nb", "Mo", "Tc", "Ru", "Rh", "Pd", "Ag", "Cd", "In", "Sn",
        "Sb", "Te", "I", "Xe", "Cs", "Ba", "La", "Ce", "Pr", "Nd",
        "Pm", "Sm", "Eu", "Gd", "Tb", "Dy", "Ho", "Er", "Tm", "Yb",
        "Lu", "Hf", "Ta", "W", "Re", "Os", "Ir", "Pt", "Au", "Hg",
        "Tl", "Pb", "Bi", "Po", "At", "Rn", "Fr", "Ra", "Ac", "Th",
        "Pa", "U", "Np", "Pu", "Am", "Cm", "Bk", "Cf", "Es", "Fm",
        "Md", "No", "Lr", "Rf", "Db", "Sg", "Bh", "Hs", "Mt", "Ds",
        "Rg", "Cn", "Nh", "Fl", "Mc", "Lv", "Ts", "Og" };

    private static final String[] names = { "",
        "Hydrogen", "Helium", "Lithium", "Beryllium", "Boron",
        "Carbon", "Nitrogen", "Oxygen", "Fluorine", "Neon",
        "Sodium", "Magnesium", "Aluminum", "Silicon", "Phosphorus",
        "Sulfur", "Chlorine", "Argon", "Potassium", "Calcium",
        "Scandium", "Titanium", "Vanadium", "Chromium", "Manganese",
        "Iron", "Cobalt", "Nickel", "Copper", "Zinc",
        "Gallium", "Germanium", "Arsenic", "Selenium", "Bromine",
        "Krypton", "Rubidium", "Strontium", "Yttrium", "Zirconium",
        "Niobium", "Molybdenum", "Technetium", "Ruthenium", "Rhodium",
        "Palladium", "Silver", "Cadmium", "Indium", "Tin",
        "Antimony", "Tellurium", "Iodine", "Xenon", "Cesium",
        "Barium", "Lanthanum", "Cerium", "Praseodymium", "Neodymium",
        "Promethium", "Samarium", "Europium", "Gadolinium", "Terbium",
        "Dysprosium", "Holmium", "Erbium", "Thulium", "Ytterbium",
        "Lutetium", "Hafnium", "Tantalum", "Tungsten", "Rhenium",
        "Osmium", "Iridium", "Platinum", "Gold", "Mercury",
        "Thallium", "Lead", "Bismuth", "Polonium", "Astatine",
        "Radon", "Francium", "Radium", "Actinium", "Thorium",
        "Protactinium", "Uranium", "Neptunium", "Plutonium", "Americium",
        "Curium", "Berkelium", "Californium", "Einsteinium", "Fermium",
        "Mendelevium", "Nobelium", "Lawrencium", "Rutherfordium", "Dubnium",
        "Seaborgium", "Bohrium", "Hassium", "Meitnerium", "Darmstadtium",
        "Roentgenium", "Copernicium", "Nihonium", "Flerovium", "Moscovium",
        "Livermorium", "Tennessine", "Oganesson" };

    /*
     * Element data, transcribed by a throwaway script from the Debian
     * package gelemental 2.0.2-1 (Debian 12 "bookworm"): the table in
     * libelemental/data.cc of its source (the same data that the binary
     * package libelemental0 2.0.2-1 ships). Its references are CRC
     * Handbook 84th edn, Lange's Handbook 15th edn, Kaye & Laby and others.
     *
     * Index 0 of each array is the caption shown beside the value, with the
     * unit; index z is the value for atomic number z as the source gives it.
     * "" where the source has no value. Conventions kept from the source:
     *   [n]  atomic mass: mass number of the most stable isotope;
     *   (x)  a value the source marks as estimated or calculated.
     * Density: of the solid at 20 deg C; for the gases the source's gas
     * density at 0 deg C, given there in g/L and here shifted to g/cm3;
     * for Br and Hg, the liquid. Ionic radius keeps the ion's charge,
     * e.g. "68 (+1e)". The source gives no bond enthalpies and no standard
     * reduction potentials, so those getters return "" for every element.
     */

    private static final String[] atomicMass = {
        "Atomic Mass (u)", "1.00794", "4.002602", "6.941", "9.012182",
        "10.811", "12.0107", "14.0067", "15.9994", "18.9984032", "20.1797",
        "22.98976928", "24.3050", "26.9815386", "28.0855", "30.973762",
        "32.065", "35.453", "39.948", "39.0983", "40.078", "44.955912",
        "47.867", "50.9415", "51.9961", "54.938045", "55.845", "58.933195",
        "58.6934", "63.546", "65.409", "69.723", "72.64", "74.92160",
        "78.96", "79.904", "83.798", "85.4678", "87.62", "88.90585",
        "91.224", "92.90638", "95.94", "[98]", "101.07", "102.90550",
        "106.42", "107.8682", "112.411", "114.818", "118.710", "121.760",
        "127.60", "126.90447", "131.293", "132.9054519", "137.327",
        "138.90547", "140.116", "140.90765", "144.242", "[145]", "150.36",
        "151.964", "157.25", "158.92535", "162.500", "164.93032", "167.259",
        "168.93421", "173.04", "174.967", "178.49", "180.94788", "183.84",
        "186.207", "190.23", "192.217", "195.084", "196.966569", "200.59",
        "204.3833", "207.2", "208.98040", "[209]", "[210]", "[222]", "[223]",
        "[226]", "[227]", "232.03806", "231.03588", "238.02891", "[237]",
        "[244]", "[243]", "[247]", "[247]", "[251]", "[252]", "[257]",
        "[258]", "[259]", "[262]", "[261]", "[262]", "[266]", "[264]",
        "[277]", "[268]", "[281]", "[272]", "[285]", "[284]", "[289]",
        "[288]", "[292]", "[294]", "[294]" };

    private static final String[] meltingPoint = {
        "Melting Point (K)", "14.01", "0.95", "453.69", "1560", "2349", "",
        "63.15", "54.36", "53.53", "24.56", "370.87", "923", "933.47",
        "1687", "317.30", "388.36", "171.6", "83.80", "336.53", "1115",
        "1814", "1941", "2183", "2180", "1519", "1811", "1768", "1728",
        "1357.77", "692.68", "302.9146", "1211.40", "1090", "494", "265.8",
        "115.79", "312.46", "1050", "1799", "2128", "2750", "2896", "2430",
        "2607", "2237", "1828.05", "1234.93", "594.22", "429.75", "505.08",
        "903.78", "722.66", "386.85", "161.4", "301.59", "1000", "1193",
        "1068", "1208", "1297", "1315", "1345", "1099", "1585", "1629",
        "1680", "1734", "1802", "1818", "1097", "1925", "2506", "3290",
        "3695", "3459", "3306", "2719", "2041.4", "1337.33", "234.32", "577",
        "600.61", "544.7", "527", "575", "202", "300", "973", "1323", "2115",
        "1841", "1405.3", "917", "912.5", "1449", "1613", "1259", "1173",
        "1133", "1800", "1100", "1100", "1900", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "" };

    private static final String[] boilingPoint = {
        "Boiling Point (K)", "20.28", "4.22", "1615", "2742", "4200", "4000",
        "77.36", "90.20", "85.03", "27.07", "1156", "1363", "2792", "3538",
        "550", "717.8", "239.11", "87.30", "1032", "1757", "3109", "3560",
        "3680", "2944", "2334", "3134", "3200", "3186", "2835", "1180",
        "2477", "3106", "887", "958", "332.0", "119.93", "961", "1655",
        "3609", "4682", "5017", "4912", "4538", "4423", "3968", "3236",
        "2435", "1040", "2345", "2875", "1860", "1261", "457.4", "165.03",
        "944", "2170", "3737", "3716", "3793", "3347", "3273", "2067",
        "1802", "3546", "3503", "2840", "2993", "3141", "2223", "1469",
        "3675", "4876", "5731", "5828", "5869", "5285", "4701", "4098",
        "3129", "629.88", "1746", "2022", "1837", "1235", "(610)", "211.3",
        "(950)", "2010", "3471", "5061", "(4300)", "4404", "4273", "3501",
        "2880", "3383", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "" };

    private static final String[] density = {
        "Density (g/cm3)", "0.00008988", "0.0001786", "0.534", "1.85",
        "2.34", "2.267", "0.001251", "0.001429", "0.0017", "0.0009002",
        "0.968", "1.738", "2.70", "2.33", "1.823", "1.96", "0.0032",
        "0.001784", "0.89", "1.55", "2.985", "4.506", "6.0", "7.15", "7.21",
        "7.86", "8.90", "8.908", "8.96", "7.14", "5.91", "5.323", "5.727",
        "4.81", "3.1028", "0.003749", "1.532", "2.64", "4.472", "6.52",
        "8.57", "10.28", "11", "12.45", "12.41", "12.023", "10.49", "8.65",
        "7.31", "7.265", "6.697", "6.24", "4.933", "0.005894", "1.93",
        "3.51", "6.162", "6.770", "6.77", "7.01", "7.26", "7.52", "5.244",
        "7.90", "8.23", "8.540", "8.79", "9.066", "9.32", "6.90", "9.841",
        "13.31", "16.69", "19.25", "21.02", "22.61", "22.65", "21.45",
        "19.3", "13.534", "11.85", "11.34", "9.78", "9.196", "", "0.00973",
        "", "5.5", "10", "11.7", "15.37", "19.1", "20.2", "19.816", "12",
        "13.51", "13.25", "15.1", "8.84", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "" };

    private static final String[] colorString = {
        "Appearance", "Colorless, odorless, tasteless gas",
        "Inert, colorless, odorless, tasteless gas",
        "Soft, silvery-white metal", "Hard, brittle, steel-gray metal",
        "Hard, brittle, lustrous black semimetal", "Dense, black",
        "Colorless, odorless, tasteless, and generally inert gas",
        "Colorless, odorless, tasteless gas; pale blue liquid",
        "Greenish-yellow, pungent, corrosive gas",
        "Colorless, odorless, tasteless gas", "Soft, silvery-white metal",
        "Lightweight, malleable, silvery-white metal",
        "Soft, lightweight, silvery-white metal",
        "Amorphous form is a brown powder; crystalline form is gray and lustrous.",
        "The most common white form is a waxy, phosphorescent solid.",
        "Tasteless, odorless, light-yellow, brittle solid",
        "Greenish-yellow, disagreeable gas",
        "Colorless, tasteless, odorless noble gas",
        "Soft, waxy, silvery-white metal",
        "Fairly hard, silvery-white metal",
        "Fairly soft, silvery-white metal", "Shiny, dark-gray metal",
        "Soft, ductile, silvery-white metal",
        "Very hard, crystalline, steel-gray metal",
        "Hard, brittle, gray-white metal",
        "Malleable, ductile, silvery-white metal",
        "Hard, ductile, lustrous bluish-gray metal",
        "Hard, malleable, silvery-white metal",
        "Malleable, ductile, reddish-brown metal",
        "Bluish-silver, ductile metal", "Soft, blue-white metal",
        "Grayish-white metal", "Steel gray, brittle semimetal",
        "A soft gray solid, similar to sulfur", "Reddish-brown liquid",
        "Dense, colorless, odorless, and tasteless gas",
        "Soft, silvery-white, highly reactive metal",
        "Silvery, malleable metal",
        "Silvery, ductile, fairly reactive metal",
        "Gray-white, lustrous, corrosion-resistant metal",
        "Shiny white, soft, ductile metal", "Silvery white, hard metal",
        "Silvery-gray metal", "Rare, silver-gray, extremely brittle metal",
        "Silvery white, hard metal",
        "Silvery-white, soft, malleable and ductile metal",
        "Silvery, ductile, and malleable metal",
        "Soft, malleable, blue-white metal",
        "Very soft, silvery-white metal",
        "Silvery-white, soft, malleable and ductile metal",
        "Hard, silvery-white, brittle semimetal",
        "Silvery-white, brittle semimetal", "Shiny, black nonmetallic solid",
        "Heavy, colorless, and odorless noble gas",
        "Very soft, ductile, light gray metal",
        "Soft, slightly malleable, silver-white metal",
        "Silvery-white, soft, malleable, and ductile metal",
        "Malleable, ductile, iron-gray metal",
        "Silvery white, moderately soft, malleable, and ductile metal",
        "Silvery-white, rare-earth metal that oxidizes easily in air", "",
        "Silvery rare-earth metal", "Soft, silvery-white metal",
        "Soft, ductile, silvery-white metal",
        "Soft, ductile, silvery-gray, rare-earth metal",
        "Soft, lustrous, silvery metal",
        "Fairly soft, malleable, lustrous, silvery metal",
        "Soft, malleable, silvery metal",
        "Soft, malleable, ductile, silvery metal",
        "Silvery, lustrous, malleable, and ductile metal",
        "Silvery-white, hard, dense, rare-earth metal",
        "Silvery, ductile metal", "Gray, heavy, hard metal",
        "Tough, steel-gray to white metal", "Dense, silvery-white metal",
        "Blue-white, lustrous, hard metal", "White, brittle metal",
        "Very heavy, soft, silvery-white metal",
        "Soft, malleable, yellow metal",
        "Heavy, silver-white metal that is in its liquid state at room temperature",
        "Soft, gray metal",
        "Very soft, highly malleable and ductile, blue-white shiny metal",
        "Hard, brittle, steel-gray metal with a pinkish tinge",
        "Silvery-gray metal", "Unstable, radioactive halogen",
        "Heavy radioactive gas", "", "Silvery white, radioactive element",
        "Heavy, silvery-white metal that is very radioactive",
        "Gray, soft, malleable, ductile, radioactive metal",
        "Silvery-white, radioactive metal",
        "Silvery-white, dense, ductile and malleable, radioactive metal",
        "Silvery metal", "Silvery-white, radioactive metal",
        "Silvery-white, radioactive metal",
        "Silvery, malleable, synthetic radioactive metal",
        "Radioactive, synthetic metal", "Powerful neutron emitter",
        "Radioactive, synthetic metal", "Radioactive, synthetic metal",
        "Radioactive, synthetic metal", "Radioactive, synthetic metal",
        "Radioactive, synthetic metal", "Radioactive, synthetic metal",
        "Radioactive, synthetic metal", "Radioactive, synthetic metal",
        "Radioactive, synthetic metal", "", "", "", "", "", "", "", "", "",
        "", "" };

    private static final String[] groundStateConfiguration = {
        "Ground State Configuration", "1s1", "1s2", "[He] 2s1", "[He] 2s2",
        "[He] 2s2 2p1", "[He] 2s2 2p2", "[He] 2s2 2p3", "[He] 2s2 2p4",
        "[He] 2s2 2p5", "[He] 2s2 2p6", "[Ne] 3s1", "[Ne] 3s2",
        "[Ne] 3s2 3p1", "[Ne] 3s2 3p2", "[Ne] 3s2 3p3", "[Ne] 3s2 3p4",
        "[Ne] 3s2 3p5", "[Ne] 3s2 3p6", "[Ar] 4s1", "[Ar] 4s2",
        "[Ar] 3d1 4s2", "[Ar] 3d2 4s2", "[Ar] 3d3 4s2", "[Ar] 3d5 4s1",
        "[Ar] 3d5 4s2", "[Ar] 3d6 4s2", "[Ar] 3d7 4s2", "[Ar] 3d8 4s2",
        "[Ar] 3d10 4s1", "[Ar] 3d10 4s2", "[Ar] 3d10 4s2 4p1",
        "[Ar] 3d10 4s2 4p2", "[Ar] 3d10 4s2 4p3", "[Ar] 3d10 4s2 4p4",
        "[Ar] 3d10 4s2 4p5", "[Ar] 3d10 4s2 4p6", "[Kr] 5s1", "[Kr] 5s2",
        "[Kr] 4d1 5s2", "[Kr] 4d2 5s2", "[Kr] 4d4 5s1", "[Kr] 4d5 5s1",
        "[Kr] 4d5 5s2", "[Kr] 4d7 5s1", "[Kr] 4d8 5s1", "[Kr] 4d10",
        "[Kr] 4d10 5s1", "[Kr] 4d10 5s2", "[Kr] 4d10 5s2 5p1",
        "[Kr] 4d10 5s2 5p2", "[Kr] 4d10 5s2 5p3", "[Kr] 4d10 5s2 5p4",
        "[Kr] 4d10 5s2 5p5", "[Kr] 4d10 5s2 5p6", "[Xe] 6s1", "[Xe] 6s2",
        "[Xe] 5d1 6s2", "[Xe] 4f1 5d1 6s2", "[Xe] 4f3 6s2", "[Xe] 4f4 6s2",
        "[Xe] 4f5 6s2", "[Xe] 4f6 6s2", "[Xe] 4f7 6s2", "[Xe] 4f7 5d1 6s2",
        "[Xe] 4f9 6s2", "[Xe] 4f10 6s2", "[Xe] 4f11 6s2", "[Xe] 4f12 6s2",
        "[Xe] 4f13 6s2", "[Xe] 4f14 6s2", "[Xe] 4f14 5d1 6s2",
        "[Xe] 4f14 5d2 6s2", "[Xe] 4f14 5d3 6s2", "[Xe] 4f14 5d4 6s2",
        "[Xe] 4f14 5d5 6s2", "[Xe] 4f14 5d6 6s2", "[Xe] 4f14 5d7 6s2",
        "[Xe] 4f14 5d9 6s1", "[Xe] 4f14 5d10 6s1", "[Xe] 4f14 5d10 6s2",
        "[Xe] 4f14 5d10 6s2 6p1", "[Xe] 4f14 5d10 6s2 6p2",
        "[Xe] 4f14 5d10 6s2 6p3", "[Xe] 4f14 5d10 6s2 6p4",
        "[Xe] 4f14 5d10 6s2 6p5", "[Xe] 4f14 5d10 6s2 6p6", "[Rn] 7s1",
        "[Rn] 7s2", "[Rn] 6d1 7s2", "[Rn] 6d2 7s2", "[Rn] 5f2 6d1 7s2",
        "[Rn] 5f3 6d1 7s2", "[Rn] 5f4 6d1 7s2", "[Rn] 5f6 7s2",
        "[Rn] 5f7 7s2", "[Rn] 5f7 6d1 7s2", "[Rn] 5f9 7s2", "[Rn] 5f10 7s2",
        "[Rn] 5f11 7s2", "[Rn] 5f12 7s2", "[Rn] 5f13 7s2", "[Rn] 5f14 7s2",
        "([Rn] 5f14 7s2 7p1)", "([Rn] 5f14 6d2 7s2)", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "" };

    private static final String[] ionizationEnergy = {
        "First Ionization Energy (kJ/mol)", "1312.0", "2372.3", "520.2",
        "899.5", "800.6", "1086.5", "1402.3", "1313.9", "1681.0", "2080.7",
        "495.8", "737.7", "577.5", "786.5", "1011.8", "999.6", "1251.2",
        "1520.6", "418.8", "589.8", "633.1", "658.8", "650.9", "652.9",
        "717.3", "762.5", "760.4", "737.1", "745.5", "906.4", "578.8", "762",
        "947.0", "941.0", "1139.9", "1350.8", "403.0", "549.5", "600",
        "640.1", "652.1", "684.3", "702", "710.2", "719.7", "804.4", "731.0",
        "867.8", "558.3", "708.6", "834", "869.3", "1008.4", "1170.4",
        "375.7", "502.9", "538.1", "534.4", "527", "533.1", "540", "544.5",
        "547.1", "593.4", "565.8", "573.0", "581.0", "589.3", "596.7",
        "603.4", "523.5", "658.5", "761", "770", "760", "840", "880", "870",
        "890.1", "1007.1", "589.4", "715.6", "703", "812.1", "(920)", "1037",
        "380", "509.3", "499", "587", "568", "597.6", "604.5", "584.7",
        "578", "581", "601", "608", "619", "627", "635", "642", "470", "580",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

    private static final String[] electronAffinity = {
        "Electron Affinity (kJ/mol)", "72.77", "(0)", "59.62", "(0)",
        "26.99", "121.78", "(0)", "141.004", "328.165", "(0)", "52.87",
        "(0)", "41.86", "134.07", "72.03", "200.410", "349", "(0)", "48.38",
        "2.37", "18", "8.4", "51", "65.2", "(0)", "14.6", "64.0", "111.6",
        "119.24", "(0)", "41", "118.94", "78.5", "194.97", "342.54", "(0)",
        "46.89", "5.02", "30", "41", "86", "72.3", "(0)", "101.0", "110.3",
        "54.24", "125.86", "(0)", "39", "107.30", "101.06", "190.16", "295",
        "(0)", "45.51", "13.95", "45", "92", "", "", "", "", "", "", "", "",
        "", "", "99", "", "33", "", "31", "79", "(0)", "104.0", "150.9",
        "205.04", "222.75", "(0)", "36", "35", "90.92", "", "", "(0)", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

    private static final String[] electronegativity = {
        "Electronegativity (Pauling)", "2.20", "", "0.98", "1.57", "2.04",
        "2.55", "3.04", "3.44", "3.98", "", "0.93", "1.31", "1.61", "1.90",
        "2.19", "2.58", "3.16", "", "0.82", "1.00", "1.36", "1.54", "1.63",
        "1.66", "1.55", "1.83", "1.88", "1.91", "1.90", "1.65", "1.81",
        "2.01", "2.18", "2.55", "2.96", "3.00", "0.82", "0.95", "1.22",
        "1.33", "1.6", "2.16", "1.9", "2.2", "2.28", "2.20", "1.93", "1.69",
        "1.78", "1.96", "2.05", "2.1", "2.66", "2.6", "0.79", "0.89", "1.10",
        "1.12", "1.13", "1.14", "", "1.17", "", "1.20", "", "1.22", "1.23",
        "1.24", "1.25", "", "1.27", "1.3", "1.5", "2.36", "1.9", "2.2",
        "2.20", "2.28", "2.54", "2.00", "1.62", "2.33", "2.02", "2.0", "2.2",
        "", "0.7", "0.9", "1.1", "1.3", "1.5", "1.38", "1.36", "1.28", "1.3",
        "1.3", "1.3", "1.3", "1.3", "1.3", "1.3", "1.3", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "" };

    private static final String[] ionicRadius = {
        "Ionic Radius (pm)", "154 (-1e)", "93", "68 (+1e)", "35 (+2e)",
        "23 (+3e)", "16 (+4e), 260 (-4e)", "13 (+5e), 171 (-3e)",
        "132 (-2e)", "133 (-1e)", "", "97 (+1e)", "66 (+2e)", "51 (+3e)",
        "42 (+4e), 271 (-4e)", "35 (+5e), 212 (-3e)", "30 (+6e), 184 (-2e)",
        "27 (+7e), 181 (-1e)", "", "133 (+1e)", "99 (+2e)", "72.3 (+3e)",
        "68 (+4e), 94 (+2e)", "59 (+5e), 74 (+3e)", "52 (+6e), 63 (+3e)",
        "46 (+7e), 80 (+2e)", "64 (+3e), 74 (+2e)", "63 (+3e), 72 (+2e)",
        "69 (+2e)", "72 (+2e), 96 (+1e)", "74 (+2e)", "62 (+3e), 81 (+1e)",
        "53 (+4e), 73 (+2e)", "46 (+5e), 222 (-3e)", "42 (+6e), 191 (-2e)",
        "47 (+5e), 196 (-1e)", "", "147 (+1e)", "112 (+2e)", "89.3 (+3e)",
        "79 (+4e)", "69 (+5e)", "62 (+6e), 70 (+4e)", "56 (+7e)", "67 (+4e)",
        "68 (+3e)", "65 (+4e), 80 (+2e)", "89 (+2e), 126 (+1e)", "97 (+2e)",
        "81 (+3e)", "71 (+4e), 93 (+2)", "62 (+6e), 245 (-3)",
        "56 (+6e), 211 (-2e)", "50 (+7e), 220 (-1e)", "", "167 (+1e)",
        "134 (+2e)", "101.6 (+3e)", "92 (+4e), 103.4 (+3e)",
        "90 (+4e), 101.3 (+3e)", "99.5 (+3e)", "97.9 (+3e)", "96.4 (+3e)",
        "95 (+3e), 109 (+2e)", "93.8 (+3e)", "84 (+4e), 92.3 (+3e)",
        "90.8 (+3e)", "89.4 (+3e)", "88.1 (+3e)", "87 (+3e)",
        "85.8 (+3e), 93 (+2e)", "85 (+3e)", "78 (+4e)", "68 (+5e)",
        "62 (+6e), 70 (+4e)", "53 (+7e), 72 (+4e)", "69 (+6e), 88 (+4e)",
        "68 (+4e)", "65 (+4e), 80 (+2e)", "85 (+3e), 137 (+1e)",
        "110 (+2e), 127 (+1e)", "95 (+3e), 147 (+1e)", "84 (+4e), 120 (+2e)",
        "74 (+5e), 96 (+3e)", "67 (+6e)", "62 (+7e)", "", "180 (+1e)",
        "143 (+2e)", "118 (+3e)", "102 (+4e)", "89 (+5e), 113 (+3e)",
        "80 (+6e), 97 (+4e)", "95 (+4e), 110 (+3e)", "93 (+4e), 108 (+3e)",
        "92 (+4e), 107 (+3e)", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "" };

    private static final String[] atomicRadius = {
        "Atomic Radius (pm)", "25", "(31)", "145", "105", "85", "70", "65",
        "60", "50", "(38)", "180", "150", "125", "110", "100", "100", "100",
        "71", "220", "180", "160", "140", "135", "140", "140", "140", "135",
        "135", "135", "135", "130", "125", "115", "115", "115", "(88)",
        "235", "200", "180", "155", "145", "145", "135", "130", "135", "140",
        "160", "155", "155", "145", "145", "140", "140", "(108)", "260",
        "215", "195", "185", "185", "185", "185", "185", "185", "180", "175",
        "175", "175", "175", "175", "175", "175", "155", "145", "135", "135",
        "130", "135", "135", "135", "150", "190", "180", "160", "190", "",
        "(120)", "", "215", "195", "180", "180", "175", "175", "175", "175",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "" };

    private static final String[] enthalpyOfFusion = {
        "Enthalpy of Fusion (kJ/mol)", "0.117", "0.0138", "3.00", "7.895",
        "50.2", "117", "0.720", "0.444", "0.510", "0.335", "2.60", "8.48",
        "10.71", "50.21", "0.66", "1.727", "6.406", "1.18", "2.231", "8.54",
        "14.1", "14.15", "21.5", "21.0", "12.91", "13.81", "16.06", "17.48",
        "13.26", "7.32", "5.59", "36.94", "24.44", "6.69", "10.57", "1.64",
        "2.19", "7.43", "11.42", "14", "30", "37.48", "33.29", "38.59",
        "26.59", "16.74", "11.28", "6.21", "3.281", "7.03", "19.79", "17.49",
        "15.52", "2.27", "2.09", "7.12", "6.20", "5.46", "6.89", "7.14",
        "7.13", "8.62", "9.21", "10.05", "10.15", "11.06", "17.0", "19.90",
        "16.84", "7.66", "22", "27.2", "36.57", "52.31", "60.43", "57.85",
        "41.12", "22.17", "12.55", "2.29", "4.14", "4.77", "11.30", "13", "",
        "3.247", "2", "8.5", "14", "13.81", "12.34", "9.14", "3.20", "2.82",
        "14.39", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "" };

    private static final String[] enthalpyOfVaporization = {
        "Enthalpy of Vaporization (kJ/mol)", "0.904", "0.0829", "147.1",
        "297", "480", "", "5.57", "6.82", "6.62", "1.71", "97.42", "128",
        "294.0", "359", "12.4", "45", "20.41", "6.43", "76.90", "154.7",
        "332.7", "425", "459", "339.5", "221", "340", "377", "377.5",
        "300.4", "123.6", "254", "334", "", "95.48", "29.96", "9.08",
        "75.77", "136.9", "365", "573", "689.9", "617", "585.2", "591.6",
        "494", "362", "258", "99.87", "231.8", "296.1", "193.43", "114.1",
        "41.57", "12.64", "63.9", "140.3", "402.1", "398", "331", "289",
        "289", "165", "176", "301.3", "293", "280", "265", "280", "247",
        "159", "414", "571", "732.8", "806.7", "704", "738", "231.8", "469",
        "324", "59.11", "165", "179.5", "151", "102.91", "40", "18.10", "65",
        "113", "400", "514", "481", "417.1", "336", "333.5", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "" };


    /* the element classes of the table and its key (the source's series,
       with the halogens counted among the nonmetals) */
    private static final int ALKALI = 0, ALKALINE_EARTH = 1, TRANSITION = 2,
        LANTHANIDE = 3, ACTINIDE = 4, OTHER_METAL = 5, METALLOID = 6,
        NONMETAL = 7, NOBLE_GAS = 8;

    private static final ColorKey[] colorKey = {
        new ColorKey("Alkali metals", new Color(255, 153, 153)),
        new ColorKey("Alkaline earth metals", new Color(255, 214, 153)),
        new ColorKey("Transition metals", new Color(255, 255, 170)),
        new ColorKey("Lanthanides", new Color(255, 191, 255)),
        new ColorKey("Actinides", new Color(255, 153, 204)),
        new ColorKey("Other metals", new Color(204, 204, 204)),
        new ColorKey("Metalloids", new Color(204, 204, 153)),
        new ColorKey("Nonmetals, halogens", new Color(160, 255, 160)),
        new ColorKey("Noble gases", new Color(192, 255, 255)) };

    /* class of each element, indexed by atomic number */
    private static final int[] classes = { -1,
        NONMETAL, NOBLE_GAS, ALKALI, ALKALINE_EARTH, METALLOID,
        NONMETAL, NONMETAL, NONMETAL, NONMETAL, NOBLE_GAS,
        ALKALI, ALKALINE_EARTH, OTHER_METAL, METALLOID, NONMETAL,
        NONMETAL, NONMETAL, NOBLE_GAS, ALKALI, ALKALINE_EARTH,
        TRANSITION, TRANSITION, TRANSITION, TRANSITION, TRANSITION,
        TRANSITION, TRANSITION, TRANSITION, TRANSITION, TRANSITION,
        OTHER_METAL, METALLOID, METALLOID, NONMETAL, NONMETAL,
        NOBLE_GAS, ALKALI, ALKALINE_EARTH, TRANSITION, TRANSITION,
        TRANSITION, TRANSITION, TRANSITION, TRANSITION, TRANSITION,
        TRANSITION, TRANSITION, TRANSITION, OTHER_METAL, OTHER_METAL,
        METALLOID, METALLOID, NONMETAL, NOBLE_GAS, ALKALI,
        ALKALINE_EARTH, LANTHANIDE, LANTHANIDE, LANTHANIDE, LANTHANIDE,
        LANTHANIDE, LANTHANIDE, LANTHANIDE, LANTHANIDE, LANTHANIDE,
        LANTHANIDE, LANTHANIDE, LANTHANIDE, LANTHANIDE, LANTHANIDE,
        LANTHANIDE, TRANSITION, TRANSITION, TRANSITION, TRANSITION,
        TRANSITION, TRANSITION, TRANSITION, TRANSITION, TRANSITION,
        OTHER_METAL, OTHER_METAL, OTHER_METAL, METALLOID, NONMETAL,
        NOBLE_GAS, ALKALI, ALKALINE_EARTH, ACTINIDE, ACTINIDE,
        ACTINIDE, ACTINIDE, ACTINIDE, ACTINIDE, ACTINIDE,
        ACTINIDE, ACTINIDE, ACTINIDE, ACTINIDE, ACTINIDE,
        ACTINIDE, ACTINIDE, ACTINIDE, TRANSITION, TRANSITION,
        TRANSITION, TRANSITION, TRANSITION, TRANSITION, TRANSITION,
        TRANSITION, TRANSITION, OTHER_METAL, OTHER_METAL, OTHER_METAL,
        OTHER_METAL, OTHER_METAL, NOBLE_GAS };

    private static boolean valid(int z) {
        return z > 0 && z <= MAX_ELEMENTS;
    }

    public static String getAtomicName(int z) {
        return valid(z) ? names[z] : "";
    }

    public static String getAtomicSymbol(int z) {
        return valid(z) ? symbols[z] : "";
    }

    /** The atomic number of an element symbol, ignoring case; 0 if none. */
    public static int getAtomicNumber(String symbol) {
        for (int z = 1; z <= MAX_ELEMENTS; z++)
            if (symbols[z].equalsIgnoreCase(symbol)) return z;
        return 0;
    }

    public static String AtomicName(int z) {
        return getAtomicName(z);
    }

    /** The atomic number of an element name, ignoring case; 0 if none. */
    public static int AtomicNumber(String name) {
        for (int z = 1; z <= MAX_ELEMENTS; z++)
            if (names[z].equalsIgnoreCase(name)) return z;
        return 0;
    }

    private static String get(String[] data, int z) {
        return z >= 0 && z <= MAX_ELEMENTS ? data[z] : "";
    }

    public static String getAtomicMass(int z) { return get(atomicMass, z); }

    public static String getMeltingPoint(int z) { return get(meltingPoint, z); }

    public static String getBoilingPoint(int z) { return get(boilingPoint, z); }

    public static String getDensity(int z) { return get(density, z); }

    public static String getColorString(int z) { return get(colorString, z); }

    public static String getGroundStateConfiguration(int z) {
        return get(groundStateConfiguration, z);
    }

    public static String getIonizationEnergy(int z) {
        return get(ionizationEnergy, z);
    }

    public static String getElectronAffinity(int z) {
        return get(electronAffinity, z);
    }

    public static String getElectronegativity(int z) {
        return get(electronegativity, z);
    }

    public static String getIonicRadius(int z) { return get(ionicRadius, z); }

    public static String getAtomicRadius(int z) { return get(atomicRadius, z); }

    public static String getEnthalpyOfFusion(int z) {
        return get(enthalpyOfFusion, z);
    }

    public static String getEnthalpyOfVaporization(int z) {
        return get(enthalpyOfVaporization, z);
    }

    /** Not in the source: the caption for z == 0, "" otherwise. */
    public static String getBondEnthalpy(int z) {
        return z == 0 ? "Bond Enthalpy (kJ/mol)" : "";
    }

    /** Not in the source: the caption for z == 0, "" otherwise. */
    public static String getStandardReductionPotential(int z) {
        return z == 0 ? "Standard Reduction Potential (V)" : "";
    }

    /** The colour of the element's class in the periodic table. */
    public static Color getTableColor(int z) {
        return valid(z) ? colorKey[classes[z]].getColor() : Color.lightGray;
    }

    /** The key to the table colours, one entry per class. */
    public static ColorKey[] getTableColorKey() {
        return colorKey.clone();
    }

    public static boolean isMetal(int z) {
        return valid(z) && classes[z] <= OTHER_METAL;
    }

    /**
     * The element's column in the table: its group, 1..18. La and Ac stand
     * in group 3; Ce..Lu and Th..Lr fill columns 4..17 of the two rows
     * below the table.
     */
    public static int groupNumber(int z) {
        if (!valid(z)) return 0;
        if (z == 1) return 1;
        if (z == 2) return 18;
        if (z >= 58 && z <= 71) return z - 54;
        if (z >= 90 && z <= 103) return z - 86;
        int first = z <= 10 ? 3 : z <= 18 ? 11 : z <= 36 ? 19
            : z <= 54 ? 37 : z <= 86 ? 55 : 87;
        int i = z - first;                  // place in its period, from 0
        if (i < 2) return i + 1;            // s block
        if (first <= 11) return i + 11;     // periods 2, 3: p block
        if (first <= 37) return i + 1;      // periods 4, 5
        return i == 2 ? 3 : i - 13;         // periods 6, 7, f block skipped
    }

    /**
     * The element's row in the table: its period, 1..7; Ce..Lu in row 9
     * and Th..Lr in row 10 (row 8 is left empty).
     */
    public static int periodNumber(int z) {
        if (!valid(z)) return 0;
        if (z >= 58 && z <= 71) return 9;
        if (z >= 90 && z <= 103) return 10;
        return z <= 2 ? 1 : z <= 10 ? 2 : z <= 18 ? 3 : z <= 36 ? 4
            : z <= 54 ? 5 : z <= 86 ? 6 : 7;
    }
}
