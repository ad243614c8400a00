package jiguang.chat;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Holds resource ids as compile-time constants. Every field is a static final int with a literal
 * initializer, so javac copies the number into each class that reads it. After a value here
 * changes, every class that uses it must be recompiled, or it keeps the old number. Because they
 * are constant expressions, the fields can appear where Java demands a constant, such as
 * annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * String resource ids. No two fields here share a value, and none equals a value in style, so
     * any of them can be case labels in one switch without a duplicate-label compile error. Each
     * value has to name a string that exists in the resources the app is built with.
     * Resources.getString given an id that is absent throws Resources.NotFoundException instead of
     * returning null.
     */
    public static final class string {

        @StringRes
        public static final int a = 2132017153;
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
        @StringRes
        public static final int e = 2132017157;
        @StringRes
        public static final int ea = 2132017209;
        /**
         * Declaration order does not follow value order. A (2132017179) is declared after ea
         * (2132017209) but is 30 smaller. Look up each id by its field name, and never reach one
         * id from another by arithmetic or by its place in this list.
         */
        @StringRes
        public static final int A = 2132017179;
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
         * Names here may begin with an underscore. _a is a legal identifier, while a bare _ is a
         * keyword from Java 9 on and cannot name a field.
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

    public static final class style {

        /**
         * gd through gh come first, yet h (2132082696) is 210 smaller than gd (2132082906). As
         * with the strings, the order of declaration says nothing about the order of values.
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
         * This is the only name in style longer than two letters. if is a reserved word in Java,
         * so no field can be called if. of, below, is not reserved and is used as it stands.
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
        @StyleRes
        public static final int zg = 2132083084;
    }
}
