/*
 * Holds the properties of one insulation material: its name, abbreviation, first VDE code, three
 * int ratings, a halogen-free flag and two text descriptions of fire behaviour. The public static
 * strings and ints supply candidate values for these fields. The constructor and setters store
 * whatever they are given without checking it against those constants, and the getters return the
 * stored values unchanged.
 */
package com.landania.alls.ir.calcs.classes;

public class Insulation {
    public static String ABBREVIATION_CR = "CR";
    public static String ABBREVIATION_CSM = "CSM";
    public static String ABBREVIATION_ETFE = "ETFE";
    public static String ABBREVIATION_FEP = "FEP";
    public static String ABBREVIATION_PA = "PA";
    public static String ABBREVIATION_PFA = "PFA";
    public static String ABBREVIATION_SIR = "SIR";
    public static String ABBREVIATION_PUR = "PUR";
    public static String ABBREVIATION_EPR = "EPR";

    public static String ABBREVIATION_XLPE = "XLPE";
    public static String ABBREVIATION_PP = "PP";
    public static String ABBREVIATION_HDPE = "HDPE";
    public static String ABBREVIATION_PVDF = "PVDF";


    public static String ABBREVIATION_PTFE = "PTFE";
    public static String ABBREVIATION_PVC = "PVC";


    public static String ABBREVIATION_PS = "PS";
    public static String ABBREVIATION_LDPE = "LDPE";
    /**
     * Unlike the other abbreviations, this one starts with "+ ", so exact matching against it
     * needs that prefix too.
     */
    public static String ABBREVIATION_NR_SBR = "+ NR SBR";
    public static String ABBREVIATION_EVA = "EVA";
    /**
     * This is a single space, not an empty string, so an isEmpty check does not treat it as
     * absent.
     */
    public static String ABBREVIATION_NOTHING = " ";

    //rating levels
    public static int VERY_GOOD = 3;

    public static int GOOD = 2;

    public static int MIDDLE = 1;

    public static int NOTHING = 0;


    //for Text View
    public static String VERY_GOOD_TEXT = "خیلی خوب";

    public static String GOOD_TEXT = "خوب و بهتر";

    public static String MIDDLE_TEXT = "متوسط و بهتر";

    public static String NOTHING_TEXT = "مهم نیست";

    //flameRetardant
    public static String FLAMERETARDANT_SELF_EXTINGUISHING = "خود خاموش شونده";
    public static String FLAMERETARDANT_HIGH_FLASH_POINT = "نقطه اشتعال بالا";
    public static String FLAMERETARDANT_FLAMMABLE = "اشتعال پذیر";


    //hazardousGasesDuringFire
    public static String HAZARDOUSGASESDURINGFIRE_HAVE = "دارد";
    public static String HAZARDOUSGASESDURINGFIRE_HAVE_NOT = "ندارد";


    //HalogenFree_HazardousGasesDuringFire
    public static String HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID = "دارد";
    public static String HAZARDOUSGASESDURINGFIRE_HIDRO_FLOORICK = "دارد";


    //isNetwork
    public static String ABBREVIATION_NETWORKED = "شبکه ای شده";
    public static String ABBREVIATION_NO_NETWORK = "شبکه ای نشده";


