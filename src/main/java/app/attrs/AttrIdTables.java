/*
 * Holds fixed integer data and no behaviour: a block of named int constants, then 28 int arrays of
 * hexadecimal ids, all public static final, with no methods. The scalar constants are compile-time
 * constants, so javac copies their values into any class that reads them, and a reader compiled
 * before a value changed keeps the old number until it is recompiled. Arrays are not inlined:
 * readers share each array object by reference, and final fixes only the field, so an element
 * changed through any reference is seen by every reader. In every array the entries run in
 * strictly ascending numeric order with no repeats.
 */
package app.attrs;

/**
 * Declared final, so no subclass can add to it; no constructor is written, so Java supplies a
 * default one, and an instance would carry no state since every member is static.
 */
public final class AttrIdTables
{

    // Scalar constants

    public static final int scalarConst001 = 8;
    /**
     * Every value in this block lies between 0 and 124 inclusive. Many values repeat: 0 and 1 each
     * appear more than a dozen times, so a value alone does not identify a constant and code has
     * to refer to it by name.
     */
    public static final int scalarConst002 = 13;
    public static final int scalarConst003 = 27;
    public static final int scalarConst004 = 2;
    public static final int scalarConst005 = 1;
    public static final int scalarConst006 = 3;
    /**
     * 120 is one of the eleven values from 114 to 124 in this block. Each of those eleven appears
     * exactly once, unlike the small values, which repeat.
     */
    public static final int scalarConst218 = 120;
    public static final int scalarConst008 = 5;
    public static final int scalarConst009 = 0;
    public static final int scalarConst010 = 4;
    public static final int scalarConst011 = 3;
    public static final int scalarConst012 = 9;
    public static final int scalarConst013 = 4;
    public static final int scalarConst014 = 15;
    public static final int scalarConst015 = 13;
    public static final int scalarConst016 = 1;
    public static final int scalarConst017 = 3;
    public static final int scalarConst018 = 2;
    public static final int scalarConst019 = 0;
    public static final int scalarConst020 = 29;
    public static final int scalarConst021 = 9;
    public static final int scalarConst022 = 26;
    public static final int scalarConst023 = 20;
    public static final int scalarConst024 = 8;
    public static final int scalarConst025 = 3;
    public static final int scalarConst219 = 24;
    public static final int scalarConst220 = 4;
    public static final int scalarConst028 = 16;
    public static final int scalarConst029 = 28;
    public static final int scalarConst221 = 2;
    public static final int scalarConst031 = 17;
    public static final int scalarConst032 = 16;
    public static final int scalarConst033 = 3;
    public static final int scalarConst034 = 2;
    public static final int scalarConst222 = 0;
    public static final int scalarConst223 = 0;
    public static final int scalarConst037 = 12;
    public static final int scalarConst224 = 11;
    public static final int scalarConst039 = 16;
    public static final int scalarConst040 = 12;
    public static final int scalarConst041 = 22;
    public static final int scalarConst042 = 0;
    public static final int scalarConst043 = 1;
    public static final int scalarConst044 = 11;
    public static final int scalarConst045 = 3;
    public static final int scalarConst046 = 5;
    public static final int scalarConst047 = 1;
    public static final int scalarConst048 = 5;
    public static final int scalarConst049 = 0;
    public static final int scalarConst050 = 1;
    public static final int scalarConst051 = 11;
    public static final int scalarConst052 = 14;
    public static final int scalarConst053 = 22;
    public static final int scalarConst054 = 12;
    public static final int scalarConst055 = 1;
    public static final int scalarConst056 = 1;
    public static final int scalarConst057 = 25;
    public static final int scalarConst058 = 12;
    public static final int scalarConst059 = 4;
    public static final int scalarConst225 = 0;
    public static final int scalarConst226 = 15;
    public static final int scalarConst062 = 14;
    public static final int scalarConst063 = 20;
    public static final int scalarConst064 = 10;
    public static final int scalarConst065 = 13;
    public static final int scalarConst066 = 1;
    public static final int scalarConst227 = 1;
    public static final int scalarConst068 = 3;
    public static final int scalarConst069 = 0;
    public static final int scalarConst070 = 10;
    public static final int scalarConst071 = 9;
    public static final int scalarConst072 = 2;
    public static final int scalarConst073 = 26;
    public static final int scalarConst074 = 0;
    public static final int scalarConst075 = 1;
    public static final int scalarConst076 = 0;
    /**
     * 124 is the largest value in the block and equals 125 minus 1, where 125 is the entry count
     * of attrIdTable10. No other table here has more than 30 entries.
     */
    public static final int scalarConst077 = 124;
    public static final int scalarConst078 = 0;
    public static final int scalarConst079 = 4;
    public static final int scalarConst080 = 4;
    public static final int scalarConst081 = 0;
    public static final int scalarConst082 = 122;
    public static final int scalarConst083 = 7;
    public static final int scalarConst084 = 19;
    public static final int scalarConst085 = 10;
    public static final int scalarConst086 = 3;
    public static final int scalarConst087 = 6;
    public static final int scalarConst088 = 1;
    public static final int scalarConst089 = 6;
    public static final int scalarConst090 = 6;
    public static final int scalarConst091 = 22;
    public static final int scalarConst092 = 7;
    public static final int scalarConst093 = 2;
    public static final int scalarConst094 = 27;
    public static final int scalarConst095 = 3;
    public static final int scalarConst096 = 13;
    public static final int scalarConst097 = 14;
    public static final int scalarConst098 = 116;
    public static final int scalarConst099 = 18;
    public static final int scalarConst100 = 3;
    public static final int scalarConst101 = 14;
    public static final int scalarConst102 = 2;
    public static final int scalarConst103 = 4;
    public static final int scalarConst104 = 10;
    public static final int scalarConst105 = 119;
    public static final int scalarConst106 = 13;
    public static final int scalarConst107 = 5;
    public static final int scalarConst108 = 9;
    public static final int scalarConst109 = 3;
    public static final int scalarConst110 = 1;
    public static final int scalarConst111 = 8;
    public static final int scalarConst112 = 3;
    public static final int scalarConst113 = 115;
    public static final int scalarConst114 = 1;
    public static final int scalarConst115 = 28;
    public static final int scalarConst116 = 5;
    public static final int scalarConst117 = 7;
    public static final int scalarConst118 = 0;
    public static final int scalarConst119 = 4;
    public static final int scalarConst120 = 1;
    public static final int scalarConst121 = 114;
    public static final int scalarConst122 = 0;
    public static final int scalarConst123 = 10;
    public static final int scalarConst124 = 7;
    public static final int scalarConst125 = 2;
    public static final int scalarConst228 = 11;
    public static final int scalarConst127 = 2;
    public static final int scalarConst128 = 7;
    public static final int scalarConst129 = 6;
    public static final int scalarConst130 = 0;
    public static final int scalarConst131 = 5;
    public static final int scalarConst132 = 3;
    public static final int scalarConst133 = 6;
    public static final int scalarConst134 = 2;
    public static final int scalarConst135 = 7;
    public static final int scalarConst229 = 9;
    public static final int scalarConst137 = 9;
    public static final int scalarConst138 = 23;
    public static final int scalarConst230 = 1;
    public static final int scalarConst140 = 17;
    public static final int scalarConst141 = 13;
    public static final int scalarConst142 = 5;
    public static final int scalarConst143 = 0;
    public static final int scalarConst144 = 15;
    public static final int scalarConst145 = 5;
    public static final int scalarConst146 = 117;
    public static final int scalarConst147 = 7;
    public static final int scalarConst148 = 0;
    public static final int scalarConst149 = 15;
    public static final int scalarConst150 = 10;
    public static final int scalarConst151 = 25;
    public static final int scalarConst152 = 20;
    public static final int scalarConst153 = 0;
    public static final int scalarConst154 = 17;
    public static final int scalarConst155 = 2;
    public static final int scalarConst156 = 2;
    public static final int scalarConst157 = 3;
    public static final int scalarConst158 = 5;
    public static final int scalarConst159 = 21;
    public static final int scalarConst160 = 11;
    public static final int scalarConst161 = 6;
    public static final int scalarConst162 = 12;
    public static final int scalarConst163 = 8;
    public static final int scalarConst164 = 121;
    public static final int scalarConst231 = 0;
    public static final int scalarConst166 = 14;
    public static final int scalarConst167 = 7;
    public static final int scalarConst168 = 12;
    public static final int scalarConst232 = 8;
    public static final int scalarConst170 = 123;
    public static final int scalarConst171 = 13;
    public static final int scalarConst172 = 3;
    public static final int scalarConst173 = 0;
    public static final int scalarConst233 = 18;
    public static final int scalarConst175 = 2;
    public static final int scalarConst176 = 1;
    public static final int scalarConst177 = 0;
    public static final int scalarConst178 = 11;
    public static final int scalarConst234 = 18;
    public static final int scalarConst180 = 21;
    public static final int scalarConst181 = 2;
    public static final int scalarConst182 = 8;
    public static final int scalarConst183 = 1;
    public static final int scalarConst184 = 2;
    public static final int scalarConst185 = 0;
    public static final int scalarConst186 = 2;
    public static final int scalarConst187 = 8;
    public static final int scalarConst188 = 2;
    public static final int scalarConst189 = 1;
    public static final int scalarConst190 = 17;
    public static final int scalarConst191 = 2;
    public static final int scalarConst192 = 6;
    public static final int scalarConst193 = 5;
    public static final int scalarConst194 = 5;
    public static final int scalarConst195 = 6;
    public static final int scalarConst196 = 4;
    public static final int scalarConst197 = 4;
    public static final int scalarConst198 = 0;
    public static final int scalarConst199 = 1;
    public static final int scalarConst200 = 4;
    public static final int scalarConst201 = 3;
    public static final int scalarConst202 = 4;
    public static final int scalarConst203 = 3;
    public static final int scalarConst235 = 0;
    public static final int scalarConst205 = 0;
    public static final int scalarConst206 = 118;
    public static final int scalarConst207 = 15;
    public static final int scalarConst208 = 12;
    public static final int scalarConst209 = 5;
    public static final int scalarConst210 = 10;
    public static final int scalarConst211 = 1;
    public static final int scalarConst212 = 14;
    public static final int scalarConst213 = 7;
    /**
     * 84 is the only value in this block between 30 and 113. Everything else falls in 0 to 29 or
     * in 114 to 124.
     */
    public static final int scalarConst214 = 84;
    public static final int scalarConst215 = 19;
    public static final int scalarConst236 = 4;
    public static final int scalarConst217 = 2;


