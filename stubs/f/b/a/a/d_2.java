// Library class under its short generated name: hands on to utilcodex AppUtils.
package f.b.a.a;

import com.blankj.utilcode.util.AppUtils;

/**
 * The installed app's name and version name.
 */
public class d_2 {

    public static String a() {
        return AppUtils.getAppName();
    }

    public static String d() {
        return AppUtils.getAppVersionName();
    }
}
