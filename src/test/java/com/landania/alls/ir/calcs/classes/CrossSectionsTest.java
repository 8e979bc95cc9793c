package com.landania.alls.ir.calcs.classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rating tables: the voltage picks the table, single phase reads the single-core column, three
 * phase the multicore or the separate-core column, by material (aluminium from 25 mm²) and by
 * ground or air; the first row whose rating reaches the current wins.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossSectionsTest {

    private static final int CU = CrossSection.MATERIAL_COPPER, AL = CrossSection.MATERIAL_ALUMINIUM;

    @Test
    public void lookupReadsTheColumnForPhaseAndArrangementAndTheGroupForMaterialAndPlace() throws Exception {
        CrossSections lv = new CrossSections(400);
        assertEquals(1.5, lv.getCrossSectionFromList(1, 2, CU, false, 27).getDouble("crossSection"), 0); // 27 A inclusive
        assertEquals(2.5, lv.getCrossSectionFromList(1, 2, CU, false, 28).getDouble("crossSection"), 0);
        assertEquals(2.5, lv.getCrossSectionFromList(2, 2, CU, false, 20).getDouble("crossSection"), 0); // multicore 19 A
        assertEquals(1.5, lv.getCrossSectionFromList(2, 3, CU, false, 20).getDouble("crossSection"), 0); // separate 21 A
        assertEquals(1.5, lv.getCrossSectionFromList(2, 2, CU, true, 20).getDouble("crossSection"), 0);  // ground 27 A
        assertEquals(25, lv.getCrossSectionFromList(2, 2, AL, false, 10).getDouble("crossSection"), 0);
        assertEquals(35, lv.getCrossSectionFromList(2, 2, AL, true, 103).getDouble("crossSection"), 0);
        assertEquals(123, lv.getCrossSectionFromList(2, 2, AL, true, 103).getDouble("ampEffective"), 0);
        // the rating of a section rounds up to the next listed one
        assertEquals(34, lv.getCrossSectionAmmeter(2, 2, CU, false, 3.0f), 0);
        assertEquals(160, lv.getCrossSectionAmmeter(1, 2, AL, true, 24.9f), 0);
    }

    @Test
    public void tableLimitsAndVoltageLevels() throws Exception {
        assertEquals(0, new CrossSections(400).getCrossSectionFromList(2, 2, CU, false, 670).getDouble("crossSection"), 0);
        assertEquals(0, new CrossSections(400).getCrossSectionAmmeter(2, 2, CU, false, 500.1f), 0);
        assertEquals(25, new CrossSections(1000).getCrossSectionFromList(2, 2, AL, false, 50).getDouble("crossSection"), 0);
        assertEquals(0, new CrossSections(1000.5).getCrossSectionFromList(2, 2, AL, false, 50).getDouble("crossSection"), 0);
        // 30 kV aluminium in air, separate cores: 70 mm² 232 A, 95 mm² 283 A, 120 mm² 325 A
        assertEquals(120, new CrossSections(30000).getCrossSectionFromList(2, 3, AL, false, 290).getDouble("crossSection"), 0);
    }

    @Test
    public void computedSectionsRoundUpToStandardSizes() {
        CrossSections cs = new CrossSections(400);
        float[][] cases = {{0.3f, 0.5f}, {0.6f, 0.75f}, {2.23f, 2.5f}, {2.5f, 2.5f}, {120.01f, 150}, {500, 500}, {600, 600}};
        for (float[] c : cases)
            assertEquals("size " + c[0], c[1], cs.getStandardCrossSection(c[0]), 0);
    }
}
