/*
 * Holds fixed integer ids in public int arrays, together with int constants that give positions
 * within those arrays. Each array lists its ids in ascending order, and every array's length
 * matches the count of ids written in it, from 1 up to 62. The constants hold only positions, from
 * 0 to 61, never ids, so one constant is useful only with an array long enough to contain that
 * position. Each array is a single static instance shared by every reader. Every constant is a
 * compile-time constant that the compiler copies into the code that uses it.
 */
package app.attrs;

/** Attribute id arrays and the index constants used to read values from them. */
public final class ResourceIds {
    /**
     * Because these are compile-time constants, a caller's compiled code keeps the old number
     * after a value here changes, until that caller is recompiled too. The suffix after the
     * underscore only keeps names apart, since many constants share a value.
     */
    public static final int attrIndex7_1 = 7;
    public static final int attrIndex5_1 = 5;
    public static final int attrIndex9_1 = 9;
    public static final int attrIndex0_1 = 0;
    public static final int attrIndex12_1 = 12;
    public static final int attrIndex1_1 = 1;
    public static final int attrIndex7_2 = 7;
    /**
     * Equals attrIndex0_1 and every other constant set to 0. Code comparing ints cannot tell these
     * names apart, and a switch with two of them as case labels fails to compile as a duplicate
     * label.
     */
    public static final int attrIndex0_2 = 0;
    public static final int attrIndex15_1 = 15;
    public static final int attrIndex2_1 = 2;
    public static final int attrIndex7_3 = 7;
    public static final int attrIndex3_1 = 3;
    /**
     * A position of 21 needs an array of at least 22 entries, so here only attrSet41_1 and
     * attrSet62_1 qualify. attrSet21_1 holds positions 0 to 20, and reading 21 from it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndex21_1 = 21;
    public static final int attrIndex0_3 = 0;
    public static final int attrIndex8_1 = 8;
    public static final int attrIndex1_2 = 1;
    public static final int attrIndex3_2 = 3;
    public static final int attrIndex1_3 = 1;
    public static final int attrIndex0_4 = 0;
    public static final int attrIndex24_1 = 24;
    public static final int attrIndex0_5 = 0;
    public static final int attrIndex0_6 = 0;
    public static final int attrIndex2_2 = 2;
    /**
     * Positions from 41 upward fit only attrSet62_1, the single array longer than 41 entries.
     * attrSet41_1 ends at position 40.
     */
    public static final int attrIndex41_1 = 41;
    public static final int attrIndex2_3 = 2;
    /**
     * With a value of 38, this fits only attrSet41_1 and attrSet62_1.
     */
    public static final int attrIndex38_1 = 38;
    public static final int attrIndex9_2 = 9;
    public static final int attrIndex7_4 = 7;
    public static final int attrIndex36_1 = 36;
    public static final int attrIndex4_1 = 4;
    /**
     * Position 40 is the last slot of attrSet41_1, which holds 2130969385 there.
     */
    public static final int attrIndex40_1 = 40;
    public static final int attrIndex23_1 = 23;
    public static final int attrIndex1_4 = 1;
    public static final int attrIndex9_3 = 9;
    public static final int attrIndex9_4 = 9;
    public static final int attrIndex33_1 = 33;
    public static final int attrIndex6_1 = 6;
    public static final int attrIndex0_7 = 0;
    public static final int attrIndex24_2 = 24;
    public static final int attrIndex0_8 = 0;
    public static final int attrIndex28_1 = 28;
    public static final int attrIndex1_5 = 1;
    /**
     * The highest position in the class, the last slot of the 62-entry attrSet62_1, which holds
     * 2130969319 there.
     */
    public static final int attrIndex61_1 = 61;
    public static final int attrIndex10_1 = 10;
    public static final int attrIndex13_1 = 13;
    public static final int attrIndex5_2 = 5;
    public static final int attrIndex14_1 = 14;
    public static final int attrIndex2_4 = 2;
    public static final int attrIndex18_1 = 18;
    public static final int attrIndex2_5 = 2;
    public static final int attrIndex17_1 = 17;
    public static final int attrIndex3_3 = 3;
    public static final int attrIndex27_1 = 27;
    public static final int attrIndex23_2 = 23;
    public static final int attrIndex26_1 = 26;
    public static final int attrIndex34_1 = 34;
    public static final int attrIndex0_9 = 0;
    public static final int attrIndex14_2 = 14;
    public static final int attrIndex13_2 = 13;
    public static final int attrIndex11_1 = 11;
    public static final int attrIndex4_2 = 4;
    public static final int attrIndex17_2 = 17;
    public static final int attrIndex2_6 = 2;
    public static final int attrIndex11_2 = 11;
    public static final int attrIndex2_7 = 2;
    public static final int attrIndex32_1 = 32;
    public static final int attrIndex3_4 = 3;
    public static final int attrIndex1_6 = 1;
    public static final int attrIndex6_2 = 6;
    public static final int attrIndex22_1 = 22;
    public static final int attrIndex47_1 = 47;
    public static final int attrIndex10_2 = 10;
    public static final int attrIndex0_10 = 0;
    public static final int attrIndex0_11 = 0;
    public static final int attrIndex0_12 = 0;
    public static final int attrIndex10_3 = 10;
    public static final int attrIndex2_8 = 2;
    public static final int attrIndex40_2 = 40;
    public static final int attrIndex5_3 = 5;
    public static final int attrIndex13_3 = 13;
    public static final int attrIndex10_4 = 10;
    public static final int attrIndex35_1 = 35;
    public static final int attrIndex3_5 = 3;
    public static final int attrIndex6_3 = 6;
    public static final int attrIndex1_7 = 1;
    public static final int attrIndex8_2 = 8;
    public static final int attrIndex12_2 = 12;
    public static final int attrIndex0_13 = 0;
    public static final int attrIndex38_2 = 38;
    public static final int attrIndex51_1 = 51;
    public static final int attrIndex3_6 = 3;
    public static final int attrIndex7_5 = 7;
    public static final int attrIndex1_8 = 1;
    public static final int attrIndex19_1 = 19;
    public static final int attrIndex2_9 = 2;
    public static final int attrIndex39_1 = 39;
    public static final int attrIndex3_7 = 3;
    public static final int attrIndex14_3 = 14;
    public static final int attrIndex5_4 = 5;
    public static final int attrIndex6_4 = 6;
    public static final int attrIndex9_5 = 9;
    public static final int attrIndex2_10 = 2;
    public static final int attrIndex2_11 = 2;
    public static final int attrIndex10_5 = 10;
    public static final int attrIndex3_8 = 3;
    public static final int attrIndex7_6 = 7;
    public static final int attrIndex3_9 = 3;
    public static final int attrIndex12_3 = 12;
    public static final int attrIndex57_1 = 57;
    public static final int attrIndex25_1 = 25;
    public static final int attrIndex1_9 = 1;
    public static final int attrIndex55_1 = 55;
    public static final int attrIndex2_12 = 2;
    public static final int attrIndex45_1 = 45;
    public static final int attrIndex56_1 = 56;
    public static final int attrIndex49_1 = 49;
    public static final int attrIndex6_5 = 6;
    public static final int attrIndex39_2 = 39;
    public static final int attrIndex5_5 = 5;
    public static final int attrIndex29_1 = 29;
    public static final int attrIndex8_3 = 8;
    public static final int attrIndex32_2 = 32;
    public static final int attrIndex1_10 = 1;
    public static final int attrIndex6_6 = 6;
    public static final int attrIndex0_14 = 0;
    public static final int attrIndex1_11 = 1;
    public static final int attrIndex44_1 = 44;
    public static final int attrIndex1_12 = 1;
    public static final int attrIndex7_7 = 7;
    public static final int attrIndex31_1 = 31;
    public static final int attrIndex25_2 = 25;
    public static final int attrIndex9_6 = 9;
    public static final int attrIndex3_10 = 3;
    public static final int attrIndex20_1 = 20;
    public static final int attrIndex58_1 = 58;
    public static final int attrIndex8_4 = 8;
    public static final int attrIndex4_3 = 4;
    public static final int attrIndex5_6 = 5;
    public static final int attrIndex9_7 = 9;
    public static final int attrIndex36_2 = 36;
    public static final int attrIndex16_1 = 16;
    public static final int attrIndex1_13 = 1;
    public static final int attrIndex6_7 = 6;
    public static final int attrIndex21_2 = 21;
    public static final int attrIndex35_2 = 35;
    public static final int attrIndex1_14 = 1;
    public static final int attrIndex8_5 = 8;
    public static final int attrIndex11_3 = 11;
    public static final int attrIndex42_1 = 42;
    public static final int attrIndex26_2 = 26;
    public static final int attrIndex7_8 = 7;
    public static final int attrIndex1_15 = 1;
    public static final int attrIndex10_6 = 10;
    public static final int attrIndex6_8 = 6;
    public static final int attrIndex1_16 = 1;
    public static final int attrIndex8_6 = 8;
    public static final int attrIndex6_9 = 6;
    public static final int attrIndex37_1 = 37;
    public static final int attrIndex6_10 = 6;
    public static final int attrIndex50_1 = 50;
    public static final int attrIndex60_1 = 60;
    public static final int attrIndex54_1 = 54;
    public static final int attrIndex48_1 = 48;
    public static final int attrIndex20_2 = 20;
    public static final int attrIndex30_1 = 30;
    public static final int attrIndex4_4 = 4;
    public static final int attrIndex33_2 = 33;
    public static final int attrIndex11_4 = 11;
    public static final int attrIndex18_2 = 18;
    public static final int attrIndex8_7 = 8;
    public static final int attrIndex1_17 = 1;
    public static final int attrIndex12_4 = 12;
    public static final int attrIndex16_2 = 16;
    public static final int attrIndex46_1 = 46;
    public static final int attrIndex7_9 = 7;
    public static final int attrIndex8_8 = 8;
    public static final int attrIndex0_15 = 0;
    public static final int attrIndex9_8 = 9;
    public static final int attrIndex0_16 = 0;
    public static final int attrIndex0_17 = 0;
    public static final int attrIndex2_13 = 2;
    public static final int attrIndex34_2 = 34;
    public static final int attrIndex2_14 = 2;
    public static final int attrIndex30_2 = 30;
    public static final int attrIndex28_2 = 28;
    public static final int attrIndex0_18 = 0;
    public static final int attrIndex43_1 = 43;
    public static final int attrIndex7_10 = 7;
    public static final int attrIndex0_19 = 0;
    public static final int attrIndex0_20 = 0;
    public static final int attrIndex59_1 = 59;
    public static final int attrIndex1_18 = 1;
    public static final int attrIndex14_4 = 14;
    public static final int attrIndex1_19 = 1;
    public static final int attrIndex0_21 = 0;
    public static final int attrIndex4_5 = 4;
    public static final int attrIndex19_2 = 19;
    public static final int attrIndex15_2 = 15;
    public static final int attrIndex15_3 = 15;
    public static final int attrIndex20_3 = 20;
    public static final int attrIndex0_22 = 0;
    public static final int attrIndex29_2 = 29;
    public static final int attrIndex5_7 = 5;
    public static final int attrIndex5_8 = 5;
    public static final int attrIndex8_9 = 8;
    public static final int attrIndex0_23 = 0;
    public static final int attrIndex5_9 = 5;
    public static final int attrIndex19_3 = 19;
    public static final int attrIndex4_6 = 4;
    public static final int attrIndex16_3 = 16;
    public static final int attrIndex12_5 = 12;
    public static final int attrIndex0_24 = 0;
    public static final int attrIndex4_7 = 4;
    public static final int attrIndex1_20 = 1;
    public static final int attrIndex3_11 = 3;
    public static final int attrIndex4_8 = 4;
    public static final int attrIndex5_10 = 5;
    public static final int attrIndex15_4 = 15;
    public static final int attrIndex4_9 = 4;
    public static final int attrIndex11_5 = 11;
    public static final int attrIndex27_2 = 27;
    public static final int attrIndex5_11 = 5;
    public static final int attrIndex4_10 = 4;
    public static final int attrIndex22_2 = 22;
    public static final int attrIndex16_4 = 16;
    public static final int attrIndex0_25 = 0;
    public static final int attrIndex4_11 = 4;
    public static final int attrIndex6_11 = 6;
    public static final int attrIndex31_2 = 31;
    public static final int attrIndex1_21 = 1;
    /**
     * Every array keeps its ids in ascending order. Inserting an id in the middle shifts every
     * later id up by one position, so each constant used with that array past the insertion point
     * would then read a different id.
     */
    public static final int[] attrSet2_1 = {
            2130969082, 2130969083
    };
    /**
     * One id sits at a different position in different arrays. Here 2130969267 is at position 11,
     * in attrSet2_6 it is at 0, and in attrSet21_1 at 17. Positions therefore never carry over
     * from one array to another.
     */
    public static final int[] attrSet13_1 = {
            16843840, 2130968644, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
            2130968661, 2130968662, 2130968663, 2130968948, 2130969267, 2130969270
    };
    /**
     * Holds 41 ids at positions 0 to 40. Its first entry, 16842804, is also the first entry of
     * attrSet3_2 and attrSet3_3.
     */
    public static final int[] attrSet41_1 = {
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968709,
            2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719,
            2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968729, 2130968730, 2130968731,
            2130968733, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744,
            2130968879, 2130968958, 2130968970, 2130968974, 2130969248, 2130969267, 2130969270, 2130969274,
            2130969381, 2130969385
    };
    /**
     * Seven ids at positions 0 to 6. The last two, 2130969280 and 2130969281, sit at positions 5
     * and 6.
     */
    public static final int[] attrSet7_1 = {
            2130968708, 2130968725, 2130968726, 2130968727, 2130969263, 2130969280,
            2130969281
    };
    /**
     * Its first id, 2130968653, is also the only id in attrSet1_1, so position 0 reads the same
     * value in both arrays.
     */
    public static final int[] attrSet2_2 = {
            2130968653, 2130968654
    };
    /**
     * 2130968644 sits at position 1 here and in attrSet13_1, but at 6 in attrSet21_1 and at 4 in
     * attrSet8_1.
     */
    public static final int[] attrSet17_1 = {
            16842766, 2130968644, 2130968645, 2130968664, 2130968868, 2130968879, 2130968904,
            2130968905, 2130968958, 2130968968, 2130969148, 2130969230, 2130969248, 2130969267, 2130969270,
            2130969274, 2130969440
    };
    public static final int[] attrSet1_1 = {
            2130968653
    };
    /**
     * Two ids, at positions 0 and 1.
     */
    public static final int[] attrSet2_3 = {
            2130969005, 2130969088
    };
    /**
     * Three ids, at positions 0 to 2.
     */
    public static final int[] attrSet3_1 = {
            16843017, 16843264, 2130968945
    };
    public static final int[] attrSet1_2 = {
            16843296
    };
    /**
     * Holds 21 ids, so its valid positions are 0 to 20. 2130968802 is at position 8, and
     * attrSet10_2 skips that id.
     */
    public static final int[] attrSet21_1 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968644,
            2130968645, 2130968802, 2130968868, 2130968969, 2130968971, 2130968972, 2130968973, 2130968975,
            2130968976, 2130969248, 2130969267, 2130969270, 2130969309, 2130969310
    };
    /**
     * Nine ids at positions 0 to 8. The last three, 2130969466 to 2130969468, are at positions 6,
     * 7 and 8.
     */
    public static final int[] attrSet9_1 = {
            16843277, 2130968826, 2130968827, 2130968828, 2130968829, 2130969237,
            2130969466, 2130969467, 2130969468
    };
    /**
     * The first four ids, 16843191 to 16843194, match positions 1 to 4 of attrSet21_1 but sit at 0
     * to 3 here.
     */
    public static final int[] attrSet10_1 = {
            16843191, 16843192, 16843193, 16843194, 2130968989, 2130968998,
            2130968999, 2130969006, 2130969007, 2130969011
    };
    /**
     * attrSet2_5 holds the same two ids in the same order. The two are still separate array
     * objects, so comparing them with == gives false and a change to one leaves the other as it
     * is.
     */
    public static final int[] attrSet2_4 = {
            2130968694, 2130969441
    };
    public static final int[] attrSet2_5 = {
            2130968694, 2130969441
    };
    /**
     * These two ids also close attrSet13_1 at positions 11 and 12, and sit at positions 17 and 18
     * in attrSet21_1.
     */
    public static final int[] attrSet2_6 = {
            2130969267, 2130969270
    };
    /**
     * Worked example of shifted positions. 16844159 is at position 0 here, but attrSet3_2 puts
     * 16842804 in front of it, so there the same id is read at position 1, and 2130969087 moves
     * from 1 to 2.
     */
    public static final int[] attrSet2_7 = {
            16844159, 2130969087
    };
    public static final int[] attrSet3_2 = {
            16842804, 16844159, 2130969087
    };
    /**
     * Single id, so only position 0 is valid.
     */
    public static final int[] attrSet1_3 = {
            2130968660
    };
    /**
     * The ids run from 2130968797 to 2130968807 but skip 2130968802. Position 5 therefore holds
     * 2130968803, not the sixth number of the run.
     */
    public static final int[] attrSet10_2 = {
            2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968803,
            2130968804, 2130968805, 2130968806, 2130968807
    };
    /**
     * Eight ids at positions 0 to 7. 2130968644 and 2130968645 sit at positions 4 and 5.
     */
    public static final int[] attrSet8_1 = {
            16843039, 2130968608, 2130968620, 2130968641, 2130968644, 2130968645, 2130968868,
            2130969144
    };
    /**
     * Its only id, 2130969441, is the id at position 1 of attrSet2_4 and attrSet2_5.
     */
    public static final int[] attrSet1_4 = {
            2130969441
    };
    /**
     * Holds 16 ids at positions 0 to 15. The first twelve are the smaller values in ascending
     * order, so 2130968935 is at position 12 and 2130969384 at 15.
     */
    public static final int[] attrSet16_1 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130968935, 2130968943, 2130969356, 2130969384
    };
    /**
     * Single id, read only at position 0.
     */
    public static final int[] attrSet1_5 = {
            2130969382
    };
    /**
     * The largest array, with 62 ids at positions 0 to 61. It is the only array that can be used
     * with the constants valued 41 to 61. 2130969267 and 2130969270 sit at positions 52 and 53.
     */
    public static final int[] attrSet62_1 = {
            16842766, 16842906, 16843088, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968871, 2130968872,
            2130968873, 2130968874, 2130968875, 2130968876, 2130968880, 2130968881, 2130968882, 2130968883,
            2130968884, 2130968885, 2130968886, 2130968954, 2130968955, 2130968956, 2130968957, 2130968961,
            2130968962, 2130968963, 2130968964, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969218, 2130969219, 2130969220, 2130969226, 2130969227, 2130969228, 2130969267, 2130969270,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969317, 2130969318, 2130969319
    };
    /**
     * 16842804 is at position 0 here, so 2130968877 and 2130968878 are read at positions 1 and 2.
     */
    public static final int[] attrSet3_3 = {
            16842804, 2130968877, 2130968878
    };
}
