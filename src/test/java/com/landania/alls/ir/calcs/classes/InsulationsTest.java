/*
 * Checks the insulation catalogue filter by collecting the first VDE code of each cable that
 * Insulations.getSuitableCable returns for a set of criteria, then comparing the lists in the
 * order the filter yields them. The cold, environment and corrosion ratings act as minimums. The
 * halogen flag narrows the list even when nothing else is asked. The gas and flame criteria match
 * a value exactly, or match anything when given as the text form of NOTHING.
 */
package com.landania.alls.ir.calcs.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Rules of the insulation catalogue's filter that job 9's result rests on. */
public class InsulationsTest {

    /**
     * Text form of NOTHING, which the gas and flame criteria read as any value.
     */
    private static final String ANY = "" + Insulation.NOTHING;

    /**
     * Keeps the filter's order and any duplicates, as the repeated 2Y below shows, so the
     * assertions also pin down the catalogue order.
     */
    private static List<String> codes(int cold, int environment, int corrosion, boolean halogenFree, String gases, String flame) {
        List<String> codes = new ArrayList<>();
        for (Insulation i : Insulations.getInstance().getSuitableCable(cold, environment, corrosion, halogenFree, gases, flame))
            codes.add(i.getFirstCodeInVDE());
        return codes;
    }

    @Test
    public void ratingsAreMinimumsAndUnratedOnesPassOnlyWhenNothingIsAsked() {
        assertEquals(List.of("YK", "10Y", "7Y", "6Y", "5YX", "5Y"),
                codes(Insulation.VERY_GOOD, Insulation.NOTHING, Insulation.NOTHING, false, Insulation.HAZARDOUSGASESDURINGFIRE_HAVE, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));
        // Asking for very good on all three ratings and for halogen free leaves a single cable.
        assertEquals(List.of("11Y"), codes(Insulation.VERY_GOOD, Insulation.VERY_GOOD, Insulation.VERY_GOOD, true, ANY, ANY));
        // the foam (02Y) is rated "nothing" for environment and corrosion
        assertTrue(codes(Insulation.NOTHING, Insulation.NOTHING, Insulation.NOTHING, true, ANY, Insulation.FLAMERETARDANT_FLAMMABLE).contains("02Y"));
        assertEquals(List.of("2Y", "2Y", "2X", "3Y", "4Y", "9Y", "11Y", "TPE_E(12Y)", "TPE_O", "3G", "4G"),
                codes(Insulation.NOTHING, Insulation.MIDDLE, Insulation.NOTHING, true, ANY, Insulation.FLAMERETARDANT_FLAMMABLE));
    }

    @Test
    public void textCriteriaMatchExactlyOrAnyAndTheHalogenFlagAlwaysCounts() {
        // "nothing" (as text) takes any gases and any flame behaviour; the halogen flag still splits
        List<String> halogenFree = codes(Insulation.NOTHING, Insulation.NOTHING, Insulation.NOTHING, true, ANY, ANY);
        List<String> halogenBearing = codes(Insulation.NOTHING, Insulation.NOTHING, Insulation.NOTHING, false, ANY, ANY);
        // With every rating and text criterion left open, only the halogen flag decides the
        // counts: 15 halogen-free entries against 12 halogen-bearing ones.
        assertEquals(15, halogenFree.size());
        assertEquals(12, halogenBearing.size());
        assertTrue(halogenFree.contains("2G") && !halogenFree.contains("Y") && halogenBearing.contains("G") && !halogenBearing.contains("H"));
        assertEquals(List.of("2G"), codes(Insulation.NOTHING, Insulation.NOTHING, Insulation.NOTHING, true, ANY, Insulation.FLAMERETARDANT_HIGH_FLASH_POINT));
        // no cable found: halogen free with hazardous gases, or halogen bearing, self-extinguishing and without them
        assertTrue(codes(Insulation.NOTHING, Insulation.NOTHING, Insulation.NOTHING, true, Insulation.HAZARDOUSGASESDURINGFIRE_HAVE, ANY).isEmpty());
        assertTrue(codes(Insulation.NOTHING, Insulation.NOTHING, Insulation.NOTHING, false, Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING).isEmpty());
    }
}
