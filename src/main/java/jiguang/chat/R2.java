package jiguang.chat;
import android.support.annotation.StyleableRes;

/**
 * Every field is a static final int with a literal value, so each one is a compile-time constant.
 * Java copies such constants into every class that reads them when that class is compiled. Editing
 * a number here therefore changes nothing in already-compiled callers until they are rebuilt too.
 * Being constants, the fields can also appear where Java demands a constant expression, such as
 * annotation arguments and switch case labels.
 */
public final class R2 {
  /**
   * Each field is an index into an attribute array, not a resource id. That is why the values are
   * small and repeat freely: styleableResAf, styleableResD, styleableResE, styleableResF and many
   * others are all 0. Equal values do not clash as long as they index different arrays. Nothing
   * here records which array a field belongs to, so keeping that pairing right is up to each
   * caller. Two fields with the same value cannot both be case labels in one switch, because
   * duplicate labels do not compile.
   */
  public static final class styleable {
    /**
     * StyleableRes is a build-time marker that lint reads to check these ints are used where a
     * styleable index is expected. It does not check the range and does nothing at run time. All
     * values in this class lie between 0 and 102. An index is only valid when it is less than the
     * length of the array it is used with.
     */
    @StyleableRes
    public static final int styleableResA = 26;

    @StyleableRes
    public static final int styleableResAa = 9;

    @StyleableRes
    public static final int styleableResAb = 62;

    @StyleableRes
    public static final int styleableResAc = 115;

    @StyleableRes
    public static final int styleableResAd = 32;

    @StyleableRes
    public static final int styleableResAe = 36;

    @StyleableRes
    public static final int styleableResAf = 0;

    @StyleableRes
    public static final int styleableResAg = 20;

    @StyleableRes
    public static final int styleableResAh = 14;

    @StyleableRes
    public static final int styleableResAi = 5;

    @StyleableRes
    public static final int styleableResAj = 2;

    @StyleableRes
    public static final int styleableResB = 27;

    @StyleableRes
    public static final int styleableResBa = 10;

    @StyleableRes
    public static final int styleableResBb = 63;

    @StyleableRes
    public static final int styleableResBc = 116;

    @StyleableRes
    public static final int styleableResBd = 33;

    @StyleableRes
    public static final int styleableResBe = 37;

    @StyleableRes
    public static final int styleableResBf = 1;

    @StyleableRes
    public static final int styleableResBg = 21;

    @StyleableRes
    public static final int styleableResBh = 15;

    @StyleableRes
    public static final int styleableResBi = 6;

    @StyleableRes
    public static final int styleableResBj = 3;

    @StyleableRes
    public static final int styleableResC = 28;

    @StyleableRes
    public static final int styleableResCa = 11;

    @StyleableRes
    public static final int styleableResCb = 64;

    @StyleableRes
    public static final int styleableResCc = 117;

    @StyleableRes
    public static final int styleableResCd = 34;

    @StyleableRes
    public static final int styleableResCe = 38;

    @StyleableRes
    public static final int styleableResCf = 2;

    @StyleableRes
    public static final int styleableResCg = 22;

    @StyleableRes
    public static final int styleableResCh = 16;

    @StyleableRes
    public static final int styleableResCi = 7;

    @StyleableRes
    public static final int styleableResCj = 4;

    @StyleableRes
    public static final int styleableResD = 0;

    @StyleableRes
    public static final int styleableResDa = 12;

    @StyleableRes
    public static final int styleableResDb = 65;

    @StyleableRes
    public static final int styleableResDc = 118;

    @StyleableRes
    public static final int styleableResDd = 35;

    @StyleableRes
    public static final int styleableResDe = 39;

    @StyleableRes
    public static final int styleableResDf = 3;

