// Library class under its short generated name: hands on to utilcodex UriUtils (its file provider).
package f.b.a.a;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * A Uri for a file that other apps may read.
 */
public class t {

    public static Uri a(File file) {
        return UriUtils.file2Uri(file);
    }
}
