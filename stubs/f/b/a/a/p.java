// Library class under its short generated name: hands on to utilcodex SizeUtils.
package f.b.a.a;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to px.
 */
public class p {

    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
