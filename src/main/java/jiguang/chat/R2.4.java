package jiguang.chat;
import android.support.annotation.IdRes;

/**
 * Holds only int constants grouped in nested classes, with no state and nothing to set up. Every
 * field is static final with a literal value, so each is a compile-time constant. Its number is
 * copied into every class that reads it, so changing a value here reaches those classes only after
 * they are rebuilt. Being constants, they can also serve as switch case labels and annotation
 * arguments, which a non-constant field could not.
 */
public final class R2
{
    public static final class id
    {
        /**
         * No two fields share a value, so code that switches on them builds: duplicate case labels
         * are rejected by the language. The single letters c to z run from 2131427331 to
         * 2131427354. Each group of two-letter names ending in the same letter fills its own block
         * of consecutive numbers, for example ca to za from 2131427383 to 2131427406. The groups
         * ending in k, l and m start one letter earlier, at bk, bl and bm, so they have 25 members
         * instead of 24. For example, bk to zk runs from 2131427912 to 2131427936.
         */
        @IdRes
        public static final int bk = 2131427912;
        @IdRes
        public static final int bl = 2131427965;
        @IdRes
        public static final int bm = 2131428018;
        @IdRes
        public static final int c = 2131427331;
        /**
         * Across the two-letter names, moving the second letter on by one adds 53, while moving
         * the first letter on by one adds 1. For example, cb is 2131427383 + 53 = 2131427436, and
         * da is 2131427383 + 1 = 2131427384. A value that breaks this step has been placed in the
         * wrong group.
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
         * A field may share its name with the class that encloses it. From outside it is reached
         * as R2.id.id. Inside this class, a bare id used as an expression means this field, not
         * the nested class.
         */
        @IdRes
        public static final int id = 2131427548;
        @IdRes
        public static final int ie = 2131427601;
        /**
         * The trailing underscore is needed because if is a reserved word in Java and cannot be
         * used as a field name, so callers write R2.id.if_.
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
        @IdRes
        public static final int zm = 2131428042;
    }
}
