/*
 * Holds one row of a cable table: a cross-sectional area, four ampacity values (one per numbered
 * type), a material code and an underground flag. The static int codes for load type and material
 * are the values ElectCalc compares against. The class never checks that a field holds one of its
 * constants, and each setter replaces the value as given.
 */
package com.landania.alls.ir.calcs.classes;

public class CrossSection {

    //Load type
    public static final int LOAD_TYPE_SINGLE_PH = 1;
    public static final int LOAD_TYPE_TRIPLE_PH = 2;


    //Material
    public static final int MATERIAL_COPPER = 1;
    public static final int MATERIAL_ALUMINIUM = 2;


    //Configurations
    public static final int CONFIGURATION_SINGLE_CORE = 1;
    public static final int CONFIGURATION_MULTI_CORE = 2;
    public static final int CONFIGURATION_SEPARATE_CORE_DELTA = 3;
    public static final int CONFIGURATION_SEPARATE_CORE_LINE = 4;

    //cross section value
    private float crossSection;

    //ampacity for each config
    private int type1Amp;
    private int type2Amp;
    private int type3Amp;
    private int type4Amp;

    //material for this cross section
    private int material;

    //is the cable under grounded
    private boolean isUnderGrounded;

    //Constructor
    public CrossSection(float crossSection, int type1Amp, int type2Amp, int type3Amp,
                        int type4Amp, int material, boolean isUnderGrounded) {
        // Stores every argument unchanged, with no range or code check, so a zero area or an
        // unlisted material code is kept as is.
        this.crossSection = crossSection;
        this.type1Amp = type1Amp;
        this.type2Amp = type2Amp;
        this.type3Amp = type3Amp;
        this.type4Amp = type4Amp;
        this.material = material;
        this.isUnderGrounded = isUnderGrounded;

    }

    //setters
    public void setCrossSection(float crossSection) {
        this.crossSection = crossSection;
    }

    public void setType1Amp(int type1Amp) {
        this.type1Amp = type1Amp;
    }

    public void setType2Amp(int type2Amp) {
        this.type2Amp = type2Amp;
    }

    public void setType3Amp(int type3Amp) {
        this.type3Amp = type3Amp;
    }

    public void setMaterial(int material) {
        this.material = material;
    }

    public void setUnderGrounded(boolean underGrounded) {
        isUnderGrounded = underGrounded;
    }

    public void setType4Amp(int type4Amp) {
        this.type4Amp = type4Amp;
    }

    //getters
    public float getCrossSection() {
        return crossSection;
    }

    public int getType1Amp() {
        return type1Amp;
    }

    public int getType2Amp() {
        return type2Amp;
    }

    public int getType3Amp() {
        return type3Amp;
    }

    public int getType4Amp() {
        return type4Amp;
    }

    public int getMaterial() {
        return material;
    }

    public boolean isUnderGrounded() {
        return isUnderGrounded;
    }

    /**
     * Delegates to Object.toString, so the text is the class name and hash code, not the area or
     * the ampacities.
     */
    @Override
    public String toString() {
        return super.toString();
    }

}
