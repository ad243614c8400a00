package jiguang.chat;
import android.support.annotation.DrawableRes;

/**
 * Holds only compile-time int constants; the class has no methods, no instances and no state. Each
 * field is static final with a literal initializer, so javac copies the number into every class
 * that reads it. Changing a value here has no effect on already compiled callers until they are
 * rebuilt as well.
 */
public final class R2 {
    /**
     * Callers reach these as R2.drawable.<name>, so renaming this nested class or any field breaks
     * every reference at compile time rather than at run time. Because the fields are constant
     * expressions they can also appear in switch case labels and annotation arguments, which a
     * field assigned at run time could not.
     */
    public static final class drawable {
        @DrawableRes
        public static final int drawableResA = 2131230747;
        /**
         * Fields are listed by name, not by value, so reordering lines changes nothing. Within one
         * letter the suffixes step by 52 or 53, not by 1. For example, drawableResA is 2131230747,
         * drawableResAa is 2131230799 (+52) and drawableResAb is 2131230852 (+53). The extra 1
         * from the b suffix onward is the value taken by one drawableResUnderscore field per run.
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
         * Only A through L carry an uppercase f-suffixed field. Their values, 2131231064 through
         * 2131231075, are the highest in the class, and the uppercase runs for M through Z stop at
         * the e suffix.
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
        /**
         * The uppercase M run ends at the e suffix here, while the lowercase M run continues to
         * drawableResLowerMf. Code that names drawableResMf does not compile.
         */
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
         * Each of the five underscore fields sits between the uppercase run of one suffix and the
         * lowercase run of the next. drawableResUnderscoreA is 2131230825, one past drawableResZa
         * (2131230824) and one before drawableResLowerAb (2131230826). No underscore field exists
         * for the f suffix, so drawableResLowerZf and drawableResAf are adjacent values.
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
         * This is the lowest value in the class, 2131230721, even though it is listed after all
         * the uppercase names. Lowercase single-letter names take 2131230721 through 2131230746
         * (LowerA to LowerZ, 26 consecutive values), and uppercase A to Z follow at 2131230747
         * through 2131230772. Across all 355 fields every integer from 2131230721 through
         * 2131231075 appears exactly once, so no two names share a value. Java does not check
         * constants for uniqueness, so a new field given an existing number would compile and make
         * two names refer to the same drawable.
         */
        @DrawableRes
        public static final int drawableResLowerA = 2131230721;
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
        /**
         * Lowercase f-suffixed fields run over all 26 letters, from 2131231038 here to 2131231063
         * at drawableResLowerZf. That is 12 more than the uppercase f run.
         */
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
         * At 2131231063 this is the last lowercase value. The next value, 2131231064, is
         * drawableResAf, which sits near the top of the listing; the value order and the source
         * order differ throughout.
         */
        @DrawableRes
        public static final int drawableResLowerZf = 2131231063;
    }
}
