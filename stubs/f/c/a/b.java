// Library class under its short generated name: an image load request, handed on to Glide.
package f.c.a;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * b.a(activity).a(url).a(imageView) loads the url into the view.
 */
public class b {

    public Activity activity;
    public String url;

    public b(Activity activity) {
        this.activity = activity;
    }

    public static b a(Activity activity) {
        return new b(activity);
    }

    public b a(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView view) {
        Glide.with(activity).load(url).into(view);
    }
}
