/*
 * Holds int constants that name Android resources, sorted into nested classes by kind: styleable,
 * string, style, integer, id and drawable. Each field carries the matching
 * android.support.annotation marker, so static checks can flag a value of one kind passed where
 * another kind is expected, such as a string resource given to an API that wants a drawable. There
 * are no methods and no mutable state; other code reads fields such as R2.string.a or R2.id.idResA
 * directly. Every field is static final with a literal initializer, so the Java compiler copies
 * its value into each class that reads it, and a changed value reaches those callers only after
 * they are recompiled.
 */
package jiguang.chat;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

/**
 * All members are static, so code reads the constants through the nested class names, for example
 * R2.drawable.drawableResA, and needs no R2 instance. The same short name can appear in several
 * nested classes without clashing: R2.string.c and R2.id.c are separate fields with different
 * values.
 */
public final class R2 {
  /**
   * Unlike the other nested classes, these values are small ints, from 0 up to 118
   * (styleableResDc), not large IDs. Many values repeat under different names; for example
   * styleableResAf, styleableResD and styleableResDg are all 0. Java does not require constants to
   * differ, so a value alone cannot be mapped back to a single field here.
   */
  public static final class styleable {
    /**
     * The annotation only tells static checks what kind of reference this int is; the field itself
     * is an ordinary int constant, here 26.
     */
    @StyleableRes
    public static final int styleableResA = 26;

    /**
     * The fields ending in a rise by one per letter, from styleableResAa = 9 to styleableResZa =
     * 34. styleableResUnderscoreA continues at 35 and styleableResLowerAb at 36.
     */
    @StyleableRes
    public static final int styleableResAa = 9;

    /**
     * The fields ending in b also rise by one per letter, from 62 here to styleableResZb = 87, and
     * styleableResUnderscoreB continues at 88.
     */
    @StyleableRes
    public static final int styleableResAb = 62;

    /**
     * The c-suffixed values run 115, 116, 117, 118 for Ac through Dc, then drop to 0 at Ec and
     * climb again: Gc 1, Hc 2, up to Oc 9.
     */
    @StyleableRes
    public static final int styleableResAc = 115;

    /**
     * The d-suffixed values climb from 32 here to 48 at Qd, restart at 0 with Rd, and reach 8 at
     * Zd; styleableResUnderscoreD is 9 and styleableResLowerAe is 10.
     */
    @StyleableRes
    public static final int styleableResAd = 32;

    /**
     * The e-suffixed values run without a break from 36 here to 61 at Ze, then 62 for
     * styleableResUnderscoreE and 63 for styleableResLowerAf.
     */
    @StyleableRes
    public static final int styleableResAe = 36;

    /**
     * The f-suffixed values count from 0 here to 7 at Hf, then restart at 0 with If; several later
     * f fields are also 0, such as Lf, Mf and Vf.
     */
    @StyleableRes
    public static final int styleableResAf = 0;

    /**
     * The g-suffixed values go 20, 21, 22 for Ag through Cg, then restart at 0 with Dg and count
     * upward again.
     */
    @StyleableRes
    public static final int styleableResAg = 20;

    /**
     * The h-suffixed values go 14, 15, 16 for Ah through Ch, then restart at 0 with Dh.
     */
    @StyleableRes
    public static final int styleableResAh = 14;

    /**
     * The i-suffixed values run from 5 here to 13 at Ii, then restart at 0 with Ji.
     */
    @StyleableRes
    public static final int styleableResAi = 5;

    /**
     * The j-suffixed values go 2, 3, 4 for Aj through Cj, then restart at 0 with Dj.
     */
    @StyleableRes
    public static final int styleableResAj = 2;

    /**
     * Single upper-case letters A, B and C hold 26, 27 and 28; D, E and F are all 0, and G through
     * K count 1 to 5.
     */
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

    /**
     * styleableResD shares the value 0 with styleableResAf and styleableResDg, so code that tests
     * an index against 0 cannot tell which of these names was meant.
     */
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

    /**
     * L is 0 again, M is 1, N is 0, and then O through T count 1 to 6 before U returns to 0.
     */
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
     * styleableResRd is where the d-suffixed series restarts at 0, after styleableResQd = 48.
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
     * The underscore fields continue the upper-case series for each suffix: UnderscoreA 35 follows
     * Za 34, UnderscoreB 88 follows Zb 87, and UnderscoreE 62 follows Ze 61.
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

    /**
     * The single lower-case letters count up by one from 0 here to 13 at styleableResLowerN.
     */
    @StyleableRes
    public static final int styleableResLowerA = 0;

    /**
     * styleableResLowerAa starts the lower-case a-suffixed fields at 2; LowerBa is 3, then LowerCa
     * restarts at 0.
     */
    @StyleableRes
    public static final int styleableResLowerAa = 2;

    @StyleableRes
    public static final int styleableResLowerAb = 36;

    /**
     * The lower-case c-suffixed values rise by one from 89 here to 102 at styleableResLowerNc, one
     * past styleableResUnderscoreB = 88.
     */
    @StyleableRes
    public static final int styleableResLowerAc = 89;

    /**
     * The lower-case d-suffixed values rise by one from 6 here to 19 at styleableResLowerNd, one
     * past styleableResUnderscoreC = 5.
     */
    @StyleableRes
    public static final int styleableResLowerAd = 6;

    @StyleableRes
    public static final int styleableResLowerAe = 10;

    /**
     * The lower-case f-suffixed values start at 63, one past styleableResUnderscoreE = 62, and the
     * rest of that series restarts at 0 with LowerBf.
     */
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

    @StyleableRes
    public static final int styleableResLowerNc = 102;

    /**
     * styleableResLowerNd = 19 closes this class; it ends the run of d-suffixed lower-case values
     * that began at 6.
     */
    @StyleableRes
    public static final int styleableResLowerNd = 19;
  }


    /**
     * All values here share their upper 16 bits. 2132017152 is 0x7f140000, so a = 2132017153 is
     * 0x7f140001, and the largest value, dh = 2132017579, is offset 427 (0x7f1401ab).
     */
    public static final class string {

