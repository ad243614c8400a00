package jiguang.chat;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Each nested class groups the resource ids of one Android resource type. Every field is a static
 * final int set from a literal, so it is a compile-time constant. That is what lets these names
 * appear in annotation arguments and switch case labels, where a non-final field is rejected. The
 * same property means javac copies the value into every class that reads it, so a changed value
 * reaches a caller only when that caller is recompiled.
 */
public final class R2 {
    /**
     * Every value here follows the Android resource id layout 0xPPTTEEEE and carries type byte
     * 0x0c, which differs from the 0x0b used in the id class below. An id whose type byte does not
     * match the table being read makes Resources fail the lookup with Resources.NotFoundException,
     * or land on an unrelated entry. The entries are contiguous, running from 0x0001 to 0x0007.
     */
    public static final class integer {

        @IntegerRes()
        public static final int integerResA = 0x7f0c0001;

        @IntegerRes()
        public static final int integerResB = 0x7f0c0002;

        @IntegerRes()
        public static final int integerResC = 0x7f0c0003;

        @IntegerRes()
        public static final int integerResD = 0x7f0c0004;

        @IntegerRes()
        public static final int integerResE = 0x7f0c0005;

        @IntegerRes()
        public static final int integerResF = 0x7f0c0006;

        @IntegerRes()
        public static final int integerResG = 0x7f0c0007;
    }

    /**
     * All values share package byte 0x7f and type byte 0x0b, and only the low 16 bits differ
     * between names. Fields are declared in name order, not value order, so two neighbouring lines
     * can be far apart in value. Every name maps to a distinct entry. Giving two names the same
     * value would make both find the same view, and findViewById returns null for an id that the
     * inflated layout does not contain.
     */
    public static final class id {
        
        /**
         * The single capital-letter names A to Z take consecutive entries. For example, A is
         * 0x001b, B is 0x001c, and Z is 0x0034, which is 0x001b plus 25.
         */
        @IdRes()
        public static final int idResA = 0x7f0b001b;
        
        /**
         * This field shares its name with the enclosing class, so callers write R2.id.id. Inside
         * this class a bare id in an expression means the field, because Java prefers a variable
         * over a type when a name could be either. No other name in this class uses entry 0x00dc.
         */
        @IdRes()
        public static final int id = 0x7f0b00dc;

        /**
         * Two-letter names form a grid. Changing the second letter by one step adds 0x35 (53): Aa
         * is 0x004f, Ab is 0x0084, Ac is 0x00b9. Changing the first letter by one step adds 1: Aa
         * is 0x004f, Ba is 0x0050, Za is 0x0068. Copying a neighbouring line and renaming it
         * without recomputing the value therefore produces a duplicate, not a new entry.
         */
        @IdRes()
        public static final int idResAa = 0x7f0b004f;

        @IdRes()
        public static final int idResAb = 0x7f0b0084;

        @IdRes()
        public static final int idResAc = 0x7f0b00b9;

        @IdRes()
        public static final int idResAd = 0x7f0b00ee;

        @IdRes()
        public static final int idResAe = 0x7f0b0123;

        @IdRes()
        public static final int idResAf = 0x7f0b0158;

        @IdRes()
        public static final int idResAg = 0x7f0b018d;

        @IdRes()
        public static final int idResAh = 0x7f0b01c2;

        @IdRes()
        public static final int idResAi = 0x7f0b01f7;

        @IdRes()
        public static final int idResAj = 0x7f0b022c;

        @IdRes()
        public static final int idResAk = 0x7f0b0261;

        @IdRes()
        public static final int idResAl = 0x7f0b0296;

        @IdRes()
        public static final int idResAm = 0x7f0b02cb;

        /**
         * B follows A by exactly one entry, 0x001b plus 1 giving 0x001c. The capital rows below
         * follow the same step.
         */
        @IdRes()
        public static final int idResB = 0x7f0b001c;

        @IdRes()
        public static final int idResBa = 0x7f0b0050;

        @IdRes()
        public static final int idResBb = 0x7f0b0085;

        @IdRes()
        public static final int idResBc = 0x7f0b00ba;

        @IdRes()
        public static final int idResBd = 0x7f0b00ef;

        @IdRes()
        public static final int idResBe = 0x7f0b0124;

        @IdRes()
        public static final int idResBf = 0x7f0b0159;

        @IdRes()
        public static final int idResBg = 0x7f0b018e;

        @IdRes()
        public static final int idResBh = 0x7f0b01c3;