    /**
     * The g, h and j runs restart here instead of continuing from the C row: Cg 22 is followed by
     * Dg 0, Ch 16 by Dh 0, and Cj 4 by Dj 0, with Eg, Eh and Ej each at 1. The value of a field
     * cannot be predicted from its letter, so a new or moved entry must be checked against the
     * array it indexes, not against its neighbours.
     */
    @StyleableRes
    public static final int styleableResDg = 0;

    @StyleableRes
    public static final int styleableResDh = 0;

    @StyleableRes
    public static final int styleableResDi = 8;

    @StyleableRes
    public static final int styleableResDj = 0;

    @StyleableRes
    public static final int styleableResE = 0;

    @StyleableRes
    public static final int styleableResEa = 13;

    @StyleableRes
    public static final int styleableResEb = 66;

    /**
     * The c run also restarts: Dc is 118, but Ec and Fc are both 0 and Gc counts up from 1. That
     * makes Dc, at 118, the largest value in the class, and the array it indexes must hold at
     * least 119 entries.
     */
    @StyleableRes
    public static final int styleableResEc = 0;

    @StyleableRes
    public static final int styleableResEd = 36;

    @StyleableRes
    public static final int styleableResEe = 40;

    @StyleableRes
    public static final int styleableResEf = 4;

    @StyleableRes
    public static final int styleableResEg = 1;

    @StyleableRes
    public static final int styleableResEh = 1;

    @StyleableRes
    public static final int styleableResEi = 9;

    @StyleableRes
    public static final int styleableResEj = 1;

    @StyleableRes
    public static final int styleableResF = 0;

    @StyleableRes
    public static final int styleableResFa = 14;

    @StyleableRes
    public static final int styleableResFb = 67;

    @StyleableRes
    public static final int styleableResFc = 0;

    @StyleableRes
    public static final int styleableResFd = 37;

    @StyleableRes
    public static final int styleableResFe = 41;

    @StyleableRes
    public static final int styleableResFf = 5;

    @StyleableRes
    public static final int styleableResFg = 2;

    @StyleableRes
    public static final int styleableResFh = 2;

    @StyleableRes
    public static final int styleableResFi = 10;

    @StyleableRes
    public static final int styleableResFj = 2;

    @StyleableRes
    public static final int styleableResG = 1;

    @StyleableRes
    public static final int styleableResGa = 15;

    @StyleableRes
    public static final int styleableResGb = 68;

    @StyleableRes
    public static final int styleableResGc = 1;

    @StyleableRes
    public static final int styleableResGd = 38;

    @StyleableRes
    public static final int styleableResGe = 42;

    @StyleableRes
    public static final int styleableResGf = 6;

    @StyleableRes
    public static final int styleableResGg = 3;

    @StyleableRes
    public static final int styleableResGh = 3;

    @StyleableRes
    public static final int styleableResGi = 11;

    @StyleableRes
    public static final int styleableResGj = 0;

    @StyleableRes
    public static final int styleableResH = 2;

    @StyleableRes
    public static final int styleableResHa = 16;

    @StyleableRes
    public static final int styleableResHb = 69;

    @StyleableRes
    public static final int styleableResHc = 2;

    @StyleableRes
    public static final int styleableResHd = 39;

    @StyleableRes
    public static final int styleableResHe = 43;

    @StyleableRes
    public static final int styleableResHf = 7;

    @StyleableRes
    public static final int styleableResHg = 4;

    @StyleableRes
    public static final int styleableResHh = 4;

    @StyleableRes
    public static final int styleableResHi = 12;

    @StyleableRes
    public static final int styleableResHj = 1;

    @StyleableRes
    public static final int styleableResI = 3;

    @StyleableRes
    public static final int styleableResIa = 17;

    @StyleableRes
    public static final int styleableResIb = 70;

    @StyleableRes
    public static final int styleableResIc = 3;

    @StyleableRes
    public static final int styleableResId = 40;

    @StyleableRes
    public static final int styleableResIe = 44;

    @StyleableRes
    public static final int styleableResIf = 0;

    @StyleableRes
    public static final int styleableResIg = 5;

