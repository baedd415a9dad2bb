// Library class under its short generated name: utilcodex's SPUtils (default store), handed on to
// com.blankj.utilcode.util.SPUtils.getInstance().
package f.b.a.a;

import com.blankj.utilcode.util.SPUtils;

/**
 * Key-value store of the app; the same default store SPUtils.getInstance() gives to other callers.
 */
public class n {

    public static final n INSTANCE = new n();

    public static n a() {
        return INSTANCE;
    }

    /** The stored string, "" when absent. */
    public String a(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public int a(String key, int def) {
        return SPUtils.getInstance().getInt(key, def);
    }

    public boolean a(String key, boolean def) {
        return SPUtils.getInstance().getBoolean(key, def);
    }

    public void b(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public void b(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public void b(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
