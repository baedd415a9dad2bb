// Library class under its short generated name: a small full-screen dialog library (not served),
// written here on android.app.Dialog.
package m.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dialog filling the screen with a backdrop colour, its content centred. Setters return the
 * dialog so calls chain; c() shows it, a() dismisses it.
 */
public class g_2 extends Dialog {

    public FrameLayout root;
    public View content;
    public boolean outsideCancel;
    public i_2.DataBinder binder;
    public i_2.r rListener;
    public i_2.p pListener;

    public g_2(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        root = new FrameLayout(context);
        // A touch on the backdrop outside the content cancels only when b(true) was set.
        root.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP && outsideCancel && (content == null
                    || e.getX() < content.getLeft() || e.getX() > content.getRight()
                    || e.getY() < content.getTop() || e.getY() > content.getBottom())) {
                dismiss();
            }
            return true;
        });
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnShowListener(d -> {
            if (rListener != null) rListener.a(this);
            if (pListener != null) pListener.a(this);
        });
        setOnDismissListener(d -> {
            if (rListener != null) rListener.b(this);
            if (pListener != null) pListener.b(this);
        });
    }

    public static g_2 a(Context context) {
        return new g_2(context);
    }

    /** Inflates the content at once, centred in the backdrop. */
    public g_2 b(int layoutId) {
        content = LayoutInflater.from(root.getContext()).inflate(layoutId, root, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.CENTER;
        root.addView(content, params);
        return this;
    }

    /** Back key cancels. */
    public g_2 a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** Touch on the backdrop outside the content cancels. */
    public g_2 b(boolean cancelable) {
        outsideCancel = cancelable;
        return this;
    }

    /** A value naming a view of the content makes it dismiss on click; any other is the backdrop colour. */
    public g_2 a(int... values) {
        for (int value : values) {
            View view = root.findViewById(value);
            if (view != null) {
                view.setOnClickListener(v -> dismiss());
            } else {
                root.setBackgroundColor(value);
            }
        }
        return this;
    }

    public g_2 a(i_2.DataBinder binder) {
        this.binder = binder;
        return this;
    }

    /** Click; the dialog stays open. */
    public g_2 a(int id, i_2.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(v -> listener.a(this, v));
        return this;
    }

    /** Click, then dismiss. */
    public g_2 b(int id, i_2.OnClickListener listener) {
        root.findViewById(id).setOnClickListener(v -> {
            listener.a(this, v);
            dismiss();
        });
        return this;
    }

    public g_2 a(i_2.r listener) {
        rListener = listener;
        return this;
    }

    public g_2 a(i_2.p listener) {
        pListener = listener;
        return this;
    }

    /** Binds the data, then shows. */
    public void c() {
        if (binder != null) binder.a(this);
        show();
    }

    public View c(int id) {
        return root.findViewById(id);
    }

    public void a() {
        dismiss();
    }
}