    // Attribute id tables

    public static final int attrIdTable01[] = {
        0x7F03003A, 0x7F030042, 0x7F030043, 0x7F0300CE, 0x7F0300CF, 0x7F0300D0, 0x7F0300D1, 0x7F0300D2,
        0x7F0300D3, 0x7F0300F7, 0x7F030107, 0x7F030108, 0x7F030124, 0x7F030179, 0x7F03017F, 0x7F030185,
        0x7F030186, 0x7F030189, 0x7F030195, 0x7F0301A4, 0x7F030210, 0x7F030257, 0x7F030288, 0x7F030290,
        0x7F030291, 0x7F0302E1, 0x7F0302E4, 0x7F03033B, 0x7F030345
    };

    /**
     * attrIdTable01 above has 29 entries. This table holds one entry, which is also the first
     * entry of attrIdTable14; the two are separate literals, so editing one leaves the other
     * unchanged.
     */
    public static final int attrIdTable02[] = {
        0x010100B3
    };

    /**
     * Length 1, so the only valid index is 0; its sole entry appears in no other table here.
     */
    public static final int attrIdTable03[] = {
        0x0101013F
    };

    /**
     * Six entries, five of which (all but 0x7F0300A9) also appear in attrIdTable01, in the same
     * relative order.
     */
    public static final int attrIdTable04[] = {
        0x7F03003A, 0x7F030042, 0x7F0300A9, 0x7F030179, 0x7F0302E4, 0x7F030345
    };

