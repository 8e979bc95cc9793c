package com.landania.alls.ir.calcs.classes;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ElectCalc's rules. Expected values worked out by hand: I = P / (U·cosφ) single phase,
 * P / (√3·U·cosφ) three phase, 1 HP = 746 W; drop Δu = k·L·I·cosφ / (γ·S), k = 2 or √3,
 * γ = 56 (Cu) or 33 (Al); the cable must carry I divided by its core and ambient factors (the
 * 1 kV table's ratings are for 30 °C air / up to 4 loaded cores); the section is the larger of
 * that rating's section and the drop section rounded up to a standard size.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectCalcTest {

    private static final int CU = CrossSection.MATERIAL_COPPER, AL = CrossSection.MATERIAL_ALUMINIUM;
    private static final int ONE = CrossSection.LOAD_TYPE_SINGLE_PH, THREE = CrossSection.LOAD_TYPE_TRIPLE_PH;
    private final ElectCalc calc = ElectCalc.getInstance();

    @Test
    public void dropFollowsPhaseMaterialAndLoadUnit() {
        // 10 A, 2·20·10 / (56·2.5) = 2.86 V of 230 V
        assertEquals("Voltage Drop = 2.86 (1.24 %)", calc.voltDropCalc(2300, ElectCalc.LOAD_UNIT_W, ONE, 230, 1, 20, 2.5, CU));
        // aluminium: 2·20·10 / (33·2.5) = 4.85 V
        assertEquals("Voltage Drop = 4.85 (2.11 %)", calc.voltDropCalc(10, ElectCalc.LOAD_UNIT_A, ONE, 230, 1, 20, 2.5, AL));
        // 10 HP three phase: √3·I = 7460 / (400·0.85); Δu = 100·√3·I·0.85 / (56·4) = 8.33 V
        assertEquals("Voltage Drop = 8.33 (2.08 %)", calc.voltDropCalc(10, ElectCalc.LOAD_UNIT_HP, THREE, 400, 0.85, 100, 4, CU));
        // a power factor outside 0..1 is taken as 0.85
        assertEquals("Voltage Drop = 2.43 (1.06 %)", calc.voltDropCalc(10, ElectCalc.LOAD_UNIT_A, ONE, 230, 1.5, 20, 2.5, CU));
    }

    @Test
    public void sectionIsTheLargerOfTheRatingAndTheDropSection() throws Exception {
        // 80 A three phase in air: multicore 25 mm² (16 carries 79 A), separate cores 16 mm² (84 A)
        assertResult(25.0, 106.0, size(2, CU, false, 3, 30, 80, THREE, 400, 10, 5));
        assertResult(16.0, 84.0, size(3, CU, false, 3, 30, 80, THREE, 400, 10, 5));
        // 100 A over 200 m at 5 %: 173.2·200·100·0.85 / (400·5·56) = 26.29 -> 35 mm² (129 A), over the rating's 25
        JSONObject far = size(2, CU, false, 3, 30, 100, THREE, 400, 200, 5);
        assertResult(35.0, 129.0, far);
        assertEquals("Voltage Drop = 15.02 (3.76 %)", far.getString("vd"));
        // single phase, underground, single-core column: drop section 2.59 -> 4 mm² (71 A)
        JSONObject single = calc.getCalculatedCableSize(2, CU, true, 3, 30, 2300, ElectCalc.LOAD_UNIT_W, ONE, 230, 1, 50, 3);
        assertResult(4.0, 71.0, single);
        assertEquals("Voltage Drop = 4.46 (1.94 %)", single.getString("vd"));
    }

    @Test
    public void coreAndTemperatureFactorsRaiseTheRequiredRating() throws Exception {
        // 5 cores in air (0.75) at 40 °C (0.87): 20 / 0.6525 = 30.65 A -> 4 mm² (34 A)
        JSONObject hot = size(2, CU, false, 5, 40, 20, THREE, 400, 10, 5);
        assertEquals(30.65, hot.getDouble("ampEffective"), 1e-9);
        assertResult(4.0, 34.0, hot);
        // 10 °C (1.22): 40 A needs only 32.79 -> 4 mm², where 30 °C needs 6 mm² (43 A)
        assertResult(4.0, 34.0, size(2, CU, false, 3, 10, 40, THREE, 400, 10, 5));
        assertResult(6.0, 43.0, size(2, CU, false, 3, 30, 40, THREE, 400, 10, 5));
        // 61 cores, 20 °C (1.12): underground 0.25 -> 35.71 A -> 2.5 (36 A); air 0.3 -> 29.76 A -> 4
        assertResult(2.5, 36.0, size(2, CU, true, 61, 20, 10, THREE, 400, 10, 5));
        assertResult(4.0, 34.0, size(2, CU, false, 61, 20, 10, THREE, 400, 10, 5));
        // above 45 °C the factor is 0.71: 20 / 0.71 = 28.17 A
        assertEquals(28.17, size(2, CU, false, 3, 50, 20, THREE, 400, 10, 5).getDouble("ampEffective"), 1e-9);
    }

    @Test
    public void noCableWhenTheRatingsRunOutOrTheVoltageTableLacksTheMaterial() throws Exception {
        // 500 mm² carries 669 A; the 6 kV table holds copper only
        assertEquals(0.0, size(2, CU, false, 3, 30, 1000, THREE, 400, 10, 5).getDouble("crossSection"), 0);
        assertEquals(0.0, size(2, AL, false, 3, 30, 100, THREE, 6000, 10, 5).getDouble("crossSection"), 0);
    }

    private JSONObject size(int wires, int material, boolean underground, int cores, float temp, double amps,
                            int phase, double volt, float length, double drop) {
        return calc.getCalculatedCableSize(wires, material, underground, cores, temp, amps, ElectCalc.LOAD_UNIT_A,
                phase, volt, 0.85, length, drop);
    }

    private static void assertResult(double section, double rating, JSONObject result) throws Exception {
        assertEquals(section, result.getDouble("crossSection"), 1e-6);
        assertEquals(rating, result.getDouble("crossSectionAmmeter"), 1e-6);
    }
}