    @StyleableRes
    public static final int styleableResIh = 5;

    @StyleableRes
    public static final int styleableResIi = 13;

    @StyleableRes
    public static final int styleableResIj = 2;

    @StyleableRes
    public static final int styleableResJ = 4;

    @StyleableRes
    public static final int styleableResJa = 18;

    @StyleableRes
    public static final int styleableResJb = 71;

    @StyleableRes
    public static final int styleableResJc = 4;

    @StyleableRes
    public static final int styleableResJd = 41;

    @StyleableRes
    public static final int styleableResJe = 45;

    @StyleableRes
    public static final int styleableResJf = 1;

    @StyleableRes
    public static final int styleableResJg = 6;

    @StyleableRes
    public static final int styleableResJh = 6;

    @StyleableRes
    public static final int styleableResJi = 0;

    @StyleableRes
    public static final int styleableResJj = 0;

    @StyleableRes
    public static final int styleableResK = 5;

    @StyleableRes
    public static final int styleableResKa = 19;

    @StyleableRes
    public static final int styleableResKb = 72;

    @StyleableRes
    public static final int styleableResKc = 5;

    @StyleableRes
    public static final int styleableResKd = 42;

    @StyleableRes
    public static final int styleableResKe = 46;

    @StyleableRes
    public static final int styleableResKf = 2;

    @StyleableRes
    public static final int styleableResKg = 7;

    @StyleableRes
    public static final int styleableResKh = 7;

    @StyleableRes
    public static final int styleableResKi = 1;

    @StyleableRes
    public static final int styleableResKj = 1;

    @StyleableRes
    public static final int styleableResL = 0;

    @StyleableRes
    public static final int styleableResLa = 20;

    @StyleableRes
    public static final int styleableResLb = 73;

    @StyleableRes
    public static final int styleableResLc = 6;

    @StyleableRes
    public static final int styleableResLd = 43;

    @StyleableRes
    public static final int styleableResLe = 47;

    @StyleableRes
    public static final int styleableResLf = 0;

    @StyleableRes
    public static final int styleableResLg = 8;

    @StyleableRes
    public static final int styleableResLh = 0;

    @StyleableRes
    public static final int styleableResLi = 2;

    @StyleableRes
    public static final int styleableResLj = 2;

    @StyleableRes
    public static final int styleableResM = 1;

    @StyleableRes
    public static final int styleableResMa = 21;

    @StyleableRes
    public static final int styleableResMb = 74;

    @StyleableRes
    public static final int styleableResMc = 7;

    @StyleableRes
    public static final int styleableResMd = 44;

    @StyleableRes
    public static final int styleableResMe = 48;

    @StyleableRes
    public static final int styleableResMf = 0;

    @StyleableRes
    public static final int styleableResMg = 0;

    @StyleableRes
    public static final int styleableResMh = 1;

    @StyleableRes
    public static final int styleableResMi = 3;

    @StyleableRes
    public static final int styleableResMj = 0;

    @StyleableRes
    public static final int styleableResN = 0;

    @StyleableRes
    public static final int styleableResNa = 22;

    @StyleableRes
    public static final int styleableResNb = 75;

    @StyleableRes
    public static final int styleableResNc = 8;

    @StyleableRes
    public static final int styleableResNd = 45;

    @StyleableRes
    public static final int styleableResNe = 49;

    @StyleableRes
    public static final int styleableResNf = 1;

    @StyleableRes
    public static final int styleableResNg = 1;

    @StyleableRes
    public static final int styleableResNh = 2;

    @StyleableRes
    public static final int styleableResNi = 4;

    @StyleableRes
    public static final int styleableResNj = 1;

    @StyleableRes
    public static final int styleableResO = 1;

    @StyleableRes
    public static final int styleableResOa = 23;

    @StyleableRes
    public static final int styleableResOb = 76;

    @StyleableRes
    public static final int styleableResOc = 9;

    @StyleableRes
    public static final int styleableResOd = 46;