        @IdRes()
        public static final int idResBi = 0x7f0b01f8;

        @IdRes()
        public static final int idResBj = 0x7f0b022d;

        @IdRes()
        public static final int idResBk = 0x7f0b0262;

        @IdRes()
        public static final int idResBl = 0x7f0b0297;

        @IdRes()
        public static final int idResBm = 0x7f0b02cc;

        
        /**
         * The C row sits one entry above the B row in every column. For example, Ca is 0x0051
         * against Ba at 0x0050, and Cm is 0x02cd against Bm at 0x02cc.
         */
        @IdRes()
        public static final int idResC = 0x7f0b001d;

        @IdRes()
        public static final int idResCa = 0x7f0b0051;

        @IdRes()
        public static final int idResCb = 0x7f0b0086;

        @IdRes()
        public static final int idResCc = 0x7f0b00bb;

        @IdRes()
        public static final int idResCd = 0x7f0b00f0;

        @IdRes()
        public static final int idResCe = 0x7f0b0125;

        @IdRes()
        public static final int idResCf = 0x7f0b015a;

        @IdRes()
        public static final int idResCg = 0x7f0b018f;

        @IdRes()
        public static final int idResCh = 0x7f0b01c4;

        @IdRes()
        public static final int idResCi = 0x7f0b01f9;

        @IdRes()
        public static final int idResCj = 0x7f0b022e;

        @IdRes()
        public static final int idResCk = 0x7f0b0263;

        @IdRes()
        public static final int idResCl = 0x7f0b0298;

        @IdRes()
        public static final int idResCm = 0x7f0b02cd;

        
        @IdRes()
        public static final int idResD = 0x7f0b001e;
        
        @IdRes()
        public static final int idResDa = 0x7f0b0052;
        
        @IdRes()
        public static final int idResDb = 0x7f0b0087;
        
        @IdRes()
        public static final int idResDc = 0x7f0b00bc;
        
        @IdRes()
        public static final int idResDd = 0x7f0b00f1;
        
        @IdRes()
        public static final int idResDe = 0x7f0b0126;
        
        @IdRes()
        public static final int idResDf = 0x7f0b015b;
        
        @IdRes()
        public static final int idResDg = 0x7f0b0190;
        
        @IdRes()
        public static final int idResDh = 0x7f0b01c5;
        
        @IdRes()
        public static final int idResDi = 0x7f0b01fa;
        
        @IdRes()
        public static final int idResDj = 0x7f0b022f;
        
        @IdRes()
        public static final int idResDk = 0x7f0b0264;
        
        @IdRes()
        public static final int idResDl = 0x7f0b0299;
        
        @IdRes()
        public static final int idResDm = 0x7f0b02ce;

        

        @IdRes()
        public static final int idResE = 0x7f0b001f;

        @IdRes()
        public static final int idResEa = 0x7f0b0053;

        @IdRes()
        public static final int idResEb = 0x7f0b0088;

        @IdRes()
        public static final int idResEc = 0x7f0b00bd;

        @IdRes()
        public static final int idResEd = 0x7f0b00f2;

        @IdRes()
        public static final int idResEe = 0x7f0b0127;

        @IdRes()
        public static final int idResEf = 0x7f0b015c;

        @IdRes()
        public static final int idResEg = 0x7f0b0191;

        @IdRes()
        public static final int idResEh = 0x7f0b01c6;

        @IdRes()
        public static final int idResEi = 0x7f0b01fb;

        @IdRes()
        public static final int idResEj = 0x7f0b0230;

        @IdRes()
        public static final int idResEk = 0x7f0b0265;

        @IdRes()
        public static final int idResEl = 0x7f0b029a;

        @IdRes()
        public static final int idResEm = 0x7f0b02cf;

        

        @IdRes()
        public static final int idResF = 0x7f0b0020;

        @IdRes()
        public static final int idResFa = 0x7f0b0054;

        @IdRes()
        public static final int idResFb = 0x7f0b0089;

        @IdRes()
        public static final int idResFc = 0x7f0b00be;

        @IdRes()
        public static final int idResFd = 0x7f0b00f3;

        @IdRes()
        public static final int idResFe = 0x7f0b0128;

        @IdRes()
        public static final int idResFf = 0x7f0b015d;

        @IdRes()
        public static final int idResFg = 0x7f0b0192;

        @IdRes()
        public static final int idResFh = 0x7f0b01c7;

        @IdRes()
        public static final int idResFi = 0x7f0b01fc;