        @StringRes
        public static final int a = 2132017153;
        /**
         * The two-letter names continue after the single letters: aa is offset 53 (2132017205),
         * one past Z at offset 52 (2132017204).
         */
        @StringRes
        public static final int aa = 2132017205;
        @StringRes
        public static final int ab = 2132017258;
        @StringRes
        public static final int ac = 2132017311;
        @StringRes
        public static final int ad = 2132017364;
        @StringRes
        public static final int ae = 2132017417;
        @StringRes
        public static final int af = 2132017470;
        @StringRes
        public static final int ag = 2132017523;
        /**
         * The h-suffixed names sit at the top of the range; ah = 2132017576 is offset 424, and bh,
         * ch and dh follow at 425, 426 and 427.
         */
        @StringRes
        public static final int ah = 2132017576;
        @StringRes
        public static final int b = 2132017154;
        @StringRes
        public static final int ba = 2132017206;
        @StringRes
        public static final int bb = 2132017259;
        @StringRes
        public static final int bc = 2132017312;
        @StringRes
        public static final int bd = 2132017365;
        @StringRes
        public static final int be = 2132017418;
        @StringRes
        public static final int bf = 2132017471;
        @StringRes
        public static final int bg = 2132017524;
        @StringRes
        public static final int bh = 2132017577;
        @StringRes
        public static final int c = 2132017155;
        @StringRes
        public static final int ca = 2132017207;
        @StringRes
        public static final int cb = 2132017260;
        @StringRes
        public static final int cc = 2132017313;
        @StringRes
        public static final int cd = 2132017366;
        @StringRes
        public static final int ce = 2132017419;
        @StringRes
        public static final int cf = 2132017472;
        @StringRes
        public static final int cg = 2132017525;
        @StringRes
        public static final int ch = 2132017578;
        @StringRes
        public static final int d = 2132017156;
        @StringRes
        public static final int da = 2132017208;
        @StringRes
        public static final int db = 2132017261;
        @StringRes
        public static final int dc = 2132017314;
        @StringRes
        public static final int dd = 2132017367;
        @StringRes
        public static final int de = 2132017420;
        @StringRes
        public static final int df = 2132017473;
        @StringRes
        public static final int dg = 2132017526;
        @StringRes
        public static final int dh = 2132017579;
        /**
         * e = 2132017157 is offset 5 and is the highest single lower-case letter in this class.
         */
        @StringRes
        public static final int e = 2132017157;
        @StringRes
        public static final int ea = 2132017209;
        /**
         * A to Z hold 26 consecutive values, from 2132017179 (offset 27 from 0x7f140000) to
         * 2132017204 (offset 52).
         */
        @StringRes
        public static final int A = 2132017179;
        /**
         * Aa = 2132017231 is offset 79; each upper-case two-letter series steps by one per first
         * letter, so Za = 2132017256 is offset 104.
         */
        @StringRes
        public static final int Aa = 2132017231;
        @StringRes
        public static final int Ab = 2132017284;
        @StringRes
        public static final int Ac = 2132017337;
        @StringRes
        public static final int Ad = 2132017390;
        @StringRes
        public static final int Ae = 2132017443;
        @StringRes
        public static final int Af = 2132017496;
        @StringRes
        public static final int Ag = 2132017549;
        @StringRes
        public static final int B = 2132017180;
        @StringRes
        public static final int Ba = 2132017232;
        @StringRes
        public static final int Bb = 2132017285;
        @StringRes
        public static final int Bc = 2132017338;
        @StringRes
        public static final int Bd = 2132017391;
        @StringRes
        public static final int Be = 2132017444;
        @StringRes
        public static final int Bf = 2132017497;
        @StringRes
        public static final int Bg = 2132017550;
        @StringRes
        public static final int C = 2132017181;
        @StringRes
        public static final int Ca = 2132017233;
        @StringRes
        public static final int Cb = 2132017286;
        @StringRes
        public static final int Cc = 2132017339;
        @StringRes
        public static final int Cd = 2132017392;
        @StringRes
        public static final int Ce = 2132017445;
        @StringRes
        public static final int Cf = 2132017498;
        @StringRes
        public static final int Cg = 2132017551;
        @StringRes
        public static final int D = 2132017182;
        @StringRes
        public static final int Da = 2132017234;
        @StringRes
        public static final int Db = 2132017287;
        @StringRes
        public static final int Dc = 2132017340;
        @StringRes
        public static final int Dd = 2132017393;
        @StringRes
        public static final int De = 2132017446;
        @StringRes
        public static final int Df = 2132017499;
        @StringRes
        public static final int Dg = 2132017552;
        @StringRes
        public static final int E = 2132017183;
        @StringRes
        public static final int Ea = 2132017235;
        @StringRes
        public static final int Eb = 2132017288;
        @StringRes
        public static final int Ec = 2132017341;
        @StringRes
        public static final int Ed = 2132017394;
        @StringRes
        public static final int Ee = 2132017447;
        @StringRes
        public static final int Ef = 2132017500;
        @StringRes
        public static final int Eg = 2132017553;
        @StringRes
        public static final int F = 2132017184;
        @StringRes
        public static final int Fa = 2132017236;
        @StringRes
        public static final int Fb = 2132017289;
        @StringRes
        public static final int Fc = 2132017342;
        @StringRes
        public static final int Fd = 2132017395;
        @StringRes
        public static final int Fe = 2132017448;
        @StringRes
        public static final int Ff = 2132017501;
        @StringRes
        public static final int Fg = 2132017554;
        @StringRes
        public static final int G = 2132017185;
        @StringRes
        public static final int Ga = 2132017237;
        @StringRes
        public static final int Gb = 2132017290;
        @StringRes
        public static final int Gc = 2132017343;
        @StringRes
        public static final int Gd = 2132017396;
        @StringRes
        public static final int Ge = 2132017449;
        @StringRes
        public static final int Gf = 2132017502;
        @StringRes
        public static final int Gg = 2132017555;
        @StringRes
        public static final int H = 2132017186;
        @StringRes
        public static final int Ha = 2132017238;
        @StringRes
        public static final int Hb = 2132017291;
        @StringRes
        public static final int Hc = 2132017344;
        @StringRes
        public static final int Hd = 2132017397;
        @StringRes
        public static final int He = 2132017450;
        @StringRes
        public static final int Hf = 2132017503;
        @StringRes
        public static final int Hg = 2132017556;
        @StringRes
        public static final int I = 2132017187;
        @StringRes
        public static final int Ia = 2132017239;
        @StringRes
        public static final int Ib = 2132017292;
        @StringRes
        public static final int Ic = 2132017345;
        @StringRes
        public static final int Id = 2132017398;
        @StringRes
        public static final int Ie = 2132017451;
        @StringRes
        public static final int If = 2132017504;
        @StringRes
        public static final int Ig = 2132017557;
        @StringRes
        public static final int J = 2132017188;
        @StringRes
        public static final int Ja = 2132017240;
        @StringRes
        public static final int Jb = 2132017293;
        @StringRes
        public static final int Jc = 2132017346;
        @StringRes
        public static final int Jd = 2132017399;
        @StringRes
        public static final int Je = 2132017452;
        @StringRes
        public static final int Jf = 2132017505;
        @StringRes
        public static final int Jg = 2132017558;
        @StringRes
        public static final int K = 2132017189;
        @StringRes
        public static final int Ka = 2132017241;
        @StringRes
        public static final int Kb = 2132017294;
        @StringRes
        public static final int Kc = 2132017347;
        @StringRes
        public static final int Kd = 2132017400;
        @StringRes
        public static final int Ke = 2132017453;
        @StringRes
        public static final int Kf = 2132017506;
        @StringRes
        public static final int Kg = 2132017559;
        @StringRes
        public static final int L = 2132017190;
        @StringRes
        public static final int La = 2132017242;
        @StringRes
        public static final int Lb = 2132017295;
        @StringRes
        public static final int Lc = 2132017348;
        @StringRes
        public static final int Ld = 2132017401;
        @StringRes
        public static final int Le = 2132017454;
        @StringRes
        public static final int Lf = 2132017507;
        @StringRes
        public static final int Lg = 2132017560;
        @StringRes
        public static final int M = 2132017191;
        @StringRes
        public static final int Ma = 2132017243;
        @StringRes
        public static final int Mb = 2132017296;
        @StringRes
        public static final int Mc = 2132017349;
        @StringRes
        public static final int Md = 2132017402;
        @StringRes
        public static final int Me = 2132017455;
        @StringRes
        public static final int Mf = 2132017508;
        @StringRes
        public static final int Mg = 2132017561;
        @StringRes
        public static final int N = 2132017192;
        @StringRes
        public static final int Na = 2132017244;
        @StringRes
        public static final int Nb = 2132017297;
        @StringRes
        public static final int Nc = 2132017350;
        @StringRes
        public static final int Nd = 2132017403;
        @StringRes
        public static final int Ne = 2132017456;
        @StringRes
        public static final int Nf = 2132017509;
        @StringRes
        public static final int Ng = 2132017562;
        @StringRes
        public static final int O = 2132017193;
        @StringRes
        public static final int Oa = 2132017245;
        @StringRes
        public static final int Ob = 2132017298;
        @StringRes
        public static final int Oc = 2132017351;
        @StringRes
        public static final int Od = 2132017404;
        @StringRes
        public static final int Oe = 2132017457;
        @StringRes
        public static final int Of = 2132017510;
        @StringRes
        public static final int Og = 2132017563;
        @StringRes
        public static final int P = 2132017194;
        @StringRes
        public static final int Pa = 2132017246;
        @StringRes
        public static final int Pb = 2132017299;
        @StringRes
        public static final int Pc = 2132017352;
        @StringRes
        public static final int Pd = 2132017405;
        @StringRes
        public static final int Pe = 2132017458;
        @StringRes
        public static final int Pf = 2132017511;
        @StringRes
        public static final int Pg = 2132017564;
        @StringRes
        public static final int Q = 2132017195;
        @StringRes
        public static final int Qa = 2132017247;
        @StringRes
        public static final int Qb = 2132017300;
        @StringRes
        public static final int Qc = 2132017353;
        @StringRes
        public static final int Qd = 2132017406;
        @StringRes
        public static final int Qe = 2132017459;
        @StringRes
        public static final int Qf = 2132017512;
        @StringRes
        public static final int Qg = 2132017565;
        @StringRes
        public static final int R = 2132017196;
        @StringRes
        public static final int Ra = 2132017248;
        @StringRes
        public static final int Rb = 2132017301;
        @StringRes
        public static final int Rc = 2132017354;
        @StringRes
        public static final int Rd = 2132017407;
        @StringRes
        public static final int Re = 2132017460;
        @StringRes
        public static final int Rf = 2132017513;
        @StringRes
        public static final int Rg = 2132017566;
        @StringRes
        public static final int S = 2132017197;
        @StringRes
        public static final int Sa = 2132017249;
        @StringRes
        public static final int Sb = 2132017302;
        @StringRes
        public static final int Sc = 2132017355;
        @StringRes
        public static final int Sd = 2132017408;
        @StringRes
        public static final int Se = 2132017461;
        @StringRes
        public static final int Sf = 2132017514;
        @StringRes
        public static final int Sg = 2132017567;
        @StringRes
        public static final int T = 2132017198;
        @StringRes
        public static final int Ta = 2132017250;
        @StringRes
        public static final int Tb = 2132017303;
        @StringRes
        public static final int Tc = 2132017356;
        @StringRes
        public static final int Td = 2132017409;
        @StringRes
        public static final int Te = 2132017462;
        @StringRes
        public static final int Tf = 2132017515;
        @StringRes
        public static final int Tg = 2132017568;
        @StringRes
        public static final int U = 2132017199;
        @StringRes
        public static final int Ua = 2132017251;
        @StringRes
        public static final int Ub = 2132017304;
        @StringRes
        public static final int Uc = 2132017357;
        @StringRes
        public static final int Ud = 2132017410;
        @StringRes
        public static final int Ue = 2132017463;
        @StringRes
        public static final int Uf = 2132017516;
        @StringRes
        public static final int Ug = 2132017569;
        @StringRes
        public static final int V = 2132017200;
        @StringRes
        public static final int Va = 2132017252;
        @StringRes
        public static final int Vb = 2132017305;
        @StringRes
        public static final int Vc = 2132017358;
        @StringRes
        public static final int Vd = 2132017411;
        @StringRes
        public static final int Ve = 2132017464;
        @StringRes
        public static final int Vf = 2132017517;
        @StringRes
        public static final int Vg = 2132017570;
        @StringRes
        public static final int W = 2132017201;
        @StringRes
        public static final int Wa = 2132017253;
        @StringRes
        public static final int Wb = 2132017306;
        @StringRes
        public static final int Wc = 2132017359;
        @StringRes
        public static final int Wd = 2132017412;
        @StringRes
        public static final int We = 2132017465;
        @StringRes
        public static final int Wf = 2132017518;
        @StringRes
        public static final int Wg = 2132017571;
        @StringRes
        public static final int X = 2132017202;
        @StringRes
        public static final int Xa = 2132017254;
        @StringRes
        public static final int Xb = 2132017307;
        @StringRes
        public static final int Xc = 2132017360;
        @StringRes
        public static final int Xd = 2132017413;
        @StringRes
        public static final int Xe = 2132017466;
        @StringRes
        public static final int Xf = 2132017519;
        @StringRes
        public static final int Xg = 2132017572;
        @StringRes
        public static final int Y = 2132017203;
        @StringRes
        public static final int Ya = 2132017255;
        @StringRes
        public static final int Yb = 2132017308;
        @StringRes
        public static final int Yc = 2132017361;
        @StringRes
        public static final int Yd = 2132017414;
        @StringRes
        public static final int Ye = 2132017467;
        @StringRes
        public static final int Yf = 2132017520;
        @StringRes
        public static final int Yg = 2132017573;
        @StringRes
        public static final int Z = 2132017204;
        @StringRes
        public static final int Za = 2132017256;
        @StringRes
        public static final int Zb = 2132017309;
        @StringRes
        public static final int Zc = 2132017362;
        @StringRes
        public static final int Zd = 2132017415;
        @StringRes
        public static final int Ze = 2132017468;
        @StringRes
        public static final int Zf = 2132017521;
        @StringRes
        public static final int Zg = 2132017574;
        /**
         * _a = 2132017257 is offset 105, one past Za at 104, and _g = 2132017575 sits one below ah
         * = 2132017576.
         */
        @StringRes
        public static final int _a = 2132017257;
        @StringRes
        public static final int _b = 2132017310;
        @StringRes
        public static final int _c = 2132017363;
        @StringRes
        public static final int _d = 2132017416;
        @StringRes
        public static final int _e = 2132017469;
        @StringRes
        public static final int _f = 2132017522;
        @StringRes
        public static final int _g = 2132017575;
    }