    @StyleableRes
    public static final int styleableResOe = 50;

    @StyleableRes
    public static final int styleableResOf = 2;

    @StyleableRes
    public static final int styleableResOg = 2;

    @StyleableRes
    public static final int styleableResOh = 3;

    @StyleableRes
    public static final int styleableResOi = 5;

    @StyleableRes
    public static final int styleableResOj = 2;

    @StyleableRes
    public static final int styleableResP = 2;

    @StyleableRes
    public static final int styleableResPa = 24;

    @StyleableRes
    public static final int styleableResPb = 77;

    @StyleableRes
    public static final int styleableResPc = 0;

    @StyleableRes
    public static final int styleableResPd = 47;

    @StyleableRes
    public static final int styleableResPe = 51;

    @StyleableRes
    public static final int styleableResPf = 3;

    @StyleableRes
    public static final int styleableResPg = 0;

    @StyleableRes
    public static final int styleableResPh = 4;

    @StyleableRes
    public static final int styleableResPi = 6;

    @StyleableRes
    public static final int styleableResPj = 3;

    @StyleableRes
    public static final int styleableResQ = 3;

    @StyleableRes
    public static final int styleableResQa = 25;

    @StyleableRes
    public static final int styleableResQb = 78;

    @StyleableRes
    public static final int styleableResQc = 1;

    @StyleableRes
    public static final int styleableResQd = 48;

    @StyleableRes
    public static final int styleableResQe = 52;

    @StyleableRes
    public static final int styleableResQf = 4;

    @StyleableRes
    public static final int styleableResQg = 0;

    @StyleableRes
    public static final int styleableResQh = 0;

    @StyleableRes
    public static final int styleableResQi = 7;

    @StyleableRes
    public static final int styleableResQj = 4;

    @StyleableRes
    public static final int styleableResR = 4;

    @StyleableRes
    public static final int styleableResRa = 26;

    @StyleableRes
    public static final int styleableResRb = 79;

    @StyleableRes
    public static final int styleableResRc = 2;

    /**
     * The d run restarts as well: Qd is 48, but Rd is 0 and the run climbs again through Sd 1 up
     * to Zd 8.
     */
    @StyleableRes
    public static final int styleableResRd = 0;

    @StyleableRes
    public static final int styleableResRe = 53;

    @StyleableRes
    public static final int styleableResRf = 5;

    @StyleableRes
    public static final int styleableResRg = 1;

    @StyleableRes
    public static final int styleableResRh = 1;

    @StyleableRes
    public static final int styleableResRi = 8;

    @StyleableRes
    public static final int styleableResRj = 5;

    @StyleableRes
    public static final int styleableResS = 5;

    @StyleableRes
    public static final int styleableResSa = 27;

    @StyleableRes
    public static final int styleableResSb = 80;

    @StyleableRes
    public static final int styleableResSc = 0;

    @StyleableRes
    public static final int styleableResSd = 1;

    @StyleableRes
    public static final int styleableResSe = 54;

    @StyleableRes
    public static final int styleableResSf = 6;

    @StyleableRes
    public static final int styleableResSg = 2;

    @StyleableRes
    public static final int styleableResSh = 2;

    @StyleableRes
    public static final int styleableResSi = 9;

    @StyleableRes
    public static final int styleableResT = 6;

    @StyleableRes
    public static final int styleableResTa = 28;

    @StyleableRes
    public static final int styleableResTb = 81;

    @StyleableRes
    public static final int styleableResTc = 1;

    @StyleableRes
    public static final int styleableResTd = 2;

    @StyleableRes
    public static final int styleableResTe = 55;

    @StyleableRes
    public static final int styleableResTf = 7;

    @StyleableRes
    public static final int styleableResTg = 3;

    @StyleableRes
    public static final int styleableResTh = 3;

    @StyleableRes
    public static final int styleableResTi = 10;

    @StyleableRes
    public static final int styleableResU = 0;