        @IdRes()
        public static final int idResFj = 0x7f0b0231;

        @IdRes()
        public static final int idResFk = 0x7f0b0266;

        @IdRes()
        public static final int idResFl = 0x7f0b029b;

        @IdRes()
        public static final int idResFm = 0x7f0b02d0;

        

        @IdRes()
        public static final int idResG = 0x7f0b0021;
        
        @IdRes()
        public static final int idResGa = 0x7f0b0055;
        
        @IdRes()
        public static final int idResGb = 0x7f0b008a;
        
        @IdRes()
        public static final int idResGc = 0x7f0b00bf;
        
        @IdRes()
        public static final int idResGd = 0x7f0b00f4;
        
        @IdRes()
        public static final int idResGe = 0x7f0b0129;
        
        @IdRes()
        public static final int idResGf = 0x7f0b015e;
        
        @IdRes()
        public static final int idResGg = 0x7f0b0193;
        
        @IdRes()
        public static final int idResGh = 0x7f0b01c8;
        
        @IdRes()
        public static final int idResGi = 0x7f0b01fd;
        
        @IdRes()
        public static final int idResGj = 0x7f0b0232;
        
        @IdRes()
        public static final int idResGk = 0x7f0b0267;
        
        @IdRes()
        public static final int idResGl = 0x7f0b029c;
        
        @IdRes()
        public static final int idResGm = 0x7f0b02d1;
        
        
        
        @IdRes()
        public static final int idResH = 0x7f0b0022;
        
        @IdRes()
        public static final int idResHa = 0x7f0b0056;
        
        @IdRes()
        public static final int idResHb = 0x7f0b008b;
        
        @IdRes()
        public static final int idResHc = 0x7f0b00c0;
        
        @IdRes()
        public static final int idResHd = 0x7f0b00f5;
        
        @IdRes()
        public static final int idResHe = 0x7f0b012a;
        
        @IdRes()
        public static final int idResHf = 0x7f0b015f;
        
        @IdRes()
        public static final int idResHg = 0x7f0b0194;
        
        @IdRes()
        public static final int idResHh = 0x7f0b01c9;
        
        @IdRes()
        public static final int idResHi = 0x7f0b01fe;
        
        @IdRes()
        public static final int idResHj = 0x7f0b0233;
        
        @IdRes()
        public static final int idResHk = 0x7f0b0268;
        
        @IdRes()
        public static final int idResHl = 0x7f0b029d;
        
        @IdRes()
        public static final int idResHm = 0x7f0b02d2;

        
        @IdRes()
        public static final int idResI = 0x7f0b0023;
        
        @IdRes()
        public static final int idResIa = 0x7f0b0057;
        
        @IdRes()
        public static final int idResIb = 0x7f0b008c;
        
        @IdRes()
        public static final int idResIc = 0x7f0b00c1;
        
        @IdRes()
        public static final int idResId = 0x7f0b00f6;
        
        @IdRes()
        public static final int idResIe = 0x7f0b012b;
        
        @IdRes()
        public static final int idResIf = 0x7f0b0160;
        
        @IdRes()
        public static final int idResIg = 0x7f0b0195;
        
        @IdRes()
        public static final int idResIh = 0x7f0b01ca;
        
        @IdRes()
        public static final int idResIi = 0x7f0b01ff;
        
        @IdRes()
        public static final int idResIj = 0x7f0b0234;
        
        @IdRes()
        public static final int idResIk = 0x7f0b0269;
        
        @IdRes()
        public static final int idResIl = 0x7f0b029e;
        
        @IdRes()
        public static final int idResIm = 0x7f0b02d3;

        
        @IdRes()
        public static final int idResJ = 0x7f0b0024;
        
        @IdRes()
        public static final int idResJa = 0x7f0b0058;
        
        @IdRes()
        public static final int idResJb = 0x7f0b008d;
        
        @IdRes()
        public static final int idResJc = 0x7f0b00c2;
        
        @IdRes()
        public static final int idResJd = 0x7f0b00f7;
        
        @IdRes()
        public static final int idResJe = 0x7f0b012c;
        
        @IdRes()
        public static final int idResJf = 0x7f0b0161;
        
        @IdRes()
        public static final int idResJg = 0x7f0b0196;
        
        @IdRes()
        public static final int idResJh = 0x7f0b01cb;
        
        @IdRes()
        public static final int idResJi = 0x7f0b0200;
        