    /**
     * All values here share their upper 16 bits. 2132082688 is 0x7f150000, so h = 2132082696 is
     * offset 8, the smallest value in this class, and hh = 2132083119 is offset 431 (0x1af), the
     * largest.
     */
    public static final class style {

        /**
         * gd = 2132082906 is offset 218 from 0x7f150000; hd follows at 219 and id at 220.
         */
        @StyleRes
        public static final int gd = 2132082906;
        @StyleRes
        public static final int ge = 2132082959;
        @StyleRes
        public static final int gf = 2132083012;
        @StyleRes
        public static final int gg = 2132083065;
        @StyleRes
        public static final int gh = 2132083118;
        @StyleRes
        public static final int h = 2132082696;
        @StyleRes
        public static final int ha = 2132082748;
        @StyleRes
        public static final int hb = 2132082801;
        @StyleRes
        public static final int hc = 2132082854;
        @StyleRes
        public static final int hd = 2132082907;
        @StyleRes
        public static final int he = 2132082960;
        @StyleRes
        public static final int hf = 2132083013;
        @StyleRes
        public static final int hg = 2132083066;
        @StyleRes
        public static final int hh = 2132083119;
        @StyleRes
        public static final int i = 2132082697;
        @StyleRes
        public static final int ia = 2132082749;
        @StyleRes
        public static final int ib = 2132082802;
        @StyleRes
        public static final int ic = 2132082855;
        @StyleRes
        public static final int id = 2132082908;
        @StyleRes
        public static final int ie = 2132082961;
        /**
         * ifStyle = 2132083014 is offset 326, directly between hf (325) and jf (327), so it takes
         * the slot of the f-suffixed series that follows h.
         */
        @StyleRes
        public static final int ifStyle = 2132083014;
        @StyleRes
        public static final int ig = 2132083067;
        @StyleRes
        public static final int j = 2132082698;
        @StyleRes
        public static final int ja = 2132082750;
        @StyleRes
        public static final int jb = 2132082803;
        @StyleRes
        public static final int jc = 2132082856;
        @StyleRes
        public static final int jd = 2132082909;
        @StyleRes
        public static final int je = 2132082962;
        @StyleRes
        public static final int jf = 2132083015;
        @StyleRes
        public static final int jg = 2132083068;
        @StyleRes
        public static final int k = 2132082699;
        @StyleRes
        public static final int ka = 2132082751;
        @StyleRes
        public static final int kb = 2132082804;
        @StyleRes
        public static final int kc = 2132082857;
        @StyleRes
        public static final int kd = 2132082910;
        @StyleRes
        public static final int ke = 2132082963;
        @StyleRes
        public static final int kf = 2132083016;
        @StyleRes
        public static final int kg = 2132083069;
        @StyleRes
        public static final int l = 2132082700;
        @StyleRes
        public static final int la = 2132082752;
        @StyleRes
        public static final int lb = 2132082805;
        @StyleRes
        public static final int lc = 2132082858;
        @StyleRes
        public static final int ld = 2132082911;
        @StyleRes
        public static final int le = 2132082964;
        @StyleRes
        public static final int lf = 2132083017;
        @StyleRes
        public static final int lg = 2132083070;
        @StyleRes
        public static final int m = 2132082701;
        @StyleRes
        public static final int ma = 2132082753;
        @StyleRes
        public static final int mb = 2132082806;
        @StyleRes
        public static final int mc = 2132082859;
        @StyleRes
        public static final int md = 2132082912;
        @StyleRes
        public static final int me = 2132082965;
        @StyleRes
        public static final int mf = 2132083018;
        @StyleRes
        public static final int mg = 2132083071;
        @StyleRes
        public static final int n = 2132082702;
        @StyleRes
        public static final int na = 2132082754;
        @StyleRes
        public static final int nb = 2132082807;
        @StyleRes
        public static final int nc = 2132082860;
        @StyleRes
        public static final int nd = 2132082913;
        @StyleRes
        public static final int ne = 2132082966;
        @StyleRes
        public static final int nf = 2132083019;
        @StyleRes
        public static final int ng = 2132083072;
        @StyleRes
        public static final int o = 2132082703;
        @StyleRes
        public static final int oa = 2132082755;
        @StyleRes
        public static final int ob = 2132082808;
        @StyleRes
        public static final int oc = 2132082861;
        @StyleRes
        public static final int od = 2132082914;
        @StyleRes
        public static final int oe = 2132082967;
        @StyleRes
        public static final int of = 2132083020;
        @StyleRes
        public static final int og = 2132083073;
        @StyleRes
        public static final int p = 2132082704;
        @StyleRes
        public static final int pa = 2132082756;
        @StyleRes
        public static final int pb = 2132082809;
        @StyleRes
        public static final int pc = 2132082862;
        @StyleRes
        public static final int pd = 2132082915;
        @StyleRes
        public static final int pe = 2132082968;
        @StyleRes
        public static final int pf = 2132083021;
        @StyleRes
        public static final int pg = 2132083074;
        @StyleRes
        public static final int q = 2132082705;
        @StyleRes
        public static final int qa = 2132082757;
        @StyleRes
        public static final int qb = 2132082810;
        @StyleRes
        public static final int qc = 2132082863;
        @StyleRes
        public static final int qd = 2132082916;
        @StyleRes
        public static final int qe = 2132082969;
        @StyleRes
        public static final int qf = 2132083022;
        @StyleRes
        public static final int qg = 2132083075;
        @StyleRes
        public static final int r = 2132082706;
        @StyleRes
        public static final int ra = 2132082758;
        @StyleRes
        public static final int rb = 2132082811;
        @StyleRes
        public static final int rc = 2132082864;
        @StyleRes
        public static final int rd = 2132082917;
        @StyleRes
        public static final int re = 2132082970;
        @StyleRes
        public static final int rf = 2132083023;
        @StyleRes
        public static final int rg = 2132083076;
        @StyleRes
        public static final int s = 2132082707;
        @StyleRes
        public static final int sa = 2132082759;
        @StyleRes
        public static final int sb = 2132082812;
        @StyleRes
        public static final int sc = 2132082865;
        @StyleRes
        public static final int sd = 2132082918;
        @StyleRes
        public static final int se = 2132082971;
        @StyleRes
        public static final int sf = 2132083024;
        @StyleRes
        public static final int sg = 2132083077;
        @StyleRes
        public static final int t = 2132082708;
        @StyleRes
        public static final int ta = 2132082760;
        @StyleRes
        public static final int tb = 2132082813;
        @StyleRes
        public static final int tc = 2132082866;
        @StyleRes
        public static final int td = 2132082919;
        @StyleRes
        public static final int te = 2132082972;
        @StyleRes
        public static final int tf = 2132083025;
        @StyleRes
        public static final int tg = 2132083078;
        @StyleRes
        public static final int u = 2132082709;
        @StyleRes
        public static final int ua = 2132082761;
        @StyleRes
        public static final int ub = 2132082814;
        @StyleRes
        public static final int uc = 2132082867;
        @StyleRes
        public static final int ud = 2132082920;
        @StyleRes
        public static final int ue = 2132082973;
        @StyleRes
        public static final int uf = 2132083026;
        @StyleRes
        public static final int ug = 2132083079;
        @StyleRes
        public static final int v = 2132082710;
        @StyleRes
        public static final int va = 2132082762;
        @StyleRes
        public static final int vb = 2132082815;
        @StyleRes
        public static final int vc = 2132082868;
        @StyleRes
        public static final int vd = 2132082921;
        @StyleRes
        public static final int ve = 2132082974;
        @StyleRes
        public static final int vf = 2132083027;
        @StyleRes
        public static final int vg = 2132083080;
        @StyleRes
        public static final int w = 2132082711;
        @StyleRes
        public static final int wa = 2132082763;
        @StyleRes
        public static final int wb = 2132082816;
        @StyleRes
        public static final int wc = 2132082869;
        @StyleRes
        public static final int wd = 2132082922;
        @StyleRes
        public static final int we = 2132082975;
        @StyleRes
        public static final int wf = 2132083028;
        @StyleRes
        public static final int wg = 2132083081;
        @StyleRes
        public static final int x = 2132082712;
        @StyleRes
        public static final int xa = 2132082764;
        @StyleRes
        public static final int xb = 2132082817;
        @StyleRes
        public static final int xc = 2132082870;
        @StyleRes
        public static final int xd = 2132082923;
        @StyleRes
        public static final int xe = 2132082976;
        @StyleRes
        public static final int xf = 2132083029;
        @StyleRes
        public static final int xg = 2132083082;
        @StyleRes
        public static final int y = 2132082713;
        @StyleRes
        public static final int ya = 2132082765;
        @StyleRes
        public static final int yb = 2132082818;
        @StyleRes
        public static final int yc = 2132082871;
        @StyleRes
        public static final int yd = 2132082924;
        @StyleRes
        public static final int ye = 2132082977;
        @StyleRes
        public static final int yf = 2132083030;
        @StyleRes
        public static final int yg = 2132083083;
        @StyleRes
        public static final int z = 2132082714;
        @StyleRes
        public static final int za = 2132082766;
        @StyleRes
        public static final int zb = 2132082819;
        @StyleRes
        public static final int zc = 2132082872;
        @StyleRes
        public static final int zd = 2132082925;
        @StyleRes
        public static final int ze = 2132082978;
        @StyleRes
        public static final int zf = 2132083031;
        /**
         * zg = 2132083084 is offset 396, the last g-suffixed value; only hh at 431 is higher.
         */
        @StyleRes
        public static final int zg = 2132083084;
    }

