/*
 * Holds a fixed catalogue of cable insulation materials and filters it against a requested set of
 * properties. The constructor fills one list in a fixed order, and getSuitableCable scans that
 * list and returns the entries that meet the request, in catalogue order. getInstance hands out
 * one shared, lazily built instance, so callers that use it share a single list built once.
 * Instances made directly with the constructor each build their own copy of the same entries.
 */
package com.landania.alls.ir.calcs.classes;

import java.util.ArrayList;
import java.util.List;

public class Insulations
{
    /**
     * Catalogue filled only by the constructor; its insertion order is the order of every result
     * list returned by getSuitableCable.
     */
    private List<Insulation> insulationList = new ArrayList<>();
    /**
     * Shared instance created on the first getInstance call and reused afterwards.
     */
    private static Insulations instance;
    private static final String TAG = "LOG";

    public Insulations()
    {
        // Each entry passes, in order, a display name, an abbreviation constant, a first code in
        // VDE, three rating constants, a boolean, a hazardous-gases constant and a
        // flame-retardance constant; getSuitableCable later reads these back through the entry's
        // getters.
        insulationList.add(new Insulation("پی وی سی",Insulation.ABBREVIATION_PVC,Insulation.FIRST_CODE_IN_VDE_Y,Insulation.GOOD,Insulation.MIDDLE,Insulation.MIDDLE,false,Insulation.HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پی وی سی مقاوم در برابر گرما 90 c", Insulation.ABBREVIATION_PVC, Insulation.FIRST_CODE_IN_VDE_YW, Insulation.GOOD, Insulation.MIDDLE, Insulation.MIDDLE, false, Insulation.HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پی وی سی مقاوم در برابر گرما 150 C", Insulation.ABBREVIATION_PVC, Insulation.FIRST_CODE_IN_VDE_YW, Insulation.GOOD, Insulation.MIDDLE, Insulation.MIDDLE, false, Insulation.HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پی وی سی مقاوم در برابر سرما", Insulation.ABBREVIATION_PVC, Insulation.FIRST_CODE_IN_VDE_YK, Insulation.VERY_GOOD, Insulation.MIDDLE, Insulation.MIDDLE, false, Insulation.HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پلی اتیلن با چگالی پایین", Insulation.ABBREVIATION_LDPE, Insulation.FIRST_CODE_IN_VDE_2Y, Insulation.GOOD, Insulation.MIDDLE, Insulation.MIDDLE, true, Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT, Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("پلی اتیلن با چگالی بالا", Insulation.ABBREVIATION_HDPE, Insulation.FIRST_CODE_IN_VDE_2Y, Insulation.GOOD, Insulation.MIDDLE, Insulation.GOOD, true, Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT, Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("ئلی اتیلن شبکه ای شده (کراس لینک شده)",Insulation.ABBREVIATION_XLPE,Insulation.FIRST_CODE_IN_VDE_2X,Insulation.GOOD,Insulation.GOOD,Insulation.MIDDLE,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        // This entry and the two elastomer entries below use ABBREVIATION_NOTHING, so their
        // abbreviation carries no distinguishing value; they differ by name and VDE code.
        insulationList.add(new Insulation("پلی اتیلن اسفنجی (فوم)",Insulation.ABBREVIATION_NOTHING,Insulation.FIRST_CODE_IN_VDE_02Y,Insulation.GOOD,Insulation.NOTHING,Insulation.NOTHING,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("پلی استایرین",Insulation.ABBREVIATION_PS,Insulation.FIRST_CODE_IN_VDE_3Y,Insulation.GOOD,Insulation.GOOD,Insulation.GOOD,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("پلی آمید",Insulation.ABBREVIATION_PA,Insulation.FIRST_CODE_IN_VDE_4Y,Insulation.GOOD,Insulation.GOOD,Insulation.VERY_GOOD,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("پلی پروپلین",Insulation.ABBREVIATION_PP,Insulation.FIRST_CODE_IN_VDE_9Y,Insulation.GOOD,Insulation.MIDDLE,Insulation.MIDDLE,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("پلی اورتان",Insulation.ABBREVIATION_PUR,Insulation.FIRST_CODE_IN_VDE_11Y,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.VERY_GOOD,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("الاستومتر پلی استر",Insulation.ABBREVIATION_NOTHING,Insulation.FIRST_CODE_IN_VDE_TPE_E_12Y,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.GOOD,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("الاستومترپلی اولفین",Insulation.ABBREVIATION_NOTHING,Insulation.FIRST_CODE_IN_VDE_TPE_O,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.GOOD,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("لاستیک طبیعی لاستیک استایرول بوتادین",Insulation.ABBREVIATION_NR_SBR,Insulation.FIRST_CODE_IN_VDE_G,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.MIDDLE,false,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("لاستیک سیلیکون",Insulation.ABBREVIATION_SIR,Insulation.FIRST_CODE_IN_VDE_2G,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.MIDDLE,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_HIGH_FLASH_POINT));

        insulationList.add(new Insulation("لاستیک اتیلن پروپلین",Insulation.ABBREVIATION_EPR,Insulation.FIRST_CODE_IN_VDE_3G,Insulation.GOOD,Insulation.GOOD,Insulation.MIDDLE,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("کوپلیمر اتیلن وینیل استات",Insulation.ABBREVIATION_EVA,Insulation.FIRST_CODE_IN_VDE_4G,Insulation.GOOD,Insulation.GOOD,Insulation.MIDDLE,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_FLAMMABLE));

        insulationList.add(new Insulation("پلی کلروپرن",Insulation.ABBREVIATION_CR,Insulation.FIRST_CODE_IN_VDE_5G,Insulation.GOOD,Insulation.GOOD,Insulation.MIDDLE,false,Insulation.HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پلی اتیلن کلرو سولفات",Insulation.ABBREVIATION_CSM,Insulation.FIRST_CODE_IN_VDE_6G,Insulation.MIDDLE,Insulation.MIDDLE,Insulation.MIDDLE,false,Insulation.HAZARDOUSGASESDURINGFIRE_HODROJEN_COLORID,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پلی وینیلیدن فلوراید",Insulation.ABBREVIATION_PVDF,Insulation.FIRST_CODE_IN_VDE_10Y,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.VERY_GOOD,false,Insulation.HAZARDOUSGASESDURINGFIRE_HIDRO_FLOORICK,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("اتیلن تترا فلوِئورانیلن",Insulation.ABBREVIATION_ETFE,Insulation.FIRST_CODE_IN_VDE_7Y,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.VERY_GOOD,false,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پروپلین اتیلن فلوئورینه",Insulation.ABBREVIATION_FEP,Insulation.FIRST_CODE_IN_VDE_6Y,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.VERY_GOOD,false,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پروفلوئور آلکوکسی پلی مریک",Insulation.ABBREVIATION_PFA,Insulation.FIRST_CODE_IN_VDE_5YX,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.VERY_GOOD,false,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پلی تترا فلوروائین",Insulation.ABBREVIATION_PTFE,Insulation.FIRST_CODE_IN_VDE_5Y,Insulation.VERY_GOOD,Insulation.VERY_GOOD,Insulation.VERY_GOOD,false,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        // This entry and the next share the same display name and differ only in abbreviation and
        // VDE code, so a result containing both can only be told apart by those fields.
        insulationList.add(new Insulation("پلیمر بدون هالوژن",Insulation.ABBREVIATION_NO_NETWORK,Insulation.FIRST_CODE_IN_VDE_H,Insulation.MIDDLE,Insulation.MIDDLE,Insulation.MIDDLE,true,Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT,Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));

        insulationList.add(new Insulation("پلیمر بدون هالوژن", Insulation.ABBREVIATION_NETWORKED, Insulation.FIRST_CODE_IN_VDE_HX, Insulation.MIDDLE, Insulation.MIDDLE, Insulation.MIDDLE, true, Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT, Insulation.FLAMERETARDANT_SELF_EXTINGUISHING));
    }

    public static Insulations getInstance()
    {
        // Builds the catalogue on first use and returns the stored instance on every later call.
        return instance == null ? instance = new Insulations() : instance;
    }

    /**
     * Returns the entries whose three ratings are each at least the requested value, whose
     * halogen-free flag equals the request, and whose gas and flame strings match the request
     * unless that request equals the NOTHING sentinel. An empty list comes back when nothing
     * passes; both string arguments must be non-null because equals is called on them directly.
     */
    public List<Insulation> getSuitableCable(int coldResistant, int resistantToEnvironmentalConditions, int corrosion, boolean halogenFree, String hazardousGasesDuringFire, String flameRetardant)
    {
        List<Insulation> result = new ArrayList<>();

        // A caller signals "no preference" by passing the NOTHING constant converted to a string;
        // computing the flags once keeps the loop from rebuilding that string for every entry.
        boolean hazardousGasesDuringFireNotSet = hazardousGasesDuringFire.equals(String.valueOf(Insulation.NOTHING));
        boolean flameRetardantNotSet = flameRetardant.equals(String.valueOf(Insulation.NOTHING));

        for (Insulation i : insulationList)
        {
            // Each requested rating is a minimum: an entry passes when its own rating is equal or
            // higher, so requesting the lowest rating on all three axes lets every entry through
            // this test and leaves the filtering to the checks below.
            if (coldResistant <= i.getColdResistant() && resistantToEnvironmentalConditions <= i.getResistantToEnvironmentalConditions() && corrosion <= i.getCorrosion())
            {
                // The gas and flame tests each accept an exact string match or a sentinel request,
                // but the halogen-free test has no wildcard. For example, with both strings set to
                // the sentinel and halogenFree false, only entries whose isHalogenFree is false
                // and whose ratings meet the minimums are kept.
                if (((hazardousGasesDuringFire.equals(i.getHazardousGasesDuringFire()) || hazardousGasesDuringFireNotSet) &&
                        (flameRetardant.equals(i.getFlameRetardant()) || flameRetardantNotSet)) && i.isHalogenFree() == halogenFree)
                {
                    result.add(i);
                }
            }
        }

        // The list is newly built on each call, so callers may change it without touching the
        // catalogue, though the Insulation objects inside are the catalogue's own.
        return result;
    }
}