    /**
     * Eight entries; the first, 0x010100F2, is also in attrIdTable28. Entries with the 0x0101
     * prefix sort before those with 0x7F03 because the order is numeric, which is why they lead
     * here and in every mixed table.
     */
    public static final int attrIdTable05[] = {
        0x010100F2, 0x7F030071, 0x7F030072, 0x7F030205, 0x7F030206, 0x7F030254, 0x7F0302BD, 0x7F0302BF
    };

    /**
     * Four entries, none of them shared with another table here.
     */
    public static final int attrIdTable06[] = {
        0x01010119, 0x7F0302CC, 0x7F030339, 0x7F03033A
    };

    /**
     * Four entries; the first, 0x01010142, also sits in attrIdTable23, and the other three are the
     * consecutive values 0x7F030336 to 0x7F030338.
     */
    public static final int attrIdTable07[] = {
        0x01010142, 0x7F030336, 0x7F030337, 0x7F030338
    };

    /**
     * Seven entries, all with the 0x0101 prefix; the first, 0x01010034, also opens attrIdTable09.
     */
    public static final int attrIdTable08[] = {
        0x01010034, 0x0101016D, 0x0101016E, 0x0101016F, 0x01010170, 0x01010392, 0x01010393
    };

    /**
     * 21 entries; 0x7F030167, 0x7F03016F, 0x7F03030C and 0x7F030328 here also form the last four
     * entries of attrIdTable24.
     */
    public static final int attrIdTable09[] = {
        0x01010034, 0x7F030034, 0x7F030035, 0x7F030036, 0x7F030037, 0x7F030038, 0x7F030114, 0x7F030115,
        0x7F030116, 0x7F030117, 0x7F030119, 0x7F03011A, 0x7F03011B, 0x7F03011C, 0x7F03014F, 0x7F030167,
        0x7F03016F, 0x7F0301B9, 0x7F0301FF, 0x7F03030C, 0x7F030328
    };

