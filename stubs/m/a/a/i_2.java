// Library class under its short generated name: the listener interfaces of the small dialog library (see g_2).
package m.a.a;

import android.view.View;

/**
 * Holder of the dialog's callback interfaces.
 */
public class i_2 {

    /** Fills the content's views when the dialog is shown. */
    public interface DataBinder {
        void a(g_2 dialog);
    }

    /** Click on a view of the content. */
    public interface OnClickListener {
        void a(g_2 dialog, View v);
    }

    /** a on show, b on dismiss. */
    public interface r {
        void a(g_2 dialog);

        void b(g_2 dialog);
    }

    /** a on show, b on dismiss. */
    public interface p {
        void a(g_2 dialog);

        void b(g_2 dialog);
    }
}