    /**
     * Holds seven consecutive values, 0x7f0c0001 through 0x7f0c0007, which are 2131492865 through
     * 2131492871 in decimal.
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

        /**
         * integerResG = 0x7f0c0007, decimal 2131492871, is the highest value in this class.
         */
        @IntegerRes()
        public static final int integerResG = 0x7f0c0007;
    }

    /**
     * Mixes hex and decimal literals; both are plain int constants, and 0x7f0b0000 equals
     * 2131427328, so a hex entry converts to decimal by adding its low part to that number.
     * Because each field is a constant expression, it can serve as a case label in a switch over a
     * view ID.
     */
    public static final class id {
        
        /**
         * 0x7f0b001b is 2131427355 in decimal, offset 27, one above z = 2131427354 (offset 26) in
         * the decimal-literal section below.
         */
        @IdRes()
        public static final int idResA = 0x7f0b001b;
        
        /**
         * A field may share the simple name of its enclosing class, so this one is read as
         * R2.id.id. Its value 0x7f0b00dc is 2131427548 (offset 220), between hd = 2131427547 and
         * jd = 2131427549.
         */
        @IdRes()
        public static final int id = 0x7f0b00dc;

        /**
         * idResAa = 0x7f0b004f is offset 79 (2131427407), one past za = 2131427406 at offset 78.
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
         * idResB = 0x7f0b001c is 2131427356 in decimal; the single upper-case letters step by one
         * from idResA.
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
         * idResC = 0x7f0b001d is 2131427357 in decimal.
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

        
        /**
         * idResD = 0x7f0b001e is 2131427358 in decimal.
         */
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

        

        /**
         * idResE = 0x7f0b001f is 2131427359 in decimal.
         */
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

        

        /**
         * idResF = 0x7f0b0020 is 2131427360 in decimal.
         */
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

        

        /**
         * idResG = 0x7f0b0021 is 2131427361 in decimal.
         */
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
        
        
        
        /**
         * idResH = 0x7f0b0022 is 2131427362 in decimal.
         */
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

        
        /**
         * idResI = 0x7f0b0023 is 2131427363 in decimal.
         */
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

        
        /**
         * idResJ = 0x7f0b0024 is 2131427364 in decimal.
         */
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

        
        /**
         * idResK = 0x7f0b0025 is 2131427365 in decimal.
         */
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

        
        /**
         * idResL = 0x7f0b0026 is 2131427366 in decimal.
         */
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

        
        /**
         * idResM = 0x7f0b0027 is 2131427367 in decimal.
         */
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

        
        /**
         * idResN = 0x7f0b0028 is 2131427368 in decimal.
         */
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

        
        /**
         * idResO = 0x7f0b0029 is 2131427369 in decimal.
         */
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

        
        /**
         * idResP = 0x7f0b002a is 2131427370 in decimal.
         */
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

        
        /**
         * idResQ = 0x7f0b002b is 2131427371 in decimal.
         */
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

        
        /**
         * idResR = 0x7f0b002c is 2131427372 in decimal.
         */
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

        
        /**
         * idResS = 0x7f0b002d is 2131427373 in decimal.
         */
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

        
        /**
         * idResT = 0x7f0b002e is 2131427374 in decimal.
         */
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

        
        /**
         * idResU = 0x7f0b002f is 2131427375 in decimal.
         */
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

        
        /**
         * idResV = 0x7f0b0030 is 2131427376 in decimal.
         */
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

        
        /**
         * idResW = 0x7f0b0031 is 2131427377 in decimal.
         */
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

        
        /**
         * idResX = 0x7f0b0032 is 2131427378 in decimal.
         */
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

        
        /**
         * idResY = 0x7f0b0033 is 2131427379 in decimal.
         */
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
         * idResZ = 0x7f0b0034 is 2131427380, offset 52, the last single upper-case letter;
         * idResLowerAa continues at 0x35.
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
        
        /**
         * idResZm = 0x7f0b02e4 is offset 740 (2131428068); no value in this class is higher.
         */
        @IdRes()
        public static final int idResZm = 0x7f0b02e4;

        
        /**
         * idResUnderscoreA = 0x7f0b0069 is offset 105 (2131427433), one past idResZa = 0x7f0b0068
         * at 104.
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
         * idResLowerA = 0x7f0b0001 is 2131427329 and idResLowerB = 0x7f0b0002 is 2131427330, so
         * the decimal field c = 2131427331 further down is their direct successor; the hex and
         * decimal entries form one run of values.
         */
        @IdRes()
        public static final int idResLowerA = 0x7f0b0001;
        
        /**
         * The a-suffixed series starts at offset 53 (0x35); each later suffix letter starts 53
         * higher, so the b series starts at 106 (0x6a) and the m series at 689 (0x2b1).
         */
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
        
        /**
         * idResLowerAm = 0x7f0b02b1 is offset 689, the first of the m-suffixed series.
         */
        @IdRes()
        public static final int idResLowerAm = 0x7f0b02b1;

        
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
         * idResLowerBj = 0x7f0b0213 is offset 531 (2131427859), one below the decimal field cj =
         * 2131427860.
         */
        @IdRes()
        public static final int idResLowerBj = 0x7f0b0213;

        /**
         * From here the literals are decimal; bk = 2131427912 is 0x7f0b0248, offset 584.
         */
        @IdRes
        public static final int bk = 2131427912;
        @IdRes
        public static final int bl = 2131427965;
        @IdRes
        public static final int bm = 2131428018;
        /**
         * c = 2131427331 is 0x7f0b0003, offset 3, right after idResLowerB.
         */
        @IdRes
        public static final int c = 2131427331;
        /**
         * ca = 2131427383 is offset 55, two past idResLowerAa (53) and one past idResLowerBa (54).
         */
        @IdRes
        public static final int ca = 2131427383;
        @IdRes
        public static final int cb = 2131427436;
        @IdRes
        public static final int cc = 2131427489;
        @IdRes
        public static final int cd = 2131427542;
        @IdRes
        public static final int ce = 2131427595;
        @IdRes
        public static final int cf = 2131427648;
        @IdRes
        public static final int cg = 2131427701;
        @IdRes
        public static final int ch = 2131427754;
        @IdRes
        public static final int ci = 2131427807;
        @IdRes
        public static final int cj = 2131427860;
        @IdRes
        public static final int ck = 2131427913;
        @IdRes
        public static final int cl = 2131427966;
        @IdRes
        public static final int cm = 2131428019;
        @IdRes
        public static final int d = 2131427332;
        @IdRes
        public static final int da = 2131427384;
        @IdRes
        public static final int db = 2131427437;
        @IdRes
        public static final int dc = 2131427490;
        @IdRes
        public static final int dd = 2131427543;
        @IdRes
        public static final int de = 2131427596;
        @IdRes
        public static final int df = 2131427649;
        @IdRes
        public static final int dg = 2131427702;
        @IdRes
        public static final int dh = 2131427755;
        @IdRes
        public static final int di = 2131427808;
        @IdRes
        public static final int dj = 2131427861;
        @IdRes
        public static final int dk = 2131427914;
        @IdRes
        public static final int dl = 2131427967;
        @IdRes
        public static final int dm = 2131428020;
        @IdRes
        public static final int e = 2131427333;
        @IdRes
        public static final int ea = 2131427385;
        @IdRes
        public static final int eb = 2131427438;
        @IdRes
        public static final int ec = 2131427491;
        @IdRes
        public static final int ed = 2131427544;
        @IdRes
        public static final int ee = 2131427597;
        @IdRes
        public static final int ef = 2131427650;
        @IdRes
        public static final int eg = 2131427703;
        @IdRes
        public static final int eh = 2131427756;
        @IdRes
        public static final int ei = 2131427809;
        @IdRes
        public static final int ej = 2131427862;
        @IdRes
        public static final int ek = 2131427915;
        @IdRes
        public static final int el = 2131427968;
        @IdRes
        public static final int em = 2131428021;
        @IdRes
        public static final int f = 2131427334;
        @IdRes
        public static final int fa = 2131427386;
        @IdRes
        public static final int fb = 2131427439;
        @IdRes
        public static final int fc = 2131427492;
        @IdRes
        public static final int fd = 2131427545;
        @IdRes
        public static final int fe = 2131427598;
        @IdRes
        public static final int ff = 2131427651;
        @IdRes
        public static final int fg = 2131427704;
        @IdRes
        public static final int fh = 2131427757;
        @IdRes
        public static final int fi = 2131427810;
        @IdRes
        public static final int fj = 2131427863;
        @IdRes
        public static final int fk = 2131427916;
        @IdRes
        public static final int fl = 2131427969;
        @IdRes
        public static final int fm = 2131428022;
        @IdRes
        public static final int g = 2131427335;
        @IdRes
        public static final int ga = 2131427387;
        @IdRes
        public static final int gb = 2131427440;
        @IdRes
        public static final int gc = 2131427493;
        @IdRes
        public static final int gd = 2131427546;
        @IdRes
        public static final int ge = 2131427599;
        @IdRes
        public static final int gf = 2131427652;
        @IdRes
        public static final int gg = 2131427705;
        @IdRes
        public static final int gh = 2131427758;
        @IdRes
        public static final int gi = 2131427811;
        @IdRes
        public static final int gj = 2131427864;
        @IdRes
        public static final int gk = 2131427917;
        @IdRes
        public static final int gl = 2131427970;
        @IdRes
        public static final int gm = 2131428023;
        @IdRes
        public static final int h = 2131427336;
        @IdRes
        public static final int ha = 2131427388;
        @IdRes
        public static final int hb = 2131427441;
        @IdRes
        public static final int hc = 2131427494;
        @IdRes
        public static final int hd = 2131427547;
        @IdRes
        public static final int he = 2131427600;
        @IdRes
        public static final int hf = 2131427653;
        @IdRes
        public static final int hg = 2131427706;
        @IdRes
        public static final int hh = 2131427759;
        @IdRes
        public static final int hi = 2131427812;
        @IdRes
        public static final int hj = 2131427865;
        @IdRes
        public static final int hk = 2131427918;
        @IdRes
        public static final int hl = 2131427971;
        @IdRes
        public static final int hm = 2131428024;
        @IdRes
        public static final int i = 2131427337;
        @IdRes
        public static final int ia = 2131427389;
        @IdRes
        public static final int ib = 2131427442;
        @IdRes
        public static final int ic = 2131427495;
        /**
         * ie = 2131427601 is offset 273, the e-suffixed slot after he (272).
         */
        @IdRes
        public static final int ie = 2131427601;
        /**
         * if_ = 2131427654 is offset 326, between hf (2131427653) and jf (2131427655).
         */
        @IdRes
        public static final int if_ = 2131427654;
        @IdRes
        public static final int ig = 2131427707;
        @IdRes
        public static final int ih = 2131427760;
        @IdRes
        public static final int ii = 2131427813;
        @IdRes
        public static final int ij = 2131427866;
        @IdRes
        public static final int ik = 2131427919;
        @IdRes
        public static final int il = 2131427972;
        @IdRes
        public static final int im = 2131428025;
        @IdRes
        public static final int j = 2131427338;
        @IdRes
        public static final int ja = 2131427390;
        @IdRes
        public static final int jb = 2131427443;
        @IdRes
        public static final int jc = 2131427496;
        @IdRes
        public static final int jd = 2131427549;
        @IdRes
        public static final int je = 2131427602;
        @IdRes
        public static final int jf = 2131427655;
        @IdRes
        public static final int jg = 2131427708;
        @IdRes
        public static final int jh = 2131427761;
        @IdRes
        public static final int ji = 2131427814;
        @IdRes
        public static final int jj = 2131427867;
        @IdRes
        public static final int jk = 2131427920;
        @IdRes
        public static final int jl = 2131427973;
        @IdRes
        public static final int jm = 2131428026;
        @IdRes
        public static final int k = 2131427339;
        @IdRes
        public static final int ka = 2131427391;
        @IdRes
        public static final int kb = 2131427444;
        @IdRes
        public static final int kc = 2131427497;
        @IdRes
        public static final int kd = 2131427550;
        @IdRes
        public static final int ke = 2131427603;
        @IdRes
        public static final int kf = 2131427656;
        @IdRes
        public static final int kg = 2131427709;
        @IdRes
        public static final int kh = 2131427762;
        @IdRes
        public static final int ki = 2131427815;
        @IdRes
        public static final int kj = 2131427868;
        @IdRes
        public static final int kk = 2131427921;
        @IdRes
        public static final int kl = 2131427974;
        @IdRes
        public static final int km = 2131428027;
        @IdRes
        public static final int l = 2131427340;
        @IdRes
        public static final int la = 2131427392;
        @IdRes
        public static final int lb = 2131427445;
        @IdRes
        public static final int lc = 2131427498;
        @IdRes
        public static final int ld = 2131427551;
        @IdRes
        public static final int le = 2131427604;
        @IdRes
        public static final int lf = 2131427657;
        @IdRes
        public static final int lg = 2131427710;
        @IdRes
        public static final int lh = 2131427763;
        @IdRes
        public static final int li = 2131427816;
        @IdRes
        public static final int lj = 2131427869;
        @IdRes
        public static final int lk = 2131427922;
        @IdRes
        public static final int ll = 2131427975;
        @IdRes
        public static final int lm = 2131428028;
        @IdRes
        public static final int m = 2131427341;
        @IdRes
        public static final int ma = 2131427393;
        @IdRes
        public static final int mb = 2131427446;
        @IdRes
        public static final int mc = 2131427499;
        @IdRes
        public static final int md = 2131427552;
        @IdRes
        public static final int me = 2131427605;
        @IdRes
        public static final int mf = 2131427658;
        @IdRes
        public static final int mg = 2131427711;
        @IdRes
        public static final int mh = 2131427764;
        @IdRes
        public static final int mi = 2131427817;
        @IdRes
        public static final int mj = 2131427870;
        @IdRes
        public static final int mk = 2131427923;
        @IdRes
        public static final int ml = 2131427976;
        @IdRes
        public static final int mm = 2131428029;
        @IdRes
        public static final int n = 2131427342;
        @IdRes
        public static final int na = 2131427394;
        @IdRes
        public static final int nb = 2131427447;
        @IdRes
        public static final int nc = 2131427500;
        @IdRes
        public static final int nd = 2131427553;
        @IdRes
        public static final int ne = 2131427606;
        @IdRes
        public static final int nf = 2131427659;
        @IdRes
        public static final int ng = 2131427712;
        @IdRes
        public static final int nh = 2131427765;
        @IdRes
        public static final int ni = 2131427818;
        @IdRes
        public static final int nj = 2131427871;
        @IdRes
        public static final int nk = 2131427924;
        @IdRes
        public static final int nl = 2131427977;
        @IdRes
        public static final int nm = 2131428030;
        @IdRes
        public static final int o = 2131427343;
        @IdRes
        public static final int oa = 2131427395;
        @IdRes
        public static final int ob = 2131427448;
        @IdRes
        public static final int oc = 2131427501;
        @IdRes
        public static final int od = 2131427554;
        @IdRes
        public static final int oe = 2131427607;
        @IdRes
        public static final int of = 2131427660;
        @IdRes
        public static final int og = 2131427713;
        @IdRes
        public static final int oh = 2131427766;
        @IdRes
        public static final int oi = 2131427819;
        @IdRes
        public static final int oj = 2131427872;
        @IdRes
        public static final int ok = 2131427925;
        @IdRes
        public static final int ol = 2131427978;
        @IdRes
        public static final int om = 2131428031;
        @IdRes
        public static final int p = 2131427344;
        @IdRes
        public static final int pa = 2131427396;
        @IdRes
        public static final int pb = 2131427449;
        @IdRes
        public static final int pc = 2131427502;
        @IdRes
        public static final int pd = 2131427555;
        @IdRes
        public static final int pe = 2131427608;
        @IdRes
        public static final int pf = 2131427661;
        @IdRes
        public static final int pg = 2131427714;
        @IdRes
        public static final int ph = 2131427767;
        @IdRes
        public static final int pi = 2131427820;
        @IdRes
        public static final int pj = 2131427873;
        @IdRes
        public static final int pk = 2131427926;
        @IdRes
        public static final int pl = 2131427979;
        @IdRes
        public static final int pm = 2131428032;
        @IdRes
        public static final int q = 2131427345;
        @IdRes
        public static final int qa = 2131427397;
        @IdRes
        public static final int qb = 2131427450;
        @IdRes
        public static final int qc = 2131427503;
        @IdRes
        public static final int qd = 2131427556;
        @IdRes
        public static final int qe = 2131427609;
        @IdRes
        public static final int qf = 2131427662;
        @IdRes
        public static final int qg = 2131427715;
        @IdRes
        public static final int qh = 2131427768;
        @IdRes
        public static final int qi = 2131427821;
        @IdRes
        public static final int qj = 2131427874;
        @IdRes
        public static final int qk = 2131427927;
        @IdRes
        public static final int ql = 2131427980;
        @IdRes
        public static final int qm = 2131428033;
        @IdRes
        public static final int r = 2131427346;
        @IdRes
        public static final int ra = 2131427398;
        @IdRes
        public static final int rb = 2131427451;
        @IdRes
        public static final int rc = 2131427504;
        @IdRes
        public static final int rd = 2131427557;
        @IdRes
        public static final int re = 2131427610;
        @IdRes
        public static final int rf = 2131427663;
        @IdRes
        public static final int rg = 2131427716;
        @IdRes
        public static final int rh = 2131427769;
        @IdRes
        public static final int ri = 2131427822;
        @IdRes
        public static final int rj = 2131427875;
        @IdRes
        public static final int rk = 2131427928;
        @IdRes
        public static final int rl = 2131427981;
        @IdRes
        public static final int rm = 2131428034;
        @IdRes
        public static final int s = 2131427347;
        @IdRes
        public static final int sa = 2131427399;
        @IdRes
        public static final int sb = 2131427452;
        @IdRes
        public static final int sc = 2131427505;
        @IdRes
        public static final int sd = 2131427558;
        @IdRes
        public static final int se = 2131427611;
        @IdRes
        public static final int sf = 2131427664;
        @IdRes
        public static final int sg = 2131427717;
        @IdRes
        public static final int sh = 2131427770;
        @IdRes
        public static final int si = 2131427823;
        @IdRes
        public static final int sj = 2131427876;
        @IdRes
        public static final int sk = 2131427929;
        @IdRes
        public static final int sl = 2131427982;
        @IdRes
        public static final int sm = 2131428035;
        @IdRes
        public static final int t = 2131427348;
        @IdRes
        public static final int ta = 2131427400;
        @IdRes
        public static final int tb = 2131427453;
        @IdRes
        public static final int tc = 2131427506;
        @IdRes
        public static final int td = 2131427559;
        @IdRes
        public static final int te = 2131427612;
        @IdRes
        public static final int tf = 2131427665;
        @IdRes
        public static final int tg = 2131427718;
        @IdRes
        public static final int th = 2131427771;
        @IdRes
        public static final int ti = 2131427824;
        @IdRes
        public static final int tj = 2131427877;
        @IdRes
        public static final int tk = 2131427930;
        @IdRes
        public static final int tl = 2131427983;
        @IdRes
        public static final int tm = 2131428036;
        @IdRes
        public static final int u = 2131427349;
        @IdRes
        public static final int ua = 2131427401;
        @IdRes
        public static final int ub = 2131427454;
        @IdRes
        public static final int uc = 2131427507;
        @IdRes
        public static final int ud = 2131427560;
        @IdRes
        public static final int ue = 2131427613;
        @IdRes
        public static final int uf = 2131427666;
        @IdRes
        public static final int ug = 2131427719;
        @IdRes
        public static final int uh = 2131427772;
        @IdRes
        public static final int ui = 2131427825;
        @IdRes
        public static final int uj = 2131427878;
        @IdRes
        public static final int uk = 2131427931;
        @IdRes
        public static final int ul = 2131427984;
        @IdRes
        public static final int um = 2131428037;
        @IdRes
        public static final int v = 2131427350;
        @IdRes
        public static final int va = 2131427402;
        @IdRes
        public static final int vb = 2131427455;
        @IdRes
        public static final int vc = 2131427508;
        @IdRes
        public static final int vd = 2131427561;
        @IdRes
        public static final int ve = 2131427614;
        @IdRes
        public static final int vf = 2131427667;
        @IdRes
        public static final int vg = 2131427720;
        @IdRes
        public static final int vh = 2131427773;
        @IdRes
        public static final int vi = 2131427826;
        @IdRes
        public static final int vj = 2131427879;
        @IdRes
        public static final int vk = 2131427932;
        @IdRes
        public static final int vl = 2131427985;
        @IdRes
        public static final int vm = 2131428038;
        @IdRes
        public static final int w = 2131427351;
        @IdRes
        public static final int wa = 2131427403;
        @IdRes
        public static final int wb = 2131427456;
        @IdRes
        public static final int wc = 2131427509;
        @IdRes
        public static final int wd = 2131427562;
        @IdRes
        public static final int we = 2131427615;
        @IdRes
        public static final int wf = 2131427668;
        @IdRes
        public static final int wg = 2131427721;
        @IdRes
        public static final int wh = 2131427774;
        @IdRes
        public static final int wi = 2131427827;
        @IdRes
        public static final int wj = 2131427880;
        @IdRes
        public static final int wk = 2131427933;
        @IdRes
        public static final int wl = 2131427986;
        @IdRes
        public static final int wm = 2131428039;
        @IdRes
        public static final int x = 2131427352;
        @IdRes
        public static final int xa = 2131427404;
        @IdRes
        public static final int xb = 2131427457;
        @IdRes
        public static final int xc = 2131427510;
        @IdRes
        public static final int xd = 2131427563;
        @IdRes
        public static final int xe = 2131427616;
        @IdRes
        public static final int xf = 2131427669;
        @IdRes
        public static final int xg = 2131427722;
        @IdRes
        public static final int xh = 2131427775;
        @IdRes
        public static final int xi = 2131427828;
        @IdRes
        public static final int xj = 2131427881;
        @IdRes
        public static final int xk = 2131427934;
        @IdRes
        public static final int xl = 2131427987;
        @IdRes
        public static final int xm = 2131428040;
        @IdRes
        public static final int y = 2131427353;
        @IdRes
        public static final int ya = 2131427405;
        @IdRes
        public static final int yb = 2131427458;
        @IdRes
        public static final int yc = 2131427511;
        @IdRes
        public static final int yd = 2131427564;
        @IdRes
        public static final int ye = 2131427617;
        @IdRes
        public static final int yf = 2131427670;
        @IdRes
        public static final int yg = 2131427723;
        @IdRes
        public static final int yh = 2131427776;
        @IdRes
        public static final int yi = 2131427829;
        @IdRes
        public static final int yj = 2131427882;
        @IdRes
        public static final int yk = 2131427935;
        @IdRes
        public static final int yl = 2131427988;
        @IdRes
        public static final int ym = 2131428041;
        /**
         * z = 2131427354 is offset 26 (0x7f0b001a), directly below idResA at 27.
         */
        @IdRes
        public static final int z = 2131427354;
        @IdRes
        public static final int za = 2131427406;
        @IdRes
        public static final int zb = 2131427459;
        @IdRes
        public static final int zc = 2131427512;
        @IdRes
        public static final int zd = 2131427565;
        @IdRes
        public static final int ze = 2131427618;
        @IdRes
        public static final int zf = 2131427671;
        @IdRes
        public static final int zg = 2131427724;
        @IdRes
        public static final int zh = 2131427777;
        @IdRes
        public static final int zi = 2131427830;
        @IdRes
        public static final int zj = 2131427883;
        @IdRes
        public static final int zk = 2131427936;
        @IdRes
        public static final int zl = 2131427989;
        /**
         * zm = 2131428042 is 0x7f0b02ca, offset 714, the last decimal-literal entry.
         */
        @IdRes
        public static final int zm = 2131428042;
    }

    /**
     * All values here share their upper 16 bits. 2131230720 is 0x7f080000, so drawableResLowerA =
     * 2131230721 is offset 1, the smallest value, and drawableResLf = 2131231075 is offset 355
     * (0x163), the largest.
     */
    public static final class drawable {
        @DrawableRes
        public static final int drawableResA = 2131230747;
        /**
         * drawableResAa = 2131230799 is offset 79, one past drawableResLowerZa = 2131230798 at 78.
         */
        @DrawableRes
        public static final int drawableResAa = 2131230799;
        @DrawableRes
        public static final int drawableResAb = 2131230852;
        @DrawableRes
        public static final int drawableResAc = 2131230905;
        @DrawableRes
        public static final int drawableResAd = 2131230958;
        @DrawableRes
        public static final int drawableResAe = 2131231011;
        /**
         * drawableResAf = 2131231064 is offset 344; the upper-case f-suffixed fields run to
         * drawableResLf at 355.
         */
        @DrawableRes
        public static final int drawableResAf = 2131231064;
        @DrawableRes
        public static final int drawableResB = 2131230748;
        @DrawableRes
        public static final int drawableResBa = 2131230800;
        @DrawableRes
        public static final int drawableResBb = 2131230853;
        @DrawableRes
        public static final int drawableResBc = 2131230906;
        @DrawableRes
        public static final int drawableResBd = 2131230959;
        @DrawableRes
        public static final int drawableResBe = 2131231012;
        @DrawableRes
        public static final int drawableResBf = 2131231065;
        @DrawableRes
        public static final int drawableResC = 2131230749;
        @DrawableRes
        public static final int drawableResCa = 2131230801;
        @DrawableRes
        public static final int drawableResCb = 2131230854;
        @DrawableRes
        public static final int drawableResCc = 2131230907;
        @DrawableRes
        public static final int drawableResCd = 2131230960;
        @DrawableRes
        public static final int drawableResCe = 2131231013;
        @DrawableRes
        public static final int drawableResCf = 2131231066;
        @DrawableRes
        public static final int drawableResD = 2131230750;
        @DrawableRes
        public static final int drawableResDa = 2131230802;
        @DrawableRes
        public static final int drawableResDb = 2131230855;
        @DrawableRes
        public static final int drawableResDc = 2131230908;
        @DrawableRes
        public static final int drawableResDd = 2131230961;
        @DrawableRes
        public static final int drawableResDe = 2131231014;
        @DrawableRes
        public static final int drawableResDf = 2131231067;
        @DrawableRes
        public static final int drawableResE = 2131230751;
        @DrawableRes
        public static final int drawableResEa = 2131230803;
        @DrawableRes
        public static final int drawableResEb = 2131230856;
        @DrawableRes
        public static final int drawableResEc = 2131230909;
        @DrawableRes
        public static final int drawableResEd = 2131230962;
        @DrawableRes
        public static final int drawableResEe = 2131231015;
        @DrawableRes
        public static final int drawableResEf = 2131231068;
        @DrawableRes
        public static final int drawableResF = 2131230752;
        @DrawableRes
        public static final int drawableResFa = 2131230804;
        @DrawableRes
        public static final int drawableResFb = 2131230857;
        @DrawableRes
        public static final int drawableResFc = 2131230910;
        @DrawableRes
        public static final int drawableResFd = 2131230963;
        @DrawableRes
        public static final int drawableResFe = 2131231016;
        @DrawableRes
        public static final int drawableResFf = 2131231069;
        @DrawableRes
        public static final int drawableResG = 2131230753;
        @DrawableRes
        public static final int drawableResGa = 2131230805;
        @DrawableRes
        public static final int drawableResGb = 2131230858;
        @DrawableRes
        public static final int drawableResGc = 2131230911;
        @DrawableRes
        public static final int drawableResGd = 2131230964;
        @DrawableRes
        public static final int drawableResGe = 2131231017;
        @DrawableRes
        public static final int drawableResGf = 2131231070;
        @DrawableRes
        public static final int drawableResH = 2131230754;
        @DrawableRes
        public static final int drawableResHa = 2131230806;
        @DrawableRes
        public static final int drawableResHb = 2131230859;
        @DrawableRes
        public static final int drawableResHc = 2131230912;
        @DrawableRes
        public static final int drawableResHd = 2131230965;
        @DrawableRes
        public static final int drawableResHe = 2131231018;
        @DrawableRes
        public static final int drawableResHf = 2131231071;
        @DrawableRes
        public static final int drawableResI = 2131230755;
        @DrawableRes
        public static final int drawableResIa = 2131230807;
        @DrawableRes
        public static final int drawableResIb = 2131230860;
        @DrawableRes
        public static final int drawableResIc = 2131230913;
        @DrawableRes
        public static final int drawableResId = 2131230966;
        @DrawableRes
        public static final int drawableResIe = 2131231019;
        @DrawableRes
        public static final int drawableResIf = 2131231072;
        @DrawableRes
        public static final int drawableResJ = 2131230756;
        @DrawableRes
        public static final int drawableResJa = 2131230808;
        @DrawableRes
        public static final int drawableResJb = 2131230861;
        @DrawableRes
        public static final int drawableResJc = 2131230914;
        @DrawableRes
        public static final int drawableResJd = 2131230967;
        @DrawableRes
        public static final int drawableResJe = 2131231020;
        @DrawableRes
        public static final int drawableResJf = 2131231073;
        @DrawableRes
        public static final int drawableResK = 2131230757;
        @DrawableRes
        public static final int drawableResKa = 2131230809;
        @DrawableRes
        public static final int drawableResKb = 2131230862;
        @DrawableRes
        public static final int drawableResKc = 2131230915;
        @DrawableRes
        public static final int drawableResKd = 2131230968;
        @DrawableRes
        public static final int drawableResKe = 2131231021;
        @DrawableRes
        public static final int drawableResKf = 2131231074;
        @DrawableRes
        public static final int drawableResL = 2131230758;
        @DrawableRes
        public static final int drawableResLa = 2131230810;
        @DrawableRes
        public static final int drawableResLb = 2131230863;
        @DrawableRes
        public static final int drawableResLc = 2131230916;
        @DrawableRes
        public static final int drawableResLd = 2131230969;
        @DrawableRes
        public static final int drawableResLe = 2131231022;
        /**
         * drawableResLf = 2131231075, offset 355, is the highest value in this class.
         */
        @DrawableRes
        public static final int drawableResLf = 2131231075;
        @DrawableRes
        public static final int drawableResM = 2131230759;
        @DrawableRes
        public static final int drawableResMa = 2131230811;
        @DrawableRes
        public static final int drawableResMb = 2131230864;
        @DrawableRes
        public static final int drawableResMc = 2131230917;
        @DrawableRes
        public static final int drawableResMd = 2131230970;
        @DrawableRes
        public static final int drawableResMe = 2131231023;
        @DrawableRes
        public static final int drawableResN = 2131230760;
        @DrawableRes
        public static final int drawableResNa = 2131230812;
        @DrawableRes
        public static final int drawableResNb = 2131230865;
        @DrawableRes
        public static final int drawableResNc = 2131230918;
        @DrawableRes
        public static final int drawableResNd = 2131230971;
        @DrawableRes
        public static final int drawableResNe = 2131231024;
        @DrawableRes
        public static final int drawableResO = 2131230761;
        @DrawableRes
        public static final int drawableResOa = 2131230813;
        @DrawableRes
        public static final int drawableResOb = 2131230866;
        @DrawableRes
        public static final int drawableResOc = 2131230919;
        @DrawableRes
        public static final int drawableResOd = 2131230972;
        @DrawableRes
        public static final int drawableResOe = 2131231025;
        @DrawableRes
        public static final int drawableResP = 2131230762;
        @DrawableRes
        public static final int drawableResPa = 2131230814;
        @DrawableRes
        public static final int drawableResPb = 2131230867;
        @DrawableRes
        public static final int drawableResPc = 2131230920;
        @DrawableRes
        public static final int drawableResPd = 2131230973;
        @DrawableRes
        public static final int drawableResPe = 2131231026;
        @DrawableRes
        public static final int drawableResQ = 2131230763;
        @DrawableRes
        public static final int drawableResQa = 2131230815;
        @DrawableRes
        public static final int drawableResQb = 2131230868;
        @DrawableRes
        public static final int drawableResQc = 2131230921;
        @DrawableRes
        public static final int drawableResQd = 2131230974;
        @DrawableRes
        public static final int drawableResQe = 2131231027;
        @DrawableRes
        public static final int drawableResR = 2131230764;
        @DrawableRes
        public static final int drawableResRa = 2131230816;
        @DrawableRes
        public static final int drawableResRb = 2131230869;
        @DrawableRes
        public static final int drawableResRc = 2131230922;
        @DrawableRes
        public static final int drawableResRd = 2131230975;
        @DrawableRes
        public static final int drawableResRe = 2131231028;
        @DrawableRes
        public static final int drawableResS = 2131230765;
        @DrawableRes
        public static final int drawableResSa = 2131230817;
        @DrawableRes
        public static final int drawableResSb = 2131230870;
        @DrawableRes
        public static final int drawableResSc = 2131230923;
        @DrawableRes
        public static final int drawableResSd = 2131230976;
        @DrawableRes
        public static final int drawableResSe = 2131231029;
        @DrawableRes
        public static final int drawableResT = 2131230766;
        @DrawableRes
        public static final int drawableResTa = 2131230818;
        @DrawableRes
        public static final int drawableResTb = 2131230871;
        @DrawableRes
        public static final int drawableResTc = 2131230924;
        @DrawableRes
        public static final int drawableResTd = 2131230977;
        @DrawableRes
        public static final int drawableResTe = 2131231030;
        @DrawableRes
        public static final int drawableResU = 2131230767;
        @DrawableRes
        public static final int drawableResUa = 2131230819;
        @DrawableRes
        public static final int drawableResUb = 2131230872;
        @DrawableRes
        public static final int drawableResUc = 2131230925;
        @DrawableRes
        public static final int drawableResUd = 2131230978;
        @DrawableRes
        public static final int drawableResUe = 2131231031;
        @DrawableRes
        public static final int drawableResV = 2131230768;
        @DrawableRes
        public static final int drawableResVa = 2131230820;
        @DrawableRes
        public static final int drawableResVb = 2131230873;
        @DrawableRes
        public static final int drawableResVc = 2131230926;
        @DrawableRes
        public static final int drawableResVd = 2131230979;
        @DrawableRes
        public static final int drawableResVe = 2131231032;
        @DrawableRes
        public static final int drawableResW = 2131230769;
        @DrawableRes
        public static final int drawableResWa = 2131230821;
        @DrawableRes
        public static final int drawableResWb = 2131230874;
        @DrawableRes
        public static final int drawableResWc = 2131230927;
        @DrawableRes
        public static final int drawableResWd = 2131230980;
        @DrawableRes
        public static final int drawableResWe = 2131231033;
        @DrawableRes
        public static final int drawableResX = 2131230770;
        @DrawableRes
        public static final int drawableResXa = 2131230822;
        @DrawableRes
        public static final int drawableResXb = 2131230875;
        @DrawableRes
        public static final int drawableResXc = 2131230928;
        @DrawableRes
        public static final int drawableResXd = 2131230981;
        @DrawableRes
        public static final int drawableResXe = 2131231034;
        @DrawableRes
        public static final int drawableResY = 2131230771;
        @DrawableRes
        public static final int drawableResYa = 2131230823;
        @DrawableRes
        public static final int drawableResYb = 2131230876;
        @DrawableRes
        public static final int drawableResYc = 2131230929;
        @DrawableRes
        public static final int drawableResYd = 2131230982;
        @DrawableRes
        public static final int drawableResYe = 2131231035;
        /**
         * drawableResZ = 2131230772 is offset 52, the last single upper-case letter.
         */
        @DrawableRes
        public static final int drawableResZ = 2131230772;
        @DrawableRes
        public static final int drawableResZa = 2131230824;
        @DrawableRes
        public static final int drawableResZb = 2131230877;
        @DrawableRes
        public static final int drawableResZc = 2131230930;
        @DrawableRes
        public static final int drawableResZd = 2131230983;
        @DrawableRes
        public static final int drawableResZe = 2131231036;
        /**
         * drawableResUnderscoreA = 2131230825 is offset 105, one past drawableResZa = 2131230824
         * at 104.
         */
        @DrawableRes
        public static final int drawableResUnderscoreA = 2131230825;
        @DrawableRes
        public static final int drawableResUnderscoreB = 2131230878;
        @DrawableRes
        public static final int drawableResUnderscoreC = 2131230931;
        @DrawableRes
        public static final int drawableResUnderscoreD = 2131230984;
        @DrawableRes
        public static final int drawableResUnderscoreE = 2131231037;
        /**
         * drawableResLowerA = 2131230721 is 0x7f080001, offset 1, and the single lower-case
         * letters step by one up to drawableResLowerZ at offset 26.
         */
        @DrawableRes
        public static final int drawableResLowerA = 2131230721;
        /**
         * drawableResLowerAa = 2131230773 is offset 53, one past drawableResZ at 52.
         */
        @DrawableRes
        public static final int drawableResLowerAa = 2131230773;
        @DrawableRes
        public static final int drawableResLowerAb = 2131230826;
        @DrawableRes
        public static final int drawableResLowerAc = 2131230879;
        @DrawableRes
        public static final int drawableResLowerAd = 2131230932;
        @DrawableRes
        public static final int drawableResLowerAe = 2131230985;
        @DrawableRes
        public static final int drawableResLowerAf = 2131231038;
        @DrawableRes
        public static final int drawableResLowerB = 2131230722;
        @DrawableRes
        public static final int drawableResLowerBa = 2131230774;
        @DrawableRes
        public static final int drawableResLowerBb = 2131230827;
        @DrawableRes
        public static final int drawableResLowerBc = 2131230880;
        @DrawableRes
        public static final int drawableResLowerBd = 2131230933;
        @DrawableRes
        public static final int drawableResLowerBe = 2131230986;
        @DrawableRes
        public static final int drawableResLowerBf = 2131231039;
        @DrawableRes
        public static final int drawableResLowerC = 2131230723;
        @DrawableRes
        public static final int drawableResLowerCa = 2131230775;
        @DrawableRes
        public static final int drawableResLowerCb = 2131230828;
        @DrawableRes
        public static final int drawableResLowerCc = 2131230881;
        @DrawableRes
        public static final int drawableResLowerCd = 2131230934;
        @DrawableRes
        public static final int drawableResLowerCe = 2131230987;
        @DrawableRes
        public static final int drawableResLowerCf = 2131231040;
        @DrawableRes
        public static final int drawableResLowerD = 2131230724;
        @DrawableRes
        public static final int drawableResLowerDa = 2131230776;
        @DrawableRes
        public static final int drawableResLowerDb = 2131230829;
        @DrawableRes
        public static final int drawableResLowerDc = 2131230882;
        @DrawableRes
        public static final int drawableResLowerDd = 2131230935;
        @DrawableRes
        public static final int drawableResLowerDe = 2131230988;
        @DrawableRes
        public static final int drawableResLowerDf = 2131231041;
        @DrawableRes
        public static final int drawableResLowerE = 2131230725;
        @DrawableRes
        public static final int drawableResLowerEa = 2131230777;
        @DrawableRes
        public static final int drawableResLowerEb = 2131230830;
        @DrawableRes
        public static final int drawableResLowerEc = 2131230883;
        @DrawableRes
        public static final int drawableResLowerEd = 2131230936;
        @DrawableRes
        public static final int drawableResLowerEe = 2131230989;
        @DrawableRes
        public static final int drawableResLowerEf = 2131231042;
        @DrawableRes
        public static final int drawableResLowerF = 2131230726;
        @DrawableRes
        public static final int drawableResLowerFa = 2131230778;
        @DrawableRes
        public static final int drawableResLowerFb = 2131230831;
        @DrawableRes
        public static final int drawableResLowerFc = 2131230884;
        @DrawableRes
        public static final int drawableResLowerFd = 2131230937;
        @DrawableRes
        public static final int drawableResLowerFe = 2131230990;
        @DrawableRes
        public static final int drawableResLowerFf = 2131231043;
        @DrawableRes
        public static final int drawableResLowerG = 2131230727;
        @DrawableRes
        public static final int drawableResLowerGa = 2131230779;
        @DrawableRes
        public static final int drawableResLowerGb = 2131230832;
        @DrawableRes
        public static final int drawableResLowerGc = 2131230885;
        @DrawableRes
        public static final int drawableResLowerGd = 2131230938;
        @DrawableRes
        public static final int drawableResLowerGe = 2131230991;
        @DrawableRes
        public static final int drawableResLowerGf = 2131231044;
        @DrawableRes
        public static final int drawableResLowerH = 2131230728;
        @DrawableRes
        public static final int drawableResLowerHa = 2131230780;
        @DrawableRes
        public static final int drawableResLowerHb = 2131230833;
        @DrawableRes
        public static final int drawableResLowerHc = 2131230886;
        @DrawableRes
        public static final int drawableResLowerHd = 2131230939;
        @DrawableRes
        public static final int drawableResLowerHe = 2131230992;
        @DrawableRes
        public static final int drawableResLowerHf = 2131231045;
        @DrawableRes
        public static final int drawableResLowerI = 2131230729;
        @DrawableRes
        public static final int drawableResLowerIa = 2131230781;
        @DrawableRes
        public static final int drawableResLowerIb = 2131230834;
        @DrawableRes
        public static final int drawableResLowerIc = 2131230887;
        @DrawableRes
        public static final int drawableResLowerId = 2131230940;
        @DrawableRes
        public static final int drawableResLowerIe = 2131230993;
        @DrawableRes
        public static final int drawableResLowerIf = 2131231046;
        @DrawableRes
        public static final int drawableResLowerJ = 2131230730;
        @DrawableRes
        public static final int drawableResLowerJa = 2131230782;
        @DrawableRes
        public static final int drawableResLowerJb = 2131230835;
        @DrawableRes
        public static final int drawableResLowerJc = 2131230888;
        @DrawableRes
        public static final int drawableResLowerJd = 2131230941;
        @DrawableRes
        public static final int drawableResLowerJe = 2131230994;
        @DrawableRes
        public static final int drawableResLowerJf = 2131231047;
        @DrawableRes
        public static final int drawableResLowerK = 2131230731;
        @DrawableRes
        public static final int drawableResLowerKa = 2131230783;
        @DrawableRes
        public static final int drawableResLowerKb = 2131230836;
        @DrawableRes
        public static final int drawableResLowerKc = 2131230889;
        @DrawableRes
        public static final int drawableResLowerKd = 2131230942;
        @DrawableRes
        public static final int drawableResLowerKe = 2131230995;
        @DrawableRes
        public static final int drawableResLowerKf = 2131231048;
        @DrawableRes
        public static final int drawableResLowerL = 2131230732;
        @DrawableRes
        public static final int drawableResLowerLa = 2131230784;
        @DrawableRes
        public static final int drawableResLowerLb = 2131230837;
        @DrawableRes
        public static final int drawableResLowerLc = 2131230890;
        @DrawableRes
        public static final int drawableResLowerLd = 2131230943;
        @DrawableRes
        public static final int drawableResLowerLe = 2131230996;
        @DrawableRes
        public static final int drawableResLowerLf = 2131231049;
        @DrawableRes
        public static final int drawableResLowerM = 2131230733;
        @DrawableRes
        public static final int drawableResLowerMa = 2131230785;
        @DrawableRes
        public static final int drawableResLowerMb = 2131230838;
        @DrawableRes
        public static final int drawableResLowerMc = 2131230891;
        @DrawableRes
        public static final int drawableResLowerMd = 2131230944;
        @DrawableRes
        public static final int drawableResLowerMe = 2131230997;
        @DrawableRes
        public static final int drawableResLowerMf = 2131231050;
        @DrawableRes
        public static final int drawableResLowerN = 2131230734;
        @DrawableRes
        public static final int drawableResLowerNa = 2131230786;
        @DrawableRes
        public static final int drawableResLowerNb = 2131230839;
        @DrawableRes
        public static final int drawableResLowerNc = 2131230892;
        @DrawableRes
        public static final int drawableResLowerNd = 2131230945;
        @DrawableRes
        public static final int drawableResLowerNe = 2131230998;
        @DrawableRes
        public static final int drawableResLowerNf = 2131231051;
        @DrawableRes
        public static final int drawableResLowerO = 2131230735;
        @DrawableRes
        public static final int drawableResLowerOa = 2131230787;
        @DrawableRes
        public static final int drawableResLowerOb = 2131230840;
        @DrawableRes
        public static final int drawableResLowerOc = 2131230893;
        @DrawableRes
        public static final int drawableResLowerOd = 2131230946;
        @DrawableRes
        public static final int drawableResLowerOe = 2131230999;
        @DrawableRes
        public static final int drawableResLowerOf = 2131231052;
        @DrawableRes
        public static final int drawableResLowerP = 2131230736;
        @DrawableRes
        public static final int drawableResLowerPa = 2131230788;
        @DrawableRes
        public static final int drawableResLowerPb = 2131230841;
        @DrawableRes
        public static final int drawableResLowerPc = 2131230894;
        @DrawableRes
        public static final int drawableResLowerPd = 2131230947;
        @DrawableRes
        public static final int drawableResLowerPe = 2131231000;
        @DrawableRes
        public static final int drawableResLowerPf = 2131231053;
        @DrawableRes
        public static final int drawableResLowerQ = 2131230737;
        @DrawableRes
        public static final int drawableResLowerQa = 2131230789;
        @DrawableRes
        public static final int drawableResLowerQb = 2131230842;
        @DrawableRes
        public static final int drawableResLowerQc = 2131230895;
        @DrawableRes
        public static final int drawableResLowerQd = 2131230948;
        @DrawableRes
        public static final int drawableResLowerQe = 2131231001;
        @DrawableRes
        public static final int drawableResLowerQf = 2131231054;
        @DrawableRes
        public static final int drawableResLowerR = 2131230738;
        @DrawableRes
        public static final int drawableResLowerRa = 2131230790;
        @DrawableRes
        public static final int drawableResLowerRb = 2131230843;
        @DrawableRes
        public static final int drawableResLowerRc = 2131230896;
        @DrawableRes
        public static final int drawableResLowerRd = 2131230949;
        @DrawableRes
        public static final int drawableResLowerRe = 2131231002;
        @DrawableRes
        public static final int drawableResLowerRf = 2131231055;
        @DrawableRes
        public static final int drawableResLowerS = 2131230739;
        @DrawableRes
        public static final int drawableResLowerSa = 2131230791;
        @DrawableRes
        public static final int drawableResLowerSb = 2131230844;
        @DrawableRes
        public static final int drawableResLowerSc = 2131230897;
        @DrawableRes
        public static final int drawableResLowerSd = 2131230950;
        @DrawableRes
        public static final int drawableResLowerSe = 2131231003;
        @DrawableRes
        public static final int drawableResLowerSf = 2131231056;
        @DrawableRes
        public static final int drawableResLowerT = 2131230740;
        @DrawableRes
        public static final int drawableResLowerTa = 2131230792;
        @DrawableRes
        public static final int drawableResLowerTb = 2131230845;
        @DrawableRes
        public static final int drawableResLowerTc = 2131230898;
        @DrawableRes
        public static final int drawableResLowerTd = 2131230951;
        @DrawableRes
        public static final int drawableResLowerTe = 2131231004;
        @DrawableRes
        public static final int drawableResLowerTf = 2131231057;
        @DrawableRes
        public static final int drawableResLowerU = 2131230741;
        @DrawableRes
        public static final int drawableResLowerUa = 2131230793;
        @DrawableRes
        public static final int drawableResLowerUb = 2131230846;
        @DrawableRes
        public static final int drawableResLowerUc = 2131230899;
        @DrawableRes
        public static final int drawableResLowerUd = 2131230952;
        @DrawableRes
        public static final int drawableResLowerUe = 2131231005;
        @DrawableRes
        public static final int drawableResLowerUf = 2131231058;
        @DrawableRes
        public static final int drawableResLowerV = 2131230742;
        @DrawableRes
        public static final int drawableResLowerVa = 2131230794;
        @DrawableRes
        public static final int drawableResLowerVb = 2131230847;
        @DrawableRes
        public static final int drawableResLowerVc = 2131230900;
        @DrawableRes
        public static final int drawableResLowerVd = 2131230953;
        @DrawableRes
        public static final int drawableResLowerVe = 2131231006;
        @DrawableRes
        public static final int drawableResLowerVf = 2131231059;
        @DrawableRes
        public static final int drawableResLowerW = 2131230743;
        @DrawableRes
        public static final int drawableResLowerWa = 2131230795;
        @DrawableRes
        public static final int drawableResLowerWb = 2131230848;
        @DrawableRes
        public static final int drawableResLowerWc = 2131230901;
        @DrawableRes
        public static final int drawableResLowerWd = 2131230954;
        @DrawableRes
        public static final int drawableResLowerWe = 2131231007;
        @DrawableRes
        public static final int drawableResLowerWf = 2131231060;
        @DrawableRes
        public static final int drawableResLowerX = 2131230744;
        @DrawableRes
        public static final int drawableResLowerXa = 2131230796;
        @DrawableRes
        public static final int drawableResLowerXb = 2131230849;
        @DrawableRes
        public static final int drawableResLowerXc = 2131230902;
        @DrawableRes
        public static final int drawableResLowerXd = 2131230955;
        @DrawableRes
        public static final int drawableResLowerXe = 2131231008;
        @DrawableRes
        public static final int drawableResLowerXf = 2131231061;
        @DrawableRes
        public static final int drawableResLowerY = 2131230745;
        @DrawableRes
        public static final int drawableResLowerYa = 2131230797;
        @DrawableRes
        public static final int drawableResLowerYb = 2131230850;
        @DrawableRes
        public static final int drawableResLowerYc = 2131230903;
        @DrawableRes
        public static final int drawableResLowerYd = 2131230956;
        @DrawableRes
        public static final int drawableResLowerYe = 2131231009;
        @DrawableRes
        public static final int drawableResLowerYf = 2131231062;
        @DrawableRes
        public static final int drawableResLowerZ = 2131230746;
        @DrawableRes
        public static final int drawableResLowerZa = 2131230798;
        @DrawableRes
        public static final int drawableResLowerZb = 2131230851;
        @DrawableRes
        public static final int drawableResLowerZc = 2131230904;
        @DrawableRes
        public static final int drawableResLowerZd = 2131230957;
        @DrawableRes
        public static final int drawableResLowerZe = 2131231010;
        /**
         * drawableResLowerZf = 2131231063 is offset 343 (0x7f080157), the last entry in the class.
         */
        @DrawableRes
        public static final int drawableResLowerZf = 2131231063;
    }
}