        @IdRes()
        public static final int idResJj = 0x7f0b0235;
        
        @IdRes()
        public static final int idResJk = 0x7f0b026a;
        
        @IdRes()
        public static final int idResJl = 0x7f0b029f;
        
        @IdRes()
        public static final int idResJm = 0x7f0b02d4;

        
        @IdRes()
        public static final int idResK = 0x7f0b0025;
        
        @IdRes()
        public static final int idResKa = 0x7f0b0059;
        
        @IdRes()
        public static final int idResKb = 0x7f0b008e;
        
        @IdRes()
        public static final int idResKc = 0x7f0b00c3;
        
        @IdRes()
        public static final int idResKd = 0x7f0b00f8;
        
        @IdRes()
        public static final int idResKe = 0x7f0b012d;
        
        @IdRes()
        public static final int idResKf = 0x7f0b0162;
        
        @IdRes()
        public static final int idResKg = 0x7f0b0197;
        
        @IdRes()
        public static final int idResKh = 0x7f0b01cc;
        
        @IdRes()
        public static final int idResKi = 0x7f0b0201;
        
        @IdRes()
        public static final int idResKj = 0x7f0b0236;
        
        @IdRes()
        public static final int idResKk = 0x7f0b026b;
        
        @IdRes()
        public static final int idResKl = 0x7f0b02a0;
        
        @IdRes()
        public static final int idResKm = 0x7f0b02d5;

        
        @IdRes()
        public static final int idResL = 0x7f0b0026;
        
        @IdRes()
        public static final int idResLa = 0x7f0b005a;
        
        @IdRes()
        public static final int idResLb = 0x7f0b008f;
        
        @IdRes()
        public static final int idResLc = 0x7f0b00c4;
        
        @IdRes()
        public static final int idResLd = 0x7f0b00f9;
        
        @IdRes()
        public static final int idResLe = 0x7f0b012e;
        
        @IdRes()
        public static final int idResLf = 0x7f0b0163;
        
        @IdRes()
        public static final int idResLg = 0x7f0b0198;
        
        @IdRes()
        public static final int idResLh = 0x7f0b01cd;
        
        @IdRes()
        public static final int idResLi = 0x7f0b0202;
        
        @IdRes()
        public static final int idResLj = 0x7f0b0237;
        
        @IdRes()
        public static final int idResLk = 0x7f0b026c;
        
        @IdRes()
        public static final int idResLl = 0x7f0b02a1;
        
        @IdRes()
        public static final int idResLm = 0x7f0b02d6;

        
        @IdRes()
        public static final int idResM = 0x7f0b0027;
        
        @IdRes()
        public static final int idResMa = 0x7f0b005b;
        
        @IdRes()
        public static final int idResMb = 0x7f0b0090;
        
        @IdRes()
        public static final int idResMc = 0x7f0b00c5;
        
        @IdRes()
        public static final int idResMd = 0x7f0b00fa;
        
        @IdRes()
        public static final int idResMe = 0x7f0b012f;
        
        @IdRes()
        public static final int idResMf = 0x7f0b0164;
        
        @IdRes()
        public static final int idResMg = 0x7f0b0199;
        
        @IdRes()
        public static final int idResMh = 0x7f0b01ce;
        
        @IdRes()
        public static final int idResMi = 0x7f0b0203;
        
        @IdRes()
        public static final int idResMj = 0x7f0b0238;
        
        @IdRes()
        public static final int idResMk = 0x7f0b026d;
        
        @IdRes()
        public static final int idResMl = 0x7f0b02a2;
        
        @IdRes()
        public static final int idResMm = 0x7f0b02d7;

        
        @IdRes()
        public static final int idResN = 0x7f0b0028;
        
        @IdRes()
        public static final int idResNa = 0x7f0b005c;
        
        @IdRes()
        public static final int idResNb = 0x7f0b0091;
        
        @IdRes()
        public static final int idResNc = 0x7f0b00c6;
        
        @IdRes()
        public static final int idResNd = 0x7f0b00fb;
        
        @IdRes()
        public static final int idResNe = 0x7f0b0130;
        
        @IdRes()
        public static final int idResNf = 0x7f0b0165;
        
        @IdRes()
        public static final int idResNg = 0x7f0b019a;
        
        @IdRes()
        public static final int idResNh = 0x7f0b01cf;
        
        @IdRes()
        public static final int idResNi = 0x7f0b0204;
        
        @IdRes()
        public static final int idResNj = 0x7f0b0239;
        