    @StyleableRes
    public static final int styleableResUa = 29;

    @StyleableRes
    public static final int styleableResUb = 82;

    @StyleableRes
    public static final int styleableResUc = 2;

    @StyleableRes
    public static final int styleableResUd = 3;

    @StyleableRes
    public static final int styleableResUe = 56;

    @StyleableRes
    public static final int styleableResUf = 8;

    @StyleableRes
    public static final int styleableResUg = 4;

    @StyleableRes
    public static final int styleableResUh = 4;

    @StyleableRes
    public static final int styleableResUi = 11;

    @StyleableRes
    public static final int styleableResV = 1;

    @StyleableRes
    public static final int styleableResVa = 30;

    @StyleableRes
    public static final int styleableResVb = 83;

    @StyleableRes
    public static final int styleableResVc = 0;

    @StyleableRes
    public static final int styleableResVd = 4;

    @StyleableRes
    public static final int styleableResVe = 57;

    @StyleableRes
    public static final int styleableResVf = 0;

    @StyleableRes
    public static final int styleableResVg = 5;

    @StyleableRes
    public static final int styleableResVh = 5;

    @StyleableRes
    public static final int styleableResVi = 12;

    @StyleableRes
    public static final int styleableResW = 2;

    @StyleableRes
    public static final int styleableResWa = 31;

    @StyleableRes
    public static final int styleableResWb = 84;

    @StyleableRes
    public static final int styleableResWc = 1;

    @StyleableRes
    public static final int styleableResWd = 5;

    @StyleableRes
    public static final int styleableResWe = 58;

    @StyleableRes
    public static final int styleableResWf = 1;

    @StyleableRes
    public static final int styleableResWg = 6;

    @StyleableRes
    public static final int styleableResWh = 6;

    @StyleableRes
    public static final int styleableResWi = 0;

    @StyleableRes
    public static final int styleableResX = 3;

    @StyleableRes
    public static final int styleableResXa = 32;

    @StyleableRes
    public static final int styleableResXb = 85;

    @StyleableRes
    public static final int styleableResXc = 2;

    @StyleableRes
    public static final int styleableResXd = 6;

    @StyleableRes
    public static final int styleableResXe = 59;

    @StyleableRes
    public static final int styleableResXf = 2;

    @StyleableRes
    public static final int styleableResXg = 7;

    @StyleableRes
    public static final int styleableResXh = 7;

    @StyleableRes
    public static final int styleableResXi = 1;

    @StyleableRes
    public static final int styleableResY = 0;

    @StyleableRes
    public static final int styleableResYa = 33;

    @StyleableRes
    public static final int styleableResYb = 86;

    @StyleableRes
    public static final int styleableResYc = 3;

    @StyleableRes
    public static final int styleableResYd = 7;

    @StyleableRes
    public static final int styleableResYe = 60;

    @StyleableRes
    public static final int styleableResYf = 3;

    @StyleableRes
    public static final int styleableResYg = 8;

    @StyleableRes
    public static final int styleableResYh = 8;

    @StyleableRes
    public static final int styleableResYi = 2;

    @StyleableRes
    public static final int styleableResZ = 1;

    @StyleableRes
    public static final int styleableResZa = 34;

    @StyleableRes
    public static final int styleableResZb = 87;

    @StyleableRes
    public static final int styleableResZc = 4;

    @StyleableRes
    public static final int styleableResZd = 8;

    @StyleableRes
    public static final int styleableResZe = 61;

    @StyleableRes
    public static final int styleableResZf = 0;

    @StyleableRes
    public static final int styleableResZg = 9;

    @StyleableRes
    public static final int styleableResZh = 9;

    @StyleableRes
    public static final int styleableResZi = 3;

    /**
     * The Underscore fields carry a single suffix letter and continue the two-letter runs from the
     * Z row: UnderscoreA 35 follows Za 34, UnderscoreB 88 follows Zb 87, UnderscoreD 9 follows Zd
     * 8, and UnderscoreE 62 follows Ze 61.
     */
    @StyleableRes
    public static final int styleableResUnderscoreA = 35;