    /**
     * The largest table, with 125 entries, so valid indexes run from 0 to 124. Its runs of
     * consecutive values have gaps, for example 0x7F03000C is followed by 0x7F03000E, so an
     * entry's index cannot be computed from its value and has to be found by position.
     */
    public static final int attrIdTable10[] = {
        0x01010057, 0x010100AE, 0x7F030000, 0x7F030001, 0x7F030002, 0x7F030003, 0x7F030004, 0x7F030005,
        0x7F030006, 0x7F030007, 0x7F030008, 0x7F030009, 0x7F03000A, 0x7F03000B, 0x7F03000C, 0x7F03000E,
        0x7F03000F, 0x7F030010, 0x7F030011, 0x7F030012, 0x7F030013, 0x7F030014, 0x7F030015, 0x7F030016,
        0x7F030017, 0x7F030018, 0x7F030019, 0x7F03001A, 0x7F03001B, 0x7F03001C, 0x7F03001D, 0x7F03001E,
        0x7F030022, 0x7F030023, 0x7F030024, 0x7F030025, 0x7F030026, 0x7F030033, 0x7F030059, 0x7F03006A,
        0x7F03006B, 0x7F03006C, 0x7F03006D, 0x7F03006E, 0x7F030074, 0x7F030075, 0x7F030082, 0x7F030089,
        0x7F0300AF, 0x7F0300B0, 0x7F0300B1, 0x7F0300B2, 0x7F0300B3, 0x7F0300B4, 0x7F0300B5, 0x7F0300BC,
        0x7F0300BD, 0x7F0300C4, 0x7F0300DB, 0x7F030104, 0x7F030105, 0x7F030106, 0x7F030109, 0x7F03010B,
        0x7F03011E, 0x7F03011F, 0x7F030121, 0x7F030122, 0x7F030123, 0x7F030185, 0x7F030194, 0x7F030201,
        0x7F030202, 0x7F030203, 0x7F030204, 0x7F030207, 0x7F030208, 0x7F030209, 0x7F03020A, 0x7F03020B,
        0x7F03020C, 0x7F03020D, 0x7F03020E, 0x7F03020F, 0x7F030272, 0x7F030273, 0x7F030274, 0x7F030287,
        0x7F030289, 0x7F030294, 0x7F030296, 0x7F030297, 0x7F030298, 0x7F0302AB, 0x7F0302AC, 0x7F0302AD,
        0x7F0302AE, 0x7F0302C9, 0x7F0302CA, 0x7F0302EC, 0x7F030317, 0x7F030319, 0x7F03031A, 0x7F03031B,
        0x7F03031D, 0x7F03031E, 0x7F03031F, 0x7F030320, 0x7F030323, 0x7F030324, 0x7F030347, 0x7F030348,
        0x7F030349, 0x7F03034A, 0x7F030364, 0x7F030370, 0x7F030371, 0x7F030372, 0x7F030373, 0x7F030374,
        0x7F030375, 0x7F030376, 0x7F030377, 0x7F030378, 0x7F030379
    };