    //VDEValues
    public static String FIRST_CODE_IN_VDE_H = "H";
    public static String FIRST_CODE_IN_VDE_YK = "YK";
    public static String FIRST_CODE_IN_VDE_YW = "YW";
    public static String FIRST_CODE_IN_VDE_4Y = "4Y";
    public static String FIRST_CODE_IN_VDE_G = "G";
    public static String FIRST_CODE_IN_VDE_HX = "HX";
    public static String FIRST_CODE_IN_VDE_5YX = "5YX";
    public static String FIRST_CODE_IN_VDE_3G = "3G";
    public static String FIRST_CODE_IN_VDE_2G = "2G";
    public static String FIRST_CODE_IN_VDE_5G = "5G";
    public static String FIRST_CODE_IN_VDE_4G = "4G";
    public static String FIRST_CODE_IN_VDE_6G = "6G";
    public static String FIRST_CODE_IN_VDE_Y = "Y";
    public static String FIRST_CODE_IN_VDE_2Y = "2Y";
    public static String FIRST_CODE_IN_VDE_5Y = "5Y";
    public static String FIRST_CODE_IN_VDE_3Y = "3Y";
    public static String FIRST_CODE_IN_VDE_02Y = "02Y";
    public static String FIRST_CODE_IN_VDE_2X = "2X";
    public static String FIRST_CODE_IN_VDE_11Y = "11Y";
    public static String FIRST_CODE_IN_VDE_10Y = "10Y";
    public static String FIRST_CODE_IN_VDE_7Y = "7Y";
    public static String FIRST_CODE_IN_VDE_9Y = "9Y";
    public static String FIRST_CODE_IN_VDE_6Y = "6Y";
    public static String FIRST_CODE_IN_VDE_TPE_E_12Y = "TPE_E(12Y)";
    public static String FIRST_CODE_IN_VDE_TPE_O = "TPE_O";


    //Fields
    private String material; //material name

    private String abbreviation;

    private String firstCodeInVDE;
    /**
     * The three ratings are plain ints, and values outside 0 to 3 are accepted and stored.
     */
    private int coldResistant;
    private int resistantToEnvironmentalConditions;
    private int corrosion;
    /**
     * The flag and the hazardousGasesDuringFire text are stored separately, so nothing keeps the
     * two consistent.
     */
    private boolean isHalogenFree;
    private String hazardousGasesDuringFire;
    private String flameRetardant;

    //constructor
    public Insulation(String material, String abbreviation, String firstCodeInVDE, int coldResistant, int resistantToEnvironmentalConditions, int corrosion, boolean isHalogenFree, String hazardousGasesDuringFire, String flameRetardant) {
        // Arguments go in by position and six of them are Strings, so swapping two, such as
        // abbreviation and firstCodeInVDE, still compiles and stores them in the wrong fields.
        this.material = material;
        this.abbreviation = abbreviation;
        this.firstCodeInVDE = firstCodeInVDE;
        this.coldResistant = coldResistant;
        this.resistantToEnvironmentalConditions = resistantToEnvironmentalConditions;
        this.corrosion = corrosion;
        this.isHalogenFree = isHalogenFree;
        this.hazardousGasesDuringFire = hazardousGasesDuringFire;
        this.flameRetardant = flameRetardant;
    }


    //Setters and Getters
    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getFirstCodeInVDE() {
        return firstCodeInVDE;
    }

    public void setFirstCodeInVDE(String firstCodeInVDE) {
        this.firstCodeInVDE = firstCodeInVDE;
    }

    public int getColdResistant() {
        return coldResistant;
    }

    public void setColdResistant(int coldResistant) {
        this.coldResistant = coldResistant;
    }

    public int getResistantToEnvironmentalConditions() {
        return resistantToEnvironmentalConditions;
    }

    public void setResistantToEnvironmentalConditions(int resistantToEnvironmentalConditions) {
        this.resistantToEnvironmentalConditions = resistantToEnvironmentalConditions;
    }

    public int getCorrosion() {
        return corrosion;
    }

    public void setCorrosion(int corrosion) {
        this.corrosion = corrosion;
    }

    public boolean isHalogenFree() {
        return isHalogenFree;
    }

    public void setHalogenFree(boolean halogenFree) {
        isHalogenFree = halogenFree;
    }

    public String getHazardousGasesDuringFire() {
        return hazardousGasesDuringFire;
    }

    public void setHazardousGasesDuringFire(String hazardousGasesDuringFire) {
        this.hazardousGasesDuringFire = hazardousGasesDuringFire;
    }

    public String getFlameRetardant() {
        return flameRetardant;
    }

    public void setFlameRetardant(String flameRetardant) {
        this.flameRetardant = flameRetardant;
    }

    /**
     * Prints only the material name inside a fixed label, so two insulations with the same name
     * but different ratings print alike.
     */
    @Override
    public String toString() {
        return "ir.alls.myapplication.Insulation{" +
                "material='" + material + '\'' +
                '}';
    }


}
