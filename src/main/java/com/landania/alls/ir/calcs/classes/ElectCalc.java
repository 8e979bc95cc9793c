/*
 * Sizes a cable for an electrical load and reports its voltage drop. getCalculatedCableSize runs
 * the chain: ampCalc turns the load into a current, and ampEffectiveCalc raises that current by
 * core-count and temperature factors. CrossSections then gives a table size for the raised
 * current, and avdCalc gives the size that keeps the drop at the allowed percent. The larger of
 * the two is kept, and voltDropCalc reports the drop at that size. The object has no fields
 * besides the shared instance, so every method works only from its arguments, and intermediate
 * values go to the Android log.
 */
package com.landania.alls.ir.calcs.classes;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectCalc {
    private static ElectCalc instance;
    public static final int LOAD_UNIT_W = 1;
    public static final int LOAD_UNIT_KW = 2;
    public static final int LOAD_UNIT_A = 3;
    public static final int LOAD_UNIT_HP = 4;

    public static ElectCalc getInstance() {
        if (instance == null)
            instance = new ElectCalc();
        return instance;
    }

    /**
     * Computes the percent drop and formats it in volts and percent. Example: 10 A given as
     * LOAD_UNIT_A, single phase, copper, length 50, pf 0.9, 220 V, csa 4: 200 × 50 × 10 × 0.9 /
     * (220 × 4 × 56) = 1.83 %, and 1.826 / 100 × 220 = 4.02 V.
     */
    public String voltDropCalc(double load, int loadUnit, int loadType, double volt, double pf, float length,
                               double csa, int material) {

        int ca = 0; //conductivity of aluminium
        int cc = 0; //conductivity of copper

        int c = 0; //conductivity

        double k1 = 0; //constant value related to loadType (phase)


        ca = 33;
        cc = 56;

        // Only the two material codes set c; any other value leaves it 0, which makes the divisor
        // zero.
        switch (material) {
            case CrossSection.MATERIAL_COPPER: {
                c = cc;
                break;
            }
            case CrossSection.MATERIAL_ALUMINIUM: {
                c = ca;
                break;
            }
        }


        // Both constants carry a factor of 100 so that the result comes out in percent: 173.205 is
        // 100 × 1.73205.
        if (loadType == CrossSection.LOAD_TYPE_SINGLE_PH) {
            k1 = 200;

        } else if (loadType == CrossSection.LOAD_TYPE_TRIPLE_PH) {
            k1 = 173.205;

        }


        // Here an out-of-range pf is replaced by 0.85, while avdCalc clamps it to 0 or 1 instead.
        if (pf > 1 || pf < 0) {//there is a wrong pf inserted!
            Log.i("LOG", "PF is wrong!");
            pf = 0.85;
        }

        double amp = ampCalc(load, loadUnit, loadType, volt, pf);

        //voltage drop in percent of the supply voltage
        double voltDrop = k1 * length * amp * pf / (volt * csa * c);

        // getVDFromString depends on this exact layout, reading the number between the last " ("
        // and the last " %)".
        return "Voltage Drop = " + newRoundUpDoubleValue(voltDrop / 100 * volt) + " (" + newRoundUpDoubleValue(voltDrop) + " %)";
    }


    /**
     * Solves the voltDropCalc formula for the area, giving the size at which the drop equals avd
     * percent, rounded to two decimals. Example: 10 A, single phase, copper, length 50, pf 0.9,
     * 220 V, avd 3: 90000 / (220 × 3 × 56) = 2.435, which rounds to 2.44.
     */
    private double avdCalc(double load, int loadUnit, int loadType, double volt, double pf, float length,
                           double avd, int material) {

        int ca = 0; //conductivity of aluminium
        int cc = 0; //conductivity of copper

        int c = 0; //conductivity

        double k1 = 0; //constant value related to loadType (phase)

        ca = 33;
        cc = 56;

        switch (material) {
            case CrossSection.MATERIAL_COPPER: {
                c = cc;
                break;
            }
            case CrossSection.MATERIAL_ALUMINIUM: {
                c = ca;
                break;
            }
        }


        if (loadType == CrossSection.LOAD_TYPE_SINGLE_PH) {
            k1 = 200;


        } else if (loadType == CrossSection.LOAD_TYPE_TRIPLE_PH) {
            k1 = 173.205;

        }


        if (pf < 0) {
            pf = 0;
        } else if (pf > 1) {
            pf = 1;
        }

        //cross section needed to stay within the allowed voltage drop
        double amp = ampCalc(load, loadUnit, loadType, volt, pf);
        double cs = k1 * length * amp * pf / (volt * avd * c);
        cs = newRoundUpDoubleValue(cs);

        return cs;
    }

    /**
     * Example: 20 A, 5 cores above ground, 35 degrees: 20 / (0.75 × 0.94) = 28.37 A.
     */
    public double ampEffectiveCalc(double amp, int noOfCores, float sce, boolean isUnderground, float sot) {

        double currentCoeff = coreFactor(noOfCores, sce, isUnderground);
        return amp / (currentCoeff * temperatureFactor(sot));
    }


    /**
     * Returns a JSONObject with the chosen area, the getCrossSectionAmmeter result for it, the
     * rounded effective current and the voltage drop text. The table size comes from ampEffective
     * and the drop size from the plain current; the drop size replaces the table size only when it
     * is larger.
     */
    public JSONObject getCalculatedCableSize(int conductorArrange, int material, boolean isUnderground,
                                             int noOfCores, float sot, double load, int loadUnit, int loadType,
                                             double volt, double pf, float length, double avd) {
        double amp = ampCalc(load, loadUnit, loadType, volt, pf);
        Log.i("LOG","amp: "+amp);
        double ampEffective = ElectCalc.getInstance().ampEffectiveCalc(amp, noOfCores, 0, isUnderground, sot);

        Log.i("LOG","ampEffective: "+ampEffective);
        float maxCrossSection = 0, crossSectionAmmeter;
        double cs1;
        JSONObject js = null;


        //___________ALL ENGINE__________________
        //the cross section is the ampacity table size, raised to the voltage drop size when that one is larger

        //the table lookup uses ampEffective instead of amp

        try {
            // If the lookup throws JSONException, maxCrossSection stays 0, and the check below
            // then never raises it, so the returned area is 0.
            maxCrossSection = (float) new CrossSections(volt).
                    getCrossSectionFromList(loadType, conductorArrange, material, isUnderground, ampEffective).getDouble("crossSection");
            Log.i("LOG", "crossSectionFromAmmeterTables: " + maxCrossSection);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cs1 = avdCalc(load, loadUnit, loadType, volt, pf, length, avd, material);
        Log.i("LOG", "avd : " + cs1);
        getVDFromString(voltDropCalc(load, loadUnit
                , loadType, volt, pf, length, cs1, material));
        cs1 = new CrossSections(volt).getStandardCrossSection(cs1);
        Log.i("LOG", "standard avd : " + cs1);
        if (cs1 > maxCrossSection && maxCrossSection != 0) {
            //if cs1 > cross section table then get maxCrossSection cs table
            maxCrossSection = (float) cs1;
        }

        Log.i("LOG", "cs1: " + cs1);
        Log.i("LOG", "maxCrossSection: " + maxCrossSection);

        crossSectionAmmeter = new CrossSections(volt).
                getCrossSectionAmmeter(loadType, conductorArrange, material, isUnderground,maxCrossSection-.1f);

        Log.i("LOG", "crossSectionAmmeter: " + crossSectionAmmeter);
        //___________ALL ENGINE__________________
        try {
            // js is assigned before any put, so a JSONException still returns the keys put so far
            // rather than null.
            js = new JSONObject();
            js.put("crossSection", maxCrossSection);
            js.put("crossSectionAmmeter", crossSectionAmmeter);
            js.put("ampEffective", newRoundUpDoubleValue(ampEffective));
            // Passing the load current as LOAD_UNIT_A makes ampCalc return it unchanged, so pf
            // and volt act only in the drop formula here.
            js.put("vd", voltDropCalc(amp, ElectCalc.LOAD_UNIT_A, loadType,
                    volt, pf, length, maxCrossSection, material));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return js;
    }


    /**
     * Current = load × unit factor / (volt × pf × coef), with coef 1.73205 for triple phase.
     * Example: 3 kW, triple phase, 400 V, pf 0.85: 3000 / (400 × 0.85 × 1.73205) = 5.09 A.
     */
    private double ampCalc(double load, int loadUnit, int loadType, double volt, double pf) {
        double sqrt3 = 1.73205;
        double coef = 0;
        double loadCoef = 0;

        if (loadType == CrossSection.LOAD_TYPE_TRIPLE_PH) {
            coef = sqrt3;
        } else if (loadType == CrossSection.LOAD_TYPE_SINGLE_PH) {
            coef = 1;
        }

        // An unknown unit leaves loadCoef at 0, so the result is 0 whenever the divisor is
        // nonzero.
        switch (loadUnit) {
            case LOAD_UNIT_W: {
                loadCoef = 1;
                break;
            }
            case LOAD_UNIT_KW: {
                loadCoef = 1000;
                break;
            }
            case LOAD_UNIT_A: {
                loadCoef = 1;
                return load;
            }
            case LOAD_UNIT_HP: {
                loadCoef = 746;
                break;
            }
        }

        return load * loadCoef / (volt * pf * coef);
    }


    /**
     * Example: "Voltage Drop = 4.02 (1.83 %)" gives 1.83. A string that lacks either marker makes
     * substring or parseDouble throw.
     */
    public double getVDFromString(String avd) {
        int fr = avd.lastIndexOf(" (") + 2;
        int lr = avd.lastIndexOf(" %)");
        return Double.parseDouble(avd.substring(fr, lr));
    }

    public static double newRoundUpDoubleValue(double number) {

        // Rounds to the nearest hundredth rather than always up: 1.826 becomes 1.83 and 1.824
        // becomes 1.82.
        double res = (double) (Math.round((number * 100))) / 100;
        Log.i("VOLTAGDROP", "newRoundUpDoubleValue 1: " + res);
        return res;
    }

    //Internal functions
    private float coreFactor(int noOfCores, float sce, boolean isUnderground) {
        // The factor falls as the core count rises and is 0.05 lower underground in each band.
        // Four or fewer cores, including zero or negative counts, give 1. More than 61 give 0,
        // which ampEffectiveCalc then divides by.
        if (noOfCores <= 4) {
            return 1;
        } else if (noOfCores <= 5) {
            if (isUnderground) {
                return 0.7f;
            } else {
                return 0.75f;
            }
        } else if (noOfCores <= 7) {
            if (isUnderground) {
                return 0.6f;
            } else {
                return 0.65f;
            }
        } else if (noOfCores <= 10) {
            if (isUnderground) {
                return 0.5f;
            } else {
                return 0.55f;
            }
        } else if (noOfCores <= 14) {
            if (isUnderground) {
                return 0.45f;
            } else {
                return 0.5f;
            }
        } else if (noOfCores <= 19) {
            if (isUnderground) {
                return 0.4f;
            } else {
                return 0.45f;
            }
        } else if (noOfCores <= 24) {
            if (isUnderground) {
                return 0.35f;
            } else {
                return 0.4f;
            }
        } else if (noOfCores <= 40) {
            if (isUnderground) {
                return 0.3f;
            } else {
                return 0.35f;
            }
        } else if (noOfCores <= 61) {
            if (isUnderground) {
                return 0.25f;
            } else {
                return 0.3f;
            }
        }

        return 0;

    }

    private float temperatureFactor(float sot) {
        float res = 0;
        // The factor is 1 at up to 30, above 1 for lower values and below 1 for higher ones.
        // Anything over 45 gets 0.71, and so does NaN, because every comparison fails for it.
        // Example: 42 gives 0.79.
        if (sot <= 10) res = 1.22f;
        else if (sot <= 15) res = 1.17f;
        else if (sot <= 20) res = 1.12f;
        else if (sot <= 25) res = 1.06f;
        else if (sot <= 30) res = 1;
        else if (sot <= 35) res = 0.94f;
        else if (sot <= 40) res = 0.87f;
        else if (sot <= 45) res = 0.79f;
        else res = 0.71f;
        return res;
    }


}