        @IdRes()
        public static final int idResNk = 0x7f0b026e;
        
        @IdRes()
        public static final int idResNl = 0x7f0b02a3;
        
        @IdRes()
        public static final int idResNm = 0x7f0b02d8;

        
        @IdRes()
        public static final int idResO = 0x7f0b0029;
        
        @IdRes()
        public static final int idResOa = 0x7f0b005d;
        
        @IdRes()
        public static final int idResOb = 0x7f0b0092;
        
        @IdRes()
        public static final int idResOc = 0x7f0b00c7;
        
        @IdRes()
        public static final int idResOd = 0x7f0b00fc;
        
        @IdRes()
        public static final int idResOe = 0x7f0b0131;
        
        @IdRes()
        public static final int idResOf = 0x7f0b0166;
        
        @IdRes()
        public static final int idResOg = 0x7f0b019b;
        
        @IdRes()
        public static final int idResOh = 0x7f0b01d0;
        
        @IdRes()
        public static final int idResOi = 0x7f0b0205;
        
        @IdRes()
        public static final int idResOj = 0x7f0b023a;
        
        @IdRes()
        public static final int idResOk = 0x7f0b026f;
        
        @IdRes()
        public static final int idResOl = 0x7f0b02a4;
        
        @IdRes()
        public static final int idResOm = 0x7f0b02d9;

        
        @IdRes()
        public static final int idResP = 0x7f0b002a;
        
        @IdRes()
        public static final int idResPa = 0x7f0b005e;
        
        @IdRes()
        public static final int idResPb = 0x7f0b0093;
        
        @IdRes()
        public static final int idResPc = 0x7f0b00c8;
        
        @IdRes()
        public static final int idResPd = 0x7f0b00fd;
        
        @IdRes()
        public static final int idResPe = 0x7f0b0132;
        
        @IdRes()
        public static final int idResPf = 0x7f0b0167;
        
        @IdRes()
        public static final int idResPg = 0x7f0b019c;
        
        @IdRes()
        public static final int idResPh = 0x7f0b01d1;
        
        @IdRes()
        public static final int idResPi = 0x7f0b0206;
        
        @IdRes()
        public static final int idResPj = 0x7f0b023b;
        
        @IdRes()
        public static final int idResPk = 0x7f0b0270;
        
        @IdRes()
        public static final int idResPl = 0x7f0b02a5;
        
        @IdRes()
        public static final int idResPm = 0x7f0b02da;

        
        @IdRes()
        public static final int idResQ = 0x7f0b002b;
        
        @IdRes()
        public static final int idResQa = 0x7f0b005f;
        
        @IdRes()
        public static final int idResQb = 0x7f0b0094;
        
        @IdRes()
        public static final int idResQc = 0x7f0b00c9;
        
        @IdRes()
        public static final int idResQd = 0x7f0b00fe;
        
        @IdRes()
        public static final int idResQe = 0x7f0b0133;
        
        @IdRes()
        public static final int idResQf = 0x7f0b0168;
        
        @IdRes()
        public static final int idResQg = 0x7f0b019d;
        
        @IdRes()
        public static final int idResQh = 0x7f0b01d2;
        
        @IdRes()
        public static final int idResQi = 0x7f0b0207;
        
        @IdRes()
        public static final int idResQj = 0x7f0b023c;
        
        @IdRes()
        public static final int idResQk = 0x7f0b0271;
        
        @IdRes()
        public static final int idResQl = 0x7f0b02a6;
        
        @IdRes()
        public static final int idResQm = 0x7f0b02db;

        
        @IdRes()
        public static final int idResR = 0x7f0b002c;
        
        @IdRes()
        public static final int idResRa = 0x7f0b0060;
        
        @IdRes()
        public static final int idResRb = 0x7f0b0095;
        
        @IdRes()
        public static final int idResRc = 0x7f0b00ca;
        
        @IdRes()
        public static final int idResRd = 0x7f0b00ff;
        
        @IdRes()
        public static final int idResRe = 0x7f0b0134;
        
        @IdRes()
        public static final int idResRf = 0x7f0b0169;
        
        @IdRes()
        public static final int idResRg = 0x7f0b019e;
        
        @IdRes()
        public static final int idResRh = 0x7f0b01d3;
        
        @IdRes()
        public static final int idResRi = 0x7f0b0208;
        
        @IdRes()
        public static final int idResRj = 0x7f0b023d;
        
        @IdRes()
        public static final int idResRk = 0x7f0b0272;
        