    @StyleableRes
    public static final int styleableResUnderscoreB = 88;

    @StyleableRes
    public static final int styleableResUnderscoreC = 5;

    @StyleableRes
    public static final int styleableResUnderscoreD = 9;

    @StyleableRes
    public static final int styleableResUnderscoreE = 62;

    @StyleableRes
    public static final int styleableResUnderscoreF = 1;

    @StyleableRes
    public static final int styleableResUnderscoreG = 0;

    @StyleableRes
    public static final int styleableResUnderscoreH = 10;

    @StyleableRes
    public static final int styleableResUnderscoreI = 4;

    @StyleableRes
    public static final int styleableResLowerA = 0;

    @StyleableRes
    public static final int styleableResLowerAa = 2;

    /**
     * In the Lower block the runs shift by one suffix letter. LowerAb 36 continues the run that
     * ended at styleableResUnderscoreA 35, LowerAc 89 continues after styleableResUnderscoreB 88,
     * and LowerAe 10 continues after styleableResUnderscoreD 9. A field's suffix letter alone
     * therefore does not identify the run it belongs to.
     */
    @StyleableRes
    public static final int styleableResLowerAb = 36;

    @StyleableRes
    public static final int styleableResLowerAc = 89;

    @StyleableRes
    public static final int styleableResLowerAd = 6;

    @StyleableRes
    public static final int styleableResLowerAe = 10;

    @StyleableRes
    public static final int styleableResLowerAf = 63;

    @StyleableRes
    public static final int styleableResLowerAg = 0;

    @StyleableRes
    public static final int styleableResLowerAh = 1;

    @StyleableRes
    public static final int styleableResLowerAi = 11;

    @StyleableRes
    public static final int styleableResLowerAj = 5;

    @StyleableRes
    public static final int styleableResLowerB = 1;

    @StyleableRes
    public static final int styleableResLowerBa = 3;

    @StyleableRes
    public static final int styleableResLowerBb = 37;

    @StyleableRes
    public static final int styleableResLowerBc = 90;

    @StyleableRes
    public static final int styleableResLowerBd = 7;

    @StyleableRes
    public static final int styleableResLowerBe = 11;

    @StyleableRes
    public static final int styleableResLowerBf = 0;

    @StyleableRes
    public static final int styleableResLowerBg = 1;

    @StyleableRes
    public static final int styleableResLowerBh = 0;

    @StyleableRes
    public static final int styleableResLowerBi = 12;

    @StyleableRes
    public static final int styleableResLowerBj = 6;

    @StyleableRes
    public static final int styleableResLowerC = 2;

    @StyleableRes
    public static final int styleableResLowerCa = 0;

    @StyleableRes
    public static final int styleableResLowerCb = 38;

    @StyleableRes
    public static final int styleableResLowerCc = 91;

    @StyleableRes
    public static final int styleableResLowerCd = 8;

    @StyleableRes
    public static final int styleableResLowerCe = 12;

    @StyleableRes
    public static final int styleableResLowerCf = 1;

    @StyleableRes
    public static final int styleableResLowerCg = 2;

    @StyleableRes
    public static final int styleableResLowerCh = 1;

    @StyleableRes
    public static final int styleableResLowerCi = 13;

    @StyleableRes
    public static final int styleableResLowerCj = 7;

    @StyleableRes
    public static final int styleableResLowerD = 3;

    @StyleableRes
    public static final int styleableResLowerDa = 1;

    @StyleableRes
    public static final int styleableResLowerDb = 39;

    @StyleableRes
    public static final int styleableResLowerDc = 92;

    @StyleableRes
    public static final int styleableResLowerDd = 9;

    @StyleableRes
    public static final int styleableResLowerDe = 13;

    @StyleableRes
    public static final int styleableResLowerDf = 2;