    /**
     * One entry, 0x7F030027, found in no other table.
     */
    public static final int attrIdTable11[] = {
        0x7F030027
    };

    /**
     * Four entries, none shared with another table; 0x7F030076 and 0x7F030077 are consecutive.
     */
    public static final int attrIdTable12[] = {
        0x01010107, 0x7F03006F, 0x7F030076, 0x7F030077
    };

    /**
     * Nine entries; the first, 0x010100AF, also opens attrIdTable25, and 0x7F030108 is also in
     * attrIdTable01.
     */
    public static final int attrIdTable13[] = {
        0x010100AF, 0x010100C4, 0x01010126, 0x01010127, 0x01010128, 0x7F030108, 0x7F03010A, 0x7F030240,
        0x7F0302B9
    };

    /**
     * Four entries, all with the 0x0101 prefix; the first is the sole entry of attrIdTable02.
     */
    public static final int attrIdTable14[] = {
        0x010100B3, 0x010100F4, 0x010100F5, 0x01010181
    };

    /**
     * Two consecutive values, 0x010102AC and 0x010102AD, shared with no other table.
     */
    public static final int attrIdTable15[] = {
        0x010102AC, 0x010102AD
    };

    /**
     * Six entries. Five also appear in attrIdTable17, but 0x010101E0 does not, since that table
     * steps from 0x010101DF straight to 0x010101E1.
     */
    public static final int attrIdTable16[] = {
        0x0101000E, 0x010100D0, 0x01010194, 0x010101DE, 0x010101DF, 0x010101E0
    };

    /**
     * 23 entries: thirteen with the 0x0101 prefix followed by ten with the 0x7F03 prefix.
     */
    public static final int attrIdTable17[] = {
        0x01010002, 0x0101000E, 0x010100D0, 0x01010106, 0x01010194, 0x010101DE, 0x010101DF, 0x010101E1,
        0x010101E2, 0x010101E3, 0x010101E4, 0x010101E5, 0x0101026F, 0x7F03000D, 0x7F03001F, 0x7F030021,
        0x7F030029, 0x7F0300CD, 0x7F03018F, 0x7F030190, 0x7F03025B, 0x7F0302B8, 0x7F03034C
    };

    /**
     * Nine entries; the first, 0x010100AE, is also the second entry of attrIdTable10, and the six
     * consecutive values 0x0101012C to 0x01010131 follow it.
     */
    public static final int attrIdTable18[] = {
        0x010100AE, 0x0101012C, 0x0101012D, 0x0101012E, 0x0101012F, 0x01010130, 0x01010131, 0x7F03028D,
        0x7F0302DF
    };