        @IdRes()
        public static final int idResRl = 0x7f0b02a7;
        
        @IdRes()
        public static final int idResRm = 0x7f0b02dc;

        
        @IdRes()
        public static final int idResS = 0x7f0b002d;
        
        @IdRes()
        public static final int idResSa = 0x7f0b0061;
        
        @IdRes()
        public static final int idResSb = 0x7f0b0096;
        
        @IdRes()
        public static final int idResSc = 0x7f0b00cb;
        
        @IdRes()
        public static final int idResSd = 0x7f0b0100;
        
        @IdRes()
        public static final int idResSe = 0x7f0b0135;
        
        @IdRes()
        public static final int idResSf = 0x7f0b016a;
        
        @IdRes()
        public static final int idResSg = 0x7f0b019f;
        
        @IdRes()
        public static final int idResSh = 0x7f0b01d4;
        
        @IdRes()
        public static final int idResSi = 0x7f0b0209;
        
        @IdRes()
        public static final int idResSj = 0x7f0b023e;
        
        @IdRes()
        public static final int idResSk = 0x7f0b0273;
        
        @IdRes()
        public static final int idResSl = 0x7f0b02a8;
        
        @IdRes()
        public static final int idResSm = 0x7f0b02dd;

        
        @IdRes()
        public static final int idResT = 0x7f0b002e;
        
        @IdRes()
        public static final int idResTa = 0x7f0b0062;
        
        @IdRes()
        public static final int idResTb = 0x7f0b0097;
        
        @IdRes()
        public static final int idResTc = 0x7f0b00cc;
        
        @IdRes()
        public static final int idResTd = 0x7f0b0101;
        
        @IdRes()
        public static final int idResTe = 0x7f0b0136;
        
        @IdRes()
        public static final int idResTf = 0x7f0b016b;
        
        @IdRes()
        public static final int idResTg = 0x7f0b01a0;
        
        @IdRes()
        public static final int idResTh = 0x7f0b01d5;
        
        @IdRes()
        public static final int idResTi = 0x7f0b020a;
        
        @IdRes()
        public static final int idResTj = 0x7f0b023f;
        
        @IdRes()
        public static final int idResTk = 0x7f0b0274;
        
        @IdRes()
        public static final int idResTl = 0x7f0b02a9;
        
        @IdRes()
        public static final int idResTm = 0x7f0b02de;

        
        @IdRes()
        public static final int idResU = 0x7f0b002f;
        
        @IdRes()
        public static final int idResUa = 0x7f0b0063;
        
        @IdRes()
        public static final int idResUb = 0x7f0b0098;
        
        @IdRes()
        public static final int idResUc = 0x7f0b00cd;
        
        @IdRes()
        public static final int idResUd = 0x7f0b0102;
        
        @IdRes()
        public static final int idResUe = 0x7f0b0137;
        
        @IdRes()
        public static final int idResUf = 0x7f0b016c;
        
        @IdRes()
        public static final int idResUg = 0x7f0b01a1;
        
        @IdRes()
        public static final int idResUh = 0x7f0b01d6;
        
        @IdRes()
        public static final int idResUi = 0x7f0b020b;
        
        @IdRes()
        public static final int idResUj = 0x7f0b0240;
        
        @IdRes()
        public static final int idResUk = 0x7f0b0275;
        
        @IdRes()
        public static final int idResUl = 0x7f0b02aa;
        
        @IdRes()
        public static final int idResUm = 0x7f0b02df;

        
        @IdRes()
        public static final int idResV = 0x7f0b0030;
        
        @IdRes()
        public static final int idResVa = 0x7f0b0064;
        
        @IdRes()
        public static final int idResVb = 0x7f0b0099;
        
        @IdRes()
        public static final int idResVc = 0x7f0b00ce;
        
        @IdRes()
        public static final int idResVd = 0x7f0b0103;
        
        @IdRes()
        public static final int idResVe = 0x7f0b0138;
        
        @IdRes()
        public static final int idResVf = 0x7f0b016d;
        
        @IdRes()
        public static final int idResVg = 0x7f0b01a2;
        
        @IdRes()
        public static final int idResVh = 0x7f0b01d7;
        
        @IdRes()
        public static final int idResVi = 0x7f0b020c;
        
        @IdRes()
        public static final int idResVj = 0x7f0b0241;
        
        @IdRes()
        public static final int idResVk = 0x7f0b0276;
        