    @StyleableRes
    public static final int styleableResLowerDg = 3;

    @StyleableRes
    public static final int styleableResLowerDh = 2;

    @StyleableRes
    public static final int styleableResLowerDi = 14;

    @StyleableRes
    public static final int styleableResLowerDj = 8;

    @StyleableRes
    public static final int styleableResLowerE = 4;

    @StyleableRes
    public static final int styleableResLowerEa = 2;

    @StyleableRes
    public static final int styleableResLowerEb = 40;

    @StyleableRes
    public static final int styleableResLowerEc = 93;

    @StyleableRes
    public static final int styleableResLowerEd = 10;

    @StyleableRes
    public static final int styleableResLowerEe = 14;

    @StyleableRes
    public static final int styleableResLowerEf = 3;

    @StyleableRes
    public static final int styleableResLowerEg = 4;

    @StyleableRes
    public static final int styleableResLowerEh = 3;

    @StyleableRes
    public static final int styleableResLowerEi = 15;

    @StyleableRes
    public static final int styleableResLowerEj = 9;

    @StyleableRes
    public static final int styleableResLowerF = 5;

    @StyleableRes
    public static final int styleableResLowerFa = 3;

    @StyleableRes
    public static final int styleableResLowerFb = 41;

    @StyleableRes
    public static final int styleableResLowerFc = 94;

    @StyleableRes
    public static final int styleableResLowerFd = 11;

    @StyleableRes
    public static final int styleableResLowerFe = 15;

    @StyleableRes
    public static final int styleableResLowerFf = 4;

    @StyleableRes
    public static final int styleableResLowerFg = 5;

    @StyleableRes
    public static final int styleableResLowerFh = 4;

    @StyleableRes
    public static final int styleableResLowerFi = 16;

    @StyleableRes
    public static final int styleableResLowerFj = 10;

    @StyleableRes
    public static final int styleableResLowerG = 6;

    @StyleableRes
    public static final int styleableResLowerGa = 4;

    @StyleableRes
    public static final int styleableResLowerGb = 42;

    @StyleableRes
    public static final int styleableResLowerGc = 95;

    @StyleableRes
    public static final int styleableResLowerGd = 12;

    @StyleableRes
    public static final int styleableResLowerGe = 16;

    @StyleableRes
    public static final int styleableResLowerGf = 5;

    @StyleableRes
    public static final int styleableResLowerGg = 0;

    @StyleableRes
    public static final int styleableResLowerGh = 5;

    @StyleableRes
    public static final int styleableResLowerGi = 17;

    @StyleableRes
    public static final int styleableResLowerGj = 11;

    @StyleableRes
    public static final int styleableResLowerH = 7;

    @StyleableRes
    public static final int styleableResLowerHa = 5;

    @StyleableRes
    public static final int styleableResLowerHb = 43;

    @StyleableRes
    public static final int styleableResLowerHc = 96;

    @StyleableRes
    public static final int styleableResLowerHd = 13;

    @StyleableRes
    public static final int styleableResLowerHe = 17;

    @StyleableRes
    public static final int styleableResLowerHf = 0;

    @StyleableRes
    public static final int styleableResLowerHg = 1;

    @StyleableRes
    public static final int styleableResLowerHh = 6;

    @StyleableRes
    public static final int styleableResLowerHi = 18;

    @StyleableRes
    public static final int styleableResLowerHj = 12;

    @StyleableRes
    public static final int styleableResLowerI = 8;

    @StyleableRes
    public static final int styleableResLowerIa = 6;

    @StyleableRes
    public static final int styleableResLowerIb = 44;

    @StyleableRes
    public static final int styleableResLowerIc = 97;

    @StyleableRes
    public static final int styleableResLowerId = 14;

    @StyleableRes
    public static final int styleableResLowerIe = 18;

    @StyleableRes
    public static final int styleableResLowerIf = 1;

