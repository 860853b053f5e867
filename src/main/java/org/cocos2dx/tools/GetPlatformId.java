/*
 * Maps an app package name to a numeric channel id. getPlatformId takes the text after the last
 * dot, matches it against a fixed list of suffixes and returns the matching constant. The
 * constants are the ids that other code, such as NeedSpecialLogics, compares against, so changing
 * a value changes what those checks see. Several suffixes differ from their constant's name, so
 * the switch, not the names, decides which id a package gets.
 */
package org.cocos2dx.tools;

public class GetPlatformId {
	// UC平台id
	public static final int UC = 3;
	// 当乐平台id
	public static final int DANGLE = 4;
	// 360平台id
	public static final int QH360 = 6;
	// 豌豆荚平台id
	public static final int WANDOUJIA = 7;
	// 小米平台id
	public static final int XIAOMI = 9;
	// 安智平台id
	public static final int ANZHI = 10;
	// 华为应用市场id
	public static final int HAUWEI = 16;
	/**
	 * Selected by the suffix "qiutu".
	 */
	public static final int QIUTU=18;
	/**
	 * Selected by the suffix "wyx", not by its own name.
	 */
	public static final int XINLANG=20;
	// 联想平台id
	public static final int LIANXIANG=21;
	// OPPO平台id
	public static final int OPPO=22;
	// 搜狗平台id
	public static final int SOUGOU=23;
	// 应用汇平台
	public static final int YINGYONGHUI=26;
	// vivo平台id
	public static final int VIVO=27;
	// 金立平台id
	public static final int JINLI=34;
	// 魅族平台id
	public static final int MEIZU=35;
	/**
	 * Selected by the suffix "mzw".
	 */
	public static final int MUAZHIWAN=38;
	// 优酷平台id
	public static final int YOUKU=40; 
	// PPS平台id
	public static final int PPS=41;
	// 37手游平台id
	public static final int SHOUYOU37=45;
	// 4399平台id
	public static final int M4399=46;
	// 木蚂蚁平台id
	public static final int MUMAYI=54;
	// 百度平台id
	public static final int BAIDU=57;
	// 酷派平台id
	public static final int KUPAI=64;
	// 羽米平台id
	public static final int YUMI=66;
	// 海马平台id
	public static final int HAIMA=71;
	// 乐视平台id
	public static final int LESHI=72;
	// 果盘平台id
	public static final int GUOPAN=73;
	// 顺网平台id
	public static final int SHUNWANG=74;
	// 同步推平台id
	public static final int TONGBUTUI=76;
	// 暴风影音平台id
	public static final int BAOFENG=77;
	//乐玩多平台id
	public static final int LEWANDUO=78;
	//靠谱平台id
	public static final int KAOPU = 79;
	//泡椒阅读平台id
	public static final int PAOJIAO = 80;
	//钱宝平台id 
	public static final int QIANBAO = 81;
	//酷狗平台id
	public static final int KUGOU= 82;
	//咪咕平台id
	public static final int MIGU= 83;
	//乐8平台id
	public static final int LE8 = 84;
	//飞流平台id
	public static final int FEILIU = 85;
	//卓易平台id
	public static final int ZHUOYI = 87;
	//eGame平台id
	public static final int EGAME = 88;
	/**
	 * Selected by the suffix "gamexun".
	 */
	public static final int SHENGXUN = 89;
	//斗鱼id
	public static final int DY = 90;
	//搜狐id
	public static final int SOUHU = 91;
	/**
	 * Selected by the suffix "cczs".
	 */
	public static final int CHONGCHONG = 94;
	//HTC id 
	public static final int HTC =95;
	//N多网络平台id
	public static final int NDUO=96; 
	//精灵id
	public static final int JINGLING=99;
	//EUplay
	public static final int EUPLAY=100;
	/**
	 * Returns 0 when the suffix matches no case. A String switch compares with equals, so matching
	 * is exact and case-sensitive: a name ending ".MI" gives 0. A null name throws
	 * NullPointerException.
	 */
	public static int getPlatformId(String packageName) {
		int platformId = 0;
		// lastIndexOf gives -1 when there is no dot, so +1 takes the whole string. For example,
		// "com.example.game.mi" gives "mi" and id 9, and a bare "mi" also gives 9.
		String platformName = packageName.substring(packageName.lastIndexOf(".")
				+ 1);
		// Logging the extracted suffix shows why an unexpected package name comes back as 0.
		android.util.Log.i("Wrapper----->", "渠道后缀： " + platformName);
		switch (platformName) {
		case "jingling":
			platformId = JINGLING;
			break;
		case "uc": // UC
			platformId = UC;
			break;
		case "dl": // 当乐 dl
			platformId = DANGLE;
			break;
		case "a360":// 360
			platformId = QH360;
			break;
		case "wdj":// 豌豆荚
			platformId = WANDOUJIA;
			break;
		case "mi":// 小米
			platformId = XIAOMI;
			break;
		case "anzhi":// 安智
			platformId = ANZHI;
			break;
		case "huawei":// 华为
			platformId = HAUWEI;
			break;
		case "lenovo":// 联想
			platformId = LIANXIANG;
			break;
		case "gamecenter":// OPPO, packages ending ".nearme.gamecenter"
			platformId = OPPO;
			break;
		case "yyh":// 应用汇
			platformId = YINGYONGHUI;
			break;
		case "vivo":// vivo
			platformId = VIVO;
			break;
		case "am":// 金立
			platformId = JINLI;
			break;
		case "mzw":
			platformId = MUAZHIWAN;
			break;
		case "youku"://优酷
			platformId = YOUKU;
			break;
		case "pps": //PPS
			platformId = PPS;
			break;
		case "sy37": // 37手游 sy37
			platformId = SHOUYOU37;
			break;
		case "mumayi": // 木蚂蚁
			platformId = MUMAYI;
			break;
		case "baidu": // 百度
			platformId = BAIDU;
			break;
		// Both "coolpad" here and "kupai" further down give KUPAI (64).
		case "coolpad":// coolpad
			platformId = KUPAI;
			break;
		case "hm": // 海马
			platformId = HAIMA;
			break;
		case "leshi": // 乐视
			platformId = LESHI;
			break;
		case "m4399": // 4399
			platformId = M4399;
			break;
		case "guopan"://果盘
			platformId = GUOPAN;
			break;
		case "shunwang"://顺网
			platformId = SHUNWANG;
			break;
		case "tongbutui":
			platformId = TONGBUTUI;
			break;
		case "baofeng":
			platformId = BAOFENG;
			break;
		case "lewanduo":  //乐玩多
			platformId = LEWANDUO;
			break;
		case "kaopu":  //靠谱
			platformId = KAOPU;
			break;
		case "paojiao":   //泡椒阅读
			platformId = PAOJIAO;
			break;
		case "migu":   //咪咕
			platformId = MIGU;
			break;
		case "le8":   //乐8
			platformId = LE8;
			break;
	    case "kugou":
	    	platformId = KUGOU;
	    	break;
	    case "feiliu":  //飞流
	    	platformId = FEILIU;
	    	break;
	    // "zy" gives ZHUOYI (87), which NeedSpecialLogics treats as a channel that suppresses the
	    // user-center toast.
	    case "zy":   //卓易
	    	platformId = ZHUOYI;
	    	break;
	    // The suffix "sogou" is spelled differently from the constant SOUGOU. It gives id 23,
	    // which turns off both the shortcut and the user-center toast in NeedSpecialLogics.
	    case "sogou":  //搜狗
	    	platformId = SOUGOU;
	    	break;
	    case "egame":  // eGame
	    	platformId = EGAME;
	    	break;
	    case "dy":  //斗鱼
	    	platformId = DY;
	    	break;
	    case "sohu": //搜狐
	    	platformId = SOUHU;
	    	break;
	    case "meizu": //魅族
	    	platformId = MEIZU;
	    	break;
	    case "yumi": //羽米
	    	platformId = YUMI;
	    	break;
	    case "euplay":
	    	platformId = EUPLAY;
	    	break;
	    case "wyx":
	    	platformId = XINLANG;
	    	break;
	    case "cczs":
	    	platformId = CHONGCHONG;
	    	break;
	    case "nduo":
	    	platformId = NDUO;
	    	break;
		case "gamexun":
	    	platformId = SHENGXUN;
	    	break;
		case "htc":
			platformId = HTC;
			break;
		// A second suffix for KUPAI, with the same result as "coolpad".
		case "kupai":
			platformId = KUPAI;
			break;
		case "qbao":
			platformId = QIANBAO;
			break;
		case "qiutu":
			platformId = QIUTU;
			break;
		}
		// No constant in this class equals 0, so 0 is never confused with a real channel id.
		return platformId;
	}
}