        @IdRes()
        public static final int idResVl = 0x7f0b02ab;
        
        @IdRes()
        public static final int idResVm = 0x7f0b02e0;

        
        @IdRes()
        public static final int idResW = 0x7f0b0031;
        
        @IdRes()
        public static final int idResWa = 0x7f0b0065;
        
        @IdRes()
        public static final int idResWb = 0x7f0b009a;
        
        @IdRes()
        public static final int idResWc = 0x7f0b00cf;
        
        @IdRes()
        public static final int idResWd = 0x7f0b0104;
        
        @IdRes()
        public static final int idResWe = 0x7f0b0139;
        
        @IdRes()
        public static final int idResWf = 0x7f0b016e;
        
        @IdRes()
        public static final int idResWg = 0x7f0b01a3;
        
        @IdRes()
        public static final int idResWh = 0x7f0b01d8;
        
        @IdRes()
        public static final int idResWi = 0x7f0b020d;
        
        @IdRes()
        public static final int idResWj = 0x7f0b0242;
        
        @IdRes()
        public static final int idResWk = 0x7f0b0277;
        
        @IdRes()
        public static final int idResWl = 0x7f0b02ac;
        
        @IdRes()
        public static final int idResWm = 0x7f0b02e1;

        
        @IdRes()
        public static final int idResX = 0x7f0b0032;
        
        @IdRes()
        public static final int idResXa = 0x7f0b0066;
        
        @IdRes()
        public static final int idResXb = 0x7f0b009b;
        
        @IdRes()
        public static final int idResXc = 0x7f0b00d0;
        
        @IdRes()
        public static final int idResXd = 0x7f0b0105;
        
        @IdRes()
        public static final int idResXe = 0x7f0b013a;
        
        @IdRes()
        public static final int idResXf = 0x7f0b016f;
        
        @IdRes()
        public static final int idResXg = 0x7f0b01a4;
        
        @IdRes()
        public static final int idResXh = 0x7f0b01d9;
        
        @IdRes()
        public static final int idResXi = 0x7f0b020e;
        
        @IdRes()
        public static final int idResXj = 0x7f0b0243;
        
        @IdRes()
        public static final int idResXk = 0x7f0b0278;
        
        @IdRes()
        public static final int idResXl = 0x7f0b02ad;
        
        @IdRes()
        public static final int idResXm = 0x7f0b02e2;

        
        @IdRes()
        public static final int idResY = 0x7f0b0033;
        
        @IdRes()
        public static final int idResYa = 0x7f0b0067;
        
        @IdRes()
        public static final int idResYb = 0x7f0b009c;
        
        @IdRes()
        public static final int idResYc = 0x7f0b00d1;
        
        @IdRes()
        public static final int idResYd = 0x7f0b0106;
        
        @IdRes()
        public static final int idResYe = 0x7f0b013b;
        
        @IdRes()
        public static final int idResYf = 0x7f0b0170;
        
        @IdRes()
        public static final int idResYg = 0x7f0b01a5;
        
        @IdRes()
        public static final int idResYh = 0x7f0b01da;
        
        @IdRes()
        public static final int idResYi = 0x7f0b020f;
        
        @IdRes()
        public static final int idResYj = 0x7f0b0244;
        
        @IdRes()
        public static final int idResYk = 0x7f0b0279;
        
        @IdRes()
        public static final int idResYl = 0x7f0b02ae;
        
        @IdRes()
        public static final int idResYm = 0x7f0b02e3;

                
        /**
         * Z is the last capital row. Its entries are the highest capital values in each column,
         * such as Za at 0x0068 and Zm at 0x02e4, and the Underscore names continue directly after
         * them.
         */
        @IdRes()
        public static final int idResZ = 0x7f0b0034;
        
        @IdRes()
        public static final int idResZa = 0x7f0b0068;
        
        @IdRes()
        public static final int idResZb = 0x7f0b009d;
        
        @IdRes()
        public static final int idResZc = 0x7f0b00d2;
        
        @IdRes()
        public static final int idResZd = 0x7f0b0107;
        
        @IdRes()
        public static final int idResZe = 0x7f0b013c;
        
        @IdRes()
        public static final int idResZf = 0x7f0b0171;
        
        @IdRes()
        public static final int idResZg = 0x7f0b01a6;
        
        @IdRes()
        public static final int idResZh = 0x7f0b01db;
        
        @IdRes()
        public static final int idResZi = 0x7f0b0210;
        
        @IdRes()
        public static final int idResZj = 0x7f0b0245;
        
