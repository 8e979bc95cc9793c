/*
 * Holds a table of cable rows for one voltage band and answers two lookups against it. The
 * constructor picks the band from volt and fills crossSectionList through at most one of five
 * private builders; no other method writes the list. getCrossSectionFromList scans the rows for
 * the first one whose selected rating reaches a required current, and getCrossSectionAmmeter scans
 * them for the rating of the first row whose section reaches an entered size.
 * getStandardCrossSection uses no table and rounds a number up to a fixed ladder of sizes. Both
 * table lookups signal "nothing found" with zero, not with an exception or null.
 */
package com.landania.alls.ir.calcs.classes;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CrossSections {
    /**
     * Rows are kept in insertion order. Both lookups walk the list front to back and stop at the
     * first row that qualifies, so the order in which the builders append rows decides which row
     * wins.
     */
    private List<CrossSection> crossSectionList;

    /**
     * Only one table is loaded, picked by voltage. Upper bounds are inclusive: 1000 loads the 1000
     * table and 1000.5 the 6000 table. A negative volt, one above 30000, or NaN leaves the list
     * empty, so both lookups return zero.
     */
    public CrossSections(double volt) {
        // The list is created before any branch runs, so an out-of-range volt still leaves an
        // empty but usable list and the lookups fall through to their zero results.
        crossSectionList = new ArrayList<>();
        // The volt given here and the amp later passed to getCrossSectionFromList are independent.
        // The lookup only searches whichever table this branch loaded.
        if (volt >= 0 && volt <= 1000) {
            // Each builder only appends. The constructor calls at most one of them, so rows from
            // two bands are never mixed and no block is added twice.
            crossSections_1000();
        } else if (volt > 1000 && volt <= 6000) {
            // The bands meet with no gap, because each lower test uses > on the value the previous
            // branch tested with <=.
            crossSection_6000();
        } else if (volt > 6000 && volt <= 10000) {
            crossSection_10000();
        } else if (volt > 10000 && volt <= 20000) {
            crossSection_20000();
        } else if (volt > 20000 && volt <= 30000) {
            crossSections_30000();
        }
    }


    //TABLES
    private void crossSections_1000() {
        //Underground
        crossSectionList.add(new CrossSection(1.5f, 41, 27, 30, 0, 1, true));
        // In this table the fifth argument is 0 on every row, and every other numeric argument
        // rises from row to row within each block. Because the lookups take the first qualifying
        // row, a row inserted out of that order would be found ahead of larger ones.
        crossSectionList.add(new CrossSection(2.5f, 55, 36, 39, 0, 1, true));
        crossSectionList.add(new CrossSection(4.0f, 71, 47, 50, 0, 1, true));
        crossSectionList.add(new CrossSection(6.0f, 90, 59, 62, 0, 1, true));
        crossSectionList.add(new CrossSection(10.0f, 124, 79, 83, 0, 1, true));
        crossSectionList.add(new CrossSection(16.0f, 160, 102, 107, 0, 1, true));
        crossSectionList.add(new CrossSection(25.0f, 208, 133, 138, 0, 1, true));
        crossSectionList.add(new CrossSection(35.0f, 250, 159, 164, 0, 1, true));
        crossSectionList.add(new CrossSection(50.0f, 296, 188, 195, 0, 1, true));
        crossSectionList.add(new CrossSection(70.0f, 365, 232, 238, 0, 1, true));
        crossSectionList.add(new CrossSection(95.0f, 438, 280, 286, 0, 1, true));
        crossSectionList.add(new CrossSection(120.0f, 501, 318, 325, 0, 1, true));
        crossSectionList.add(new CrossSection(150.0f, 563, 359, 365, 0, 1, true));
        crossSectionList.add(new CrossSection(185.0f, 639, 406, 413, 0, 1, true));
        crossSectionList.add(new CrossSection(240.0f, 746, 473, 479, 0, 1, true));
        crossSectionList.add(new CrossSection(300.0f, 848, 535, 541, 0, 1, true));
        crossSectionList.add(new CrossSection(400.0f, 975, 613, 614, 0, 1, true));
        crossSectionList.add(new CrossSection(500.0f, 1125, 687, 693, 0, 1, true));

        // A second block with the same seventh argument, keyed by 2 in the sixth position. Its
        // first argument starts at 25.0f, where the block above starts at 1.5f.
        crossSectionList.add(new CrossSection(25.0f, 160, 102, 106, 0, 2, true));
        crossSectionList.add(new CrossSection(35.0f, 193, 123, 127, 0, 2, true));
        crossSectionList.add(new CrossSection(50.0f, 230, 144, 151, 0, 2, true));
        crossSectionList.add(new CrossSection(70.0f, 283, 179, 185, 0, 2, true));
        crossSectionList.add(new CrossSection(95.0f, 340, 215, 222, 0, 2, true));
        crossSectionList.add(new CrossSection(120.0f, 389, 245, 253, 0, 2, true));
        crossSectionList.add(new CrossSection(150.0f, 436, 275, 284, 0, 2, true));
        crossSectionList.add(new CrossSection(185.0f, 496, 313, 322, 0, 2, true));
        crossSectionList.add(new CrossSection(240.0f, 578, 364, 375, 0, 2, true));
        crossSectionList.add(new CrossSection(300.0f, 656, 419, 425, 0, 2, true));
        crossSectionList.add(new CrossSection(400.0f, 756, 484, 487, 0, 2, true));
        crossSectionList.add(new CrossSection(500.0f, 873, 553, 558, 0, 2, true));
        //Not underground
        crossSectionList.add(new CrossSection(1.5f, 27, 19, 21, 0, 1, false));
        crossSectionList.add(new CrossSection(2.5f, 35, 25, 28, 0, 1, false));
        crossSectionList.add(new CrossSection(4.0f, 47, 34, 37, 0, 1, false));
        crossSectionList.add(new CrossSection(6.0f, 59, 43, 47, 0, 1, false));
        crossSectionList.add(new CrossSection(10.0f, 81, 59, 64, 0, 1, false));
        crossSectionList.add(new CrossSection(16.0f, 107, 79, 84, 0, 1, false));
        crossSectionList.add(new CrossSection(25.0f, 144, 106, 114, 0, 1, false));
        crossSectionList.add(new CrossSection(35.0f, 176, 129, 139, 0, 1, false));
        crossSectionList.add(new CrossSection(50.0f, 214, 157, 169, 0, 1, false));
        crossSectionList.add(new CrossSection(70.0f, 270, 199, 213, 0, 1, false));
        crossSectionList.add(new CrossSection(95.0f, 334, 246, 264, 0, 1, false));
        crossSectionList.add(new CrossSection(120.0f, 389, 285, 307, 0, 1, false));
        crossSectionList.add(new CrossSection(150.0f, 446, 326, 352, 0, 1, false));
        crossSectionList.add(new CrossSection(185.0f, 516, 374, 406, 0, 1, false));
        crossSectionList.add(new CrossSection(240.0f, 618, 445, 483, 0, 1, false));
        crossSectionList.add(new CrossSection(300.0f, 717, 511, 557, 0, 1, false));
        crossSectionList.add(new CrossSection(400.0f, 843, 597, 646, 0, 1, false));
        crossSectionList.add(new CrossSection(500.0f, 994, 669, 747, 0, 1, false));

        // This is the last of the four blocks in this table: seventh argument false and sixth
        // argument 2, again running from 25.0f to 500.0f.
        crossSectionList.add(new CrossSection(25.0f, 110, 82, 87, 0, 2, false));
        crossSectionList.add(new CrossSection(35.0f, 135, 100, 107, 0, 2, false));
        crossSectionList.add(new CrossSection(50.0f, 166, 119, 131, 0, 2, false));
        crossSectionList.add(new CrossSection(70.0f, 210, 152, 166, 0, 2, false));
        crossSectionList.add(new CrossSection(95.0f, 259, 186, 205, 0, 2, false));
        crossSectionList.add(new CrossSection(120.0f, 302, 216, 239, 0, 2, false));
        crossSectionList.add(new CrossSection(150.0f, 345, 246, 273, 0, 2, false));
        crossSectionList.add(new CrossSection(185.0f, 401, 285, 317, 0, 2, false));
        crossSectionList.add(new CrossSection(240.0f, 479, 338, 378, 0, 2, false));
        crossSectionList.add(new CrossSection(300.0f, 555, 400, 437, 0, 2, false));
        crossSectionList.add(new CrossSection(400.0f, 653, 472, 513, 0, 2, false));
        crossSectionList.add(new CrossSection(500.0f, 772, 539, 600, 0, 2, false));
    }

    /**
     * Adds two blocks of eleven rows, from 25.0f to 400.0f, the first with true as the seventh
     * argument and the second with false. The second, fourth and fifth arguments are 0 on every
     * row. Unlike the other builders, this one adds no rows with 2 as the sixth argument.
     */
    private void crossSection_6000() {
        //Underground
        crossSectionList.add(new CrossSection(25.0f, 0, 129, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(35.0f, 0, 155, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 184, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 227, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 272, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 309, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 346, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 390, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 449, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(300.0f, 0, 502, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 562, 0, 0, 1, true));
        //Not underground
        crossSectionList.add(new CrossSection(25.0f, 0, 105, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(35.0f, 0, 128, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 155, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 196, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 242, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 280, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 319, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 366, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 430, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 489, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 560, 0, 0, 1, false));
    }

    /**
     * Adds four blocks of twelve rows, from 25.0f to 500.0f, split by the seventh argument and
     * then by the sixth. The fifth argument is 0 throughout. Some cells are zeroed: the largest
     * rows carry 0 in the third argument, and the 25.0f and 35.0f rows of the sixth-argument-2
     * blocks are 0 in every rating argument.
     */
    private void crossSection_10000() {
        //Underground
        crossSectionList.add(new CrossSection(25.0f, 0, 134, 137, 0, 1, true));
        crossSectionList.add(new CrossSection(35.0f, 0, 160, 163, 0, 1, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 189, 192, 0, 1, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 231, 234, 0, 1, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 276, 279, 0, 1, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 313, 316, 0, 1, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 351, 353, 0, 1, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 396, 397, 0, 1, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 458, 457, 0, 1, true));
        // From this row down, the third argument is 0 while the fourth stays set. Within this
        // block the two arguments therefore stop agreeing on which sizes have a nonzero value.
        crossSectionList.add(new CrossSection(300.0f, 0, 0, 512, 0, 1, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 0, 571, 0, 1, true));
        crossSectionList.add(new CrossSection(500.0f, 0, 0, 639, 0, 1, true));

        // These two rows have no nonzero rating. A current search here passes them for any
        // positive amp and moves on to the 50.0f row. A section search for any value up to 35
        // stops on them and returns zero.
        crossSectionList.add(new CrossSection(25.0f, 0, 0, 0, 0, 2, true));
        crossSectionList.add(new CrossSection(35.0f, 0, 0, 0, 0, 2, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 147, 149, 0, 2, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 179, 182, 0, 2, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 214, 217, 0, 2, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 244, 246, 0, 2, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 273, 276, 0, 2, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 309, 311, 0, 2, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 358, 359, 0, 2, true));
        crossSectionList.add(new CrossSection(300.0f, 0, 404, 405, 0, 2, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 0, 457, 0, 2, true));
        crossSectionList.add(new CrossSection(500.0f, 0, 0, 520, 0, 2, true));
        //Not underground
        crossSectionList.add(new CrossSection(25.0f, 0, 114, 119, 0, 1, false));
        crossSectionList.add(new CrossSection(35.0f, 0, 138, 143, 0, 1, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 165, 172, 0, 1, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 205, 214, 0, 1, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 249, 261, 0, 1, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 286, 301, 0, 1, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 324, 341, 0, 1, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 371, 391, 0, 1, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 434, 460, 0, 1, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 0, 526, 0, 1, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 0, 602, 0, 1, false));
        crossSectionList.add(new CrossSection(500.0f, 0, 0, 691, 0, 1, false));

        crossSectionList.add(new CrossSection(25.0f, 0, 0, 0, 0, 2, false));
        crossSectionList.add(new CrossSection(35.0f, 0, 0, 0, 0, 2, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 128, 133, 0, 2, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 159, 166, 0, 2, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 193, 203, 0, 2, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 222, 234, 0, 2, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 252, 266, 0, 2, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 289, 306, 0, 2, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 340, 361, 0, 2, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 389, 415, 0, 2, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 0, 481, 0, 2, false));
        crossSectionList.add(new CrossSection(500.0f, 0, 0, 560, 0, 2, false));
    }

    /**
     * Follows the same layout as the 10000 table: four blocks of twelve rows from 25.0f to 500.0f,
     * true blocks before false blocks and sixth argument 1 before 2. Here the fifth argument
     * carries values, but it is 0 on each 25.0f row and also on the 35.0f row of the
     * sixth-argument-2 blocks.
     */
    private void crossSection_20000() {
        crossSectionList.add(new CrossSection(25.0f, 0, 129, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(35.0f, 0, 155, 189, 213, 1, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 185, 222, 250, 1, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 229, 271, 303, 1, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 274, 323, 360, 1, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 314, 367, 407, 1, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 354, 409, 445, 1, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 402, 461, 498, 1, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 468, 532, 568, 1, true));
        crossSectionList.add(new CrossSection(300.0f, 0, 530, 599, 633, 1, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 600, 671, 685, 1, true));
        crossSectionList.add(new CrossSection(500.0f, 0, 674, 754, 760, 1, true));

        // In this block the third and fourth arguments are zero for both the 25.0f and the 35.0f
        // rows, not just the first row.
        crossSectionList.add(new CrossSection(25.0f, 0, 100, 0, 0, 2, true));
        crossSectionList.add(new CrossSection(35.0f, 0, 121, 0, 0, 2, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 144, 172, 195, 2, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 178, 210, 237, 2, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 213, 251, 282, 2, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 244, 285, 319, 2, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 275, 319, 352, 2, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 314, 361, 396, 2, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 367, 417, 455, 2, true));
        crossSectionList.add(new CrossSection(300.0f, 0, 417, 471, 510, 2, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 478, 535, 564, 2, true));
        crossSectionList.add(new CrossSection(500.0f, 0, 545, 609, 634, 2, true));

        crossSectionList.add(new CrossSection(25.0f, 0, 111, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(35.0f, 0, 134, 200, 235, 1, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 161, 239, 282, 1, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 200, 297, 351, 1, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 243, 361, 426, 1, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 279, 416, 491, 1, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 317, 470, 549, 1, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 363, 538, 625, 1, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 426, 634, 731, 1, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 488, 724, 830, 1, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 560, 829, 923, 1, false));
        crossSectionList.add(new CrossSection(500.0f, 0, 641, 953, 1045, 1, false));

        crossSectionList.add(new CrossSection(25.0f, 0, 86, 0, 0, 2, false));
        crossSectionList.add(new CrossSection(35.0f, 0, 104, 0, 0, 2, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 125, 185, 219, 2, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 156, 231, 273, 2, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 189, 280, 332, 2, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 218, 323, 384, 2, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 247, 366, 432, 2, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 284, 420, 494, 2, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 334, 496, 581, 2, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 384, 569, 663, 2, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 445, 660, 753, 2, false));
        crossSectionList.add(new CrossSection(500.0f, 0, 516, 766, 866, 2, false));
    }

    /**
     * Uses the same four-block layout as the 20000 table, but each block starts at 35.0f and so
     * has eleven rows. In every block the 35.0f row holds 0 in the third and fourth arguments.
     */
    private void crossSections_30000() {
        crossSectionList.add(new CrossSection(35.0f, 0, 146, 0, 0, 1, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 174, 225, 251, 1, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 215, 274, 304, 1, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 259, 327, 362, 1, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 297, 371, 409, 1, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 334, 414, 449, 1, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 379, 466, 502, 1, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 442, 539, 574, 1, true));
        crossSectionList.add(new CrossSection(300.0f, 0, 501, 606, 640, 1, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 569, 680, 695, 1, true));
        crossSectionList.add(new CrossSection(500.0f, 0, 644, 765, 773, 1, true));

        crossSectionList.add(new CrossSection(35.0f, 0, 113, 0, 0, 2, true));
        crossSectionList.add(new CrossSection(50.0f, 0, 135, 174, 195, 2, true));
        crossSectionList.add(new CrossSection(70.0f, 0, 167, 213, 238, 2, true));
        crossSectionList.add(new CrossSection(95.0f, 0, 201, 254, 283, 2, true));
        crossSectionList.add(new CrossSection(120.0f, 0, 231, 289, 321, 2, true));
        crossSectionList.add(new CrossSection(150.0f, 0, 260, 322, 354, 2, true));
        crossSectionList.add(new CrossSection(185.0f, 0, 297, 364, 399, 2, true));
        crossSectionList.add(new CrossSection(240.0f, 0, 347, 422, 458, 2, true));
        crossSectionList.add(new CrossSection(300.0f, 0, 394, 476, 514, 2, true));
        crossSectionList.add(new CrossSection(400.0f, 0, 454, 541, 570, 2, true));
        crossSectionList.add(new CrossSection(500.0f, 0, 520, 616, 642, 2, true));

        crossSectionList.add(new CrossSection(35.0f, 0, 126, 0, 0, 1, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 150, 241, 282, 1, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 187, 299, 350, 1, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 227, 363, 425, 1, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 261, 418, 448, 1, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 295, 472, 548, 1, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 338, 539, 624, 1, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 397, 635, 728, 1, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 453, 725, 828, 1, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 519, 831, 922, 1, false));
        crossSectionList.add(new CrossSection(500.0f, 0, 594, 953, 1045, 1, false));

        crossSectionList.add(new CrossSection(35.0f, 0, 98, 0, 0, 2, false));
        crossSectionList.add(new CrossSection(50.0f, 0, 117, 187, 219, 2, false));
        crossSectionList.add(new CrossSection(70.0f, 0, 145, 232, 273, 2, false));
        crossSectionList.add(new CrossSection(95.0f, 0, 176, 283, 331, 2, false));
        crossSectionList.add(new CrossSection(120.0f, 0, 203, 325, 382, 2, false));
        crossSectionList.add(new CrossSection(150.0f, 0, 230, 367, 429, 2, false));
        crossSectionList.add(new CrossSection(185.0f, 0, 264, 421, 492, 2, false));
        crossSectionList.add(new CrossSection(240.0f, 0, 311, 496, 578, 2, false));
        crossSectionList.add(new CrossSection(300.0f, 0, 356, 568, 659, 2, false));
        crossSectionList.add(new CrossSection(400.0f, 0, 414, 659, 751, 2, false));
        crossSectionList.add(new CrossSection(500.0f, 0, 478, 764, 861, 2, false));
    }

    //ТРЕБУЕМОЕ КОЛИЧЕСТВО !!!
    public JSONObject getCrossSectionFromList(int loadType, int conductorArrange, int material, boolean isUnderground, double amp) {
        // A new object is built on every call, so results from separate calls share no state. Rows
        // are first filtered by the underground flag and material. loadType and conductorArrange
        // then pick which rating is compared with amp, and the first row whose rating is at least
        // amp is reported under the keys crossSection and ampEffective.
        JSONObject jsonObject = new JSONObject();
        try {
            // A row that fails the underground or material filter is simply stepped over without
            // ending the loop. Blocks belonging to other groups cost a pass but never produce a
            // match.
            for (CrossSection cs : crossSectionList) {
                if (cs.isUnderGrounded() == isUnderground && cs.getMaterial() == material) {
                    // conductorArrange is read only when loadType is 2, and only the values 2 and 3
                    // select a column. Any other combination falls through every row to the 0.0
                    // result.
                    if (loadType == CrossSection.LOAD_TYPE_SINGLE_PH) {
                        // A tie counts as a fit. Given ratings 41, 55 and 71 in list order and amp
                        // 50, the 41 row fails and the 55 row is returned with ampEffective 55.0.
                        // An amp of 0 or below is met even by a zero rating.
                        if (amp <= cs.getType1Amp()) {
                            jsonObject.put("crossSection", cs.getCrossSection());
                            // ampEffective holds the chosen row's rating, not the requested amp,
                            // so it is the capacity that was picked and is at or above amp.
                            jsonObject.put("ampEffective", (float) cs.getType1Amp());
                            return jsonObject;
                        }
                    } else if (loadType == CrossSection.LOAD_TYPE_TRIPLE_PH) {
                        // conductorArrange 2 and 3 select different rating columns of the same row.
                        // The section is reported from the first row whose chosen rating reaches
                        // amp.
                        if (conductorArrange == CrossSection.CONFIGURATION_MULTI_CORE) {
                            if (amp <= cs.getType2Amp()) {
                                jsonObject.put("crossSection", cs.getCrossSection());
                                jsonObject.put("ampEffective", (float) cs.getType2Amp());
                                return jsonObject;
                            }
                        } else if (conductorArrange == CrossSection.CONFIGURATION_SEPARATE_CORE_DELTA) {
                            if (amp <= cs.getType3Amp()) {
                                jsonObject.put("crossSection", cs.getCrossSection());
                                jsonObject.put("ampEffective", (float) cs.getType3Amp());
                                return jsonObject;
                            }
                        }
                    }
                }
            }
            // Reached when no row qualifies: the loaded table lacks this material or location, amp
            // exceeds every rating, or loadType or conductorArrange holds a value not handled
            // above. The 0.0 pair is the only "not found" signal.
            jsonObject.put("crossSection", 0.0);
            jsonObject.put("ampEffective", 0.0);
        } catch (JSONException e) {

        }
        // This point is reached on the not-found path. It is also reached after a JSONException,
        // in which case the object may lack one or both keys.
        return jsonObject;
    }

    //ВВЕДЕННОЕ СЕЧЕНИЕ !!!
    public float getCrossSectionAmmeter(int loadType, int conductorArrange, int material, boolean isUnderground, float value) {
        // Logs every input on each call. The per-row log below fires only when loadType is 1.
        Log.i("LOG", "crossSectionList.size(): " + crossSectionList.size());
        Log.i("LOG", "loadType: " + loadType);
        Log.i("LOG", "conductorArrange: " + conductorArrange);
        Log.i("LOG", "material: " + material);
        Log.i("LOG", "isUnderGround: " + isUnderground);
        Log.i("LOG", "crossSection: " + value);
        // A matching row may itself hold a 0 rating, and returning it looks the same as no row
        // being found. In the 10000 table, material 2 and conductorArrange 2, any value up to 35
        // stops at the all-zero 25 row and yields 0.0f.
        for (CrossSection cs : crossSectionList) {
            // The filter is the same as in getCrossSectionFromList, but the test is on section
            // size instead of current. This makes it the inverse lookup, from a size to the rating
            // of the first row at least that large.
            if (cs.isUnderGrounded() == isUnderground && cs.getMaterial() == material) {
                if (loadType == CrossSection.LOAD_TYPE_SINGLE_PH) {
                    Log.i("LOG", "cs.getCrossSection(): " + cs.getCrossSection());
                    // This rounds the entered section up to the next listed size. With the 1000
                    // table, material 1 and loadType 1, an entered 3.0 returns the rating of the
                    // 4.0 row. A value above the largest listed section returns 0.0f.
                    if (cs.getCrossSection() >= value) {
                        // An exact size keeps its own row: an entered 2.5 returns the 2.5 row's
                        // rating. A NaN value fails every >= test and ends at 0.0f.
                        return cs.getType1Amp();
                    }
                } else if (loadType == CrossSection.LOAD_TYPE_TRIPLE_PH) {
                    // For a given entry, this branch and the next stop at the same row because
                    // both test only its section. They differ only in which rating they hand back.
                    if (conductorArrange == CrossSection.CONFIGURATION_MULTI_CORE) {
                        if (cs.getCrossSection() >= value) {
                            return cs.getType2Amp();
                        }
                    } else if (conductorArrange == CrossSection.CONFIGURATION_SEPARATE_CORE_DELTA) {
                        if (cs.getCrossSection() >= value) {
                            return cs.getType3Amp();
                        }
                    }
                }
            }
        }
        // Same zero result as for an unhandled loadType or conductorArrange or an empty list, so
        // callers cannot tell these cases apart.
        return 0.0f;
    }

    /**
     * Reads no field, so the result does not depend on the volt given to the constructor. The
     * value is rounded up to the next size on the ladder: 0.1 and any negative value give 0.5f,
     * and 3.0 gives 4.0f. Anything above 500 comes back unchanged as a float, so 630.0 gives
     * 630.0f, and NaN fails every test and is returned as NaN. The ladder includes 0.5 and 0.75,
     * which no builder adds, and 1.5, which only the 1000 table adds.
     */
    public float getStandardCrossSection(double value) {
        // Every test uses <=, so a value equal to a ladder size keeps it: 25.0 returns 25.0f,
        // while 25.01 moves up to 35.0f.
        if (value <= 0.5) return 0.5f;
        else if (value <= 0.75) return 0.75f;
        else if (value <= 1.5) return 1.5f;
        else if (value <= 2.5) return 2.5f;
        else if (value <= 4.0) return 4.0f;
        else if (value <= 6.0) return 6.0f;
        else if (value <= 10.0) return 10.0f;
        else if (value <= 16.0) return 16.0f;
        else if (value <= 25.0) return 25.0f;
        else if (value <= 35.0) return 35.0f;
        else if (value <= 50.0) return 50.0f;
        else if (value <= 70.0) return 70.0f;
        else if (value <= 95.0) return 95.0f;
        else if (value <= 120.0) return 120.0f;
        else if (value <= 150.0) return 150.0f;
        else if (value <= 185.0) return 185.0f;
        else if (value <= 240.0) return 240.0f;
        else if (value <= 300.0) return 300.0f;
        else if (value <= 400.0) return 400.0f;
        else if (value <= 500.0) return 500.0f;

        else return (float) value;
    }
}