    @StyleableRes
    public static final int styleableResLowerIg = 2;

    @StyleableRes
    public static final int styleableResLowerIh = 7;

    @StyleableRes
    public static final int styleableResLowerIi = 19;

    @StyleableRes
    public static final int styleableResLowerIj = 13;

    @StyleableRes
    public static final int styleableResLowerJ = 9;

    @StyleableRes
    public static final int styleableResLowerJa = 0;

    @StyleableRes
    public static final int styleableResLowerJb = 45;

    @StyleableRes
    public static final int styleableResLowerJc = 98;

    @StyleableRes
    public static final int styleableResLowerJd = 15;

    @StyleableRes
    public static final int styleableResLowerJe = 19;

    @StyleableRes
    public static final int styleableResLowerJf = 2;

    @StyleableRes
    public static final int styleableResLowerJg = 3;

    @StyleableRes
    public static final int styleableResLowerJh = 8;

    @StyleableRes
    public static final int styleableResLowerJi = 20;

    @StyleableRes
    public static final int styleableResLowerJj = 14;

    @StyleableRes
    public static final int styleableResLowerK = 10;

    @StyleableRes
    public static final int styleableResLowerKa = 1;

    @StyleableRes
    public static final int styleableResLowerKb = 46;

    @StyleableRes
    public static final int styleableResLowerKc = 99;

    @StyleableRes
    public static final int styleableResLowerKd = 16;

    @StyleableRes
    public static final int styleableResLowerKe = 20;

    @StyleableRes
    public static final int styleableResLowerKf = 3;

    @StyleableRes
    public static final int styleableResLowerKg = 4;

    @StyleableRes
    public static final int styleableResLowerKh = 9;

    @StyleableRes
    public static final int styleableResLowerKi = 21;

    @StyleableRes
    public static final int styleableResLowerKj = 15;

    @StyleableRes
    public static final int styleableResLowerL = 11;

    @StyleableRes
    public static final int styleableResLowerLa = 2;

    @StyleableRes
    public static final int styleableResLowerLb = 47;

    @StyleableRes
    public static final int styleableResLowerLc = 100;

    @StyleableRes
    public static final int styleableResLowerLd = 17;

    @StyleableRes
    public static final int styleableResLowerLe = 21;

    @StyleableRes
    public static final int styleableResLowerLf = 4;

    @StyleableRes
    public static final int styleableResLowerLg = 5;

    @StyleableRes
    public static final int styleableResLowerLh = 10;

    @StyleableRes
    public static final int styleableResLowerLi = 22;

    @StyleableRes
    public static final int styleableResLowerLj = 16;

    @StyleableRes
    public static final int styleableResLowerM = 12;

    @StyleableRes
    public static final int styleableResLowerMa = 3;

    @StyleableRes
    public static final int styleableResLowerMb = 48;

    @StyleableRes
    public static final int styleableResLowerMc = 101;

    @StyleableRes
    public static final int styleableResLowerMd = 18;

    @StyleableRes
    public static final int styleableResLowerMe = 22;

    @StyleableRes
    public static final int styleableResLowerMf = 5;

    @StyleableRes
    public static final int styleableResLowerMg = 6;

    @StyleableRes
    public static final int styleableResLowerMh = 0;

    @StyleableRes
    public static final int styleableResLowerMi = 23;

    @StyleableRes
    public static final int styleableResLowerMj = 17;

    @StyleableRes
    public static final int styleableResLowerN = 13;

    @StyleableRes
    public static final int styleableResLowerNa = 4;

    @StyleableRes
    public static final int styleableResLowerNb = 49;

    /**
     * styleableResLowerNc is 102, the end of the longest unbroken run, which climbs one per field
     * from styleableResAb 62. Because indices start at 0, whichever array it is read from must
     * hold at least 103 entries.
     */
    @StyleableRes
    public static final int styleableResLowerNc = 102;

    @StyleableRes
    public static final int styleableResLowerNd = 19;
  }
}