        @IdRes()
        public static final int idResZk = 0x7f0b027a;
        
        @IdRes()
        public static final int idResZl = 0x7f0b02af;
        
        @IdRes()
        public static final int idResZm = 0x7f0b02e4;

        
        /**
         * The Underscore names extend each second-letter column by one entry after Z. UnderscoreA
         * is 0x0069, one above Za at 0x0068, and UnderscoreB is 0x009e, one above Zb at 0x009d.
         * The family runs only from A to L, and there is no bare underscore name.
         */
        @IdRes()
        public static final int idResUnderscoreA = 0x7f0b0069;
        
        @IdRes()
        public static final int idResUnderscoreB = 0x7f0b009e;
        
        @IdRes()
        public static final int idResUnderscoreC = 0x7f0b00d3;
        
        @IdRes()
        public static final int idResUnderscoreD = 0x7f0b0108;
        
        @IdRes()
        public static final int idResUnderscoreE = 0x7f0b013d;
        
        @IdRes()
        public static final int idResUnderscoreF = 0x7f0b0172;
        
        @IdRes()
        public static final int idResUnderscoreG = 0x7f0b01a7;
        
        @IdRes()
        public static final int idResUnderscoreH = 0x7f0b01dc;
        
        @IdRes()
        public static final int idResUnderscoreI = 0x7f0b0211;
        
        @IdRes()
        public static final int idResUnderscoreJ = 0x7f0b0246;
        
        @IdRes()
        public static final int idResUnderscoreK = 0x7f0b027b;
        
        @IdRes()
        public static final int idResUnderscoreL = 0x7f0b02b0;

        
        /**
         * LowerA holds 0x0001, the lowest entry index in this class. Its two-letter names sit at
         * the start of each column: LowerAa is 0x0035, 0x34 below Aa at 0x004f, and LowerAb is
         * 0x006a. Each later second letter again adds 0x35.
         */
        @IdRes()
        public static final int idResLowerA = 0x7f0b0001;
        
        @IdRes()
        public static final int idResLowerAa = 0x7f0b0035;
        
        @IdRes()
        public static final int idResLowerAb = 0x7f0b006a;
        
        @IdRes()
        public static final int idResLowerAc = 0x7f0b009f;
        
        @IdRes()
        public static final int idResLowerAd = 0x7f0b00d4;
        
        @IdRes()
        public static final int idResLowerAe = 0x7f0b0109;
        
        @IdRes()
        public static final int idResLowerAf = 0x7f0b013e;
        
        @IdRes()
        public static final int idResLowerAg = 0x7f0b0173;
        
        @IdRes()
        public static final int idResLowerAh = 0x7f0b01a8;
        
        @IdRes()
        public static final int idResLowerAi = 0x7f0b01dd;
        
        @IdRes()
        public static final int idResLowerAj = 0x7f0b0212;
        
        @IdRes()
        public static final int idResLowerAk = 0x7f0b0247;
        
        @IdRes()
        public static final int idResLowerAl = 0x7f0b027c;
        
        @IdRes()
        public static final int idResLowerAm = 0x7f0b02b1;

        
        /**
         * The LowerB names are each one entry above the matching LowerA name. For example, LowerB
         * is 0x0002 against 0x0001, and LowerBa is 0x0036 against 0x0035.
         */
        @IdRes()
        public static final int idResLowerB = 0x7f0b0002;
        
        @IdRes()
        public static final int idResLowerBa = 0x7f0b0036;
        
        @IdRes()
        public static final int idResLowerBb = 0x7f0b006b;
        
        @IdRes()
        public static final int idResLowerBc = 0x7f0b00a0;
        
        @IdRes()
        public static final int idResLowerBd = 0x7f0b00d5;
        
        @IdRes()
        public static final int idResLowerBe = 0x7f0b010a;
        
        @IdRes()
        public static final int idResLowerBf = 0x7f0b013f;
        
        @IdRes()
        public static final int idResLowerBg = 0x7f0b0174;
        
        @IdRes()
        public static final int idResLowerBh = 0x7f0b01a9;
        
        @IdRes()
        public static final int idResLowerBi = 0x7f0b01de;
        
        /**
         * LowerBj at 0x0213 is the last name in the LowerB family, which stops at j while the
         * capital rows run on to m. A new name added here needs an entry index that no other field
         * in this class already uses.
         */
        @IdRes()
        public static final int idResLowerBj = 0x7f0b0213;
    }
}
