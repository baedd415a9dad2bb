// Library class under its short generated name: hands on to utilcodex ActivityUtils.
package f.b.a.a;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity on top of the stack.
 */
public class a {

    public static Activity a() {
        return ActivityUtils.getTopActivity();
    }
}