    /**
     * Three entries; 0x01010176 also appears in attrIdTable22.
     */
    public static final int attrIdTable19[] = {
        0x01010176, 0x010102C9, 0x7F030268
    };

    /**
     * Two entries, both found only here.
     */
    public static final int attrIdTable20[] = {
        0x7F03026B, 0x7F030271
    };

    /**
     * 17 entries, four with the 0x0101 prefix and then thirteen with 0x7F03; 0x010100DA also sits
     * in attrIdTable26.
     */
    public static final int attrIdTable21[] = {
        0x010100DA, 0x0101011F, 0x01010220, 0x01010264, 0x7F0300A2, 0x7F0300C5, 0x7F0300FF, 0x7F030175,
        0x7F030191, 0x7F0301BB, 0x7F030292, 0x7F030293, 0x7F0302A9, 0x7F0302AA, 0x7F0302E0, 0x7F0302E8,
        0x7F030366
    };

    /**
     * Five entries; 0x7F030288 is shared with attrIdTable01 and attrIdTable25, so that value
     * occurs in three tables.
     */
    public static final int attrIdTable22[] = {
        0x010100B2, 0x01010176, 0x0101017B, 0x01010262, 0x7F030288
    };

    /**
     * 14 entries; 0x01010142 is shared with attrIdTable07.
     */
    public static final int attrIdTable23[] = {
        0x01010124, 0x01010125, 0x01010142, 0x7F0302BC, 0x7F0302CB, 0x7F0302EA, 0x7F0302EB, 0x7F0302ED,
        0x7F030330, 0x7F030331, 0x7F030332, 0x7F030350, 0x7F030355, 0x7F030356
    };

    /**
     * 16 entries; the opening run from 0x01010095 to 0x0101009B skips 0x01010099, so it is not
     * contiguous.
     */
    public static final int attrIdTable24[] = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009A, 0x0101009B, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x010103AC, 0x01010585, 0x7F030167, 0x7F03016F, 0x7F03030C, 0x7F030328
    };

    /**
     * 30 entries, the second largest table; it shares 0x7F0300CE to 0x7F0300D3, 0x7F030210,
     * 0x7F030288, 0x7F0302E1 and 0x7F03033B with attrIdTable01.
     */
    public static final int attrIdTable25[] = {
        0x010100AF, 0x01010140, 0x7F030070, 0x7F0300AA, 0x7F0300AB, 0x7F0300CE, 0x7F0300CF, 0x7F0300D0,
        0x7F0300D1, 0x7F0300D2, 0x7F0300D3, 0x7F030210, 0x7F030211, 0x7F030239, 0x7F030241, 0x7F030255,
        0x7F030256, 0x7F030288, 0x7F0302E1, 0x7F0302E2, 0x7F0302E3, 0x7F03033B, 0x7F03033D, 0x7F03033E,
        0x7F03033F, 0x7F030340, 0x7F030341, 0x7F030342, 0x7F030343, 0x7F030344
    };

    /**
     * Five entries; 0x01010000 is the smallest value in any table here.
     */
    public static final int attrIdTable26[] = {
        0x01010000, 0x010100DA, 0x7F03026D, 0x7F030270, 0x7F03032A
    };

    /**
     * Three entries, 0x010100D4 followed by two consecutive 0x7F03 values, none shared with
     * another table.
     */
    public static final int attrIdTable27[] = {
        0x010100D4, 0x7F030044, 0x7F030045
    };

    /**
     * Three entries. 0x010100D0 also appears in attrIdTable16 and attrIdTable17, 0x010100F2
     * appears in attrIdTable05, and 0x010100F3 is in no other table.
     */
    public static final int attrIdTable28[] = {
        0x010100D0, 0x010100F2, 0x010100F3
    };

}
