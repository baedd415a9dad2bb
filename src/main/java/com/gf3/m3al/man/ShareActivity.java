/*
 * Shows a card's image, English name and spelling, and a Chinese name split into one cell per
 * character with its spelling, then saves or shares a PNG of that content. initData reads the card
 * from the launching intent. populateViews fills two parallel sets of views: the visible page, and
 * the flShareRootView layout that saveScreenshot renders to a bitmap. The Chinese rows are built
 * after layout by fillChineseCharacters, which needs the measured width. Share and save clicks set
 * action first, because the permission dialog callback, the permission result and saveScreenshot
 * all read it to choose between sending the image and a success toast.
 */
package com.gf3.m3al.man;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gf3.m3al.man.bean.ChildCard;
import com.gf3.m3al.man.util.ViewClickHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import m.a.a.g_2;
import m.a.a.i_2;

import me.grantland.widget.AutofitTextView;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;
    @BindView(R.id.ivNationalFlag)
    public ImageView ivNationalFlag;
    @BindView(R.id.lnInfoCn)
    public LinearLayout lnInfoCn;
    @BindView(R.id.tvEnglish)
    public AutofitTextView tvEnglish;
    @BindView(R.id.tvEnglishSpell)
    public AutofitTextView tvEnglishSpell;
    @BindView(R.id.lnInfoEn)
    public LinearLayout lnInfoEn;
    @BindView(R.id.clRootView)
    public ConstraintLayout clRootView;
    @BindView(R.id.tvSaveLocal)
    public TextView tvSaveLocal;
    @BindView(R.id.tvShare)
    public TextView tvShare;

    @BindView(R.id.ivShareNationalFlag)
    public ImageView ivShareNationalFlag;
    @BindView(R.id.lnShareInfoCn)
    public LinearLayout lnShareInfoCn;
    @BindView(R.id.tvShareEnglish)
    public AutofitTextView tvShareEnglish;
    @BindView(R.id.tvShareEnglishSpell)
    public AutofitTextView tvShareEnglishSpell;
    @BindView(R.id.lnShareInfoEn)
    public LinearLayout lnShareInfoEn;
    @BindView(R.id.flShareRootView)
    public FrameLayout flShareRootView;

    /**
     * Set once in initData from the "result" extra. Every other method reads it without a null
     * check.
     */
    public ChildCard card;
    /**
     * Requested together with request code 1. onRequestPermissionsResult only checks the result
     * for the first entry, READ_EXTERNAL_STORAGE.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Either "share" or "save", written by onClick before any permission handling. It forms part
     * of the SharedPreferences key for the dialog flag and picks the branch at the end of
     * saveScreenshot.
     */
    public String action;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_z;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without the card there is nothing to show, so the activity closes before any view is
        // touched.
        card = getIntent().getParcelableExtra("result");
        if(card==null) {
            finish(); return;
        }

        populateViews();
    }

    /**
     * The page views and their share copies get identical content, so the saved image matches what
     * the user sees. Only the Chinese rows differ, because each is sized to its own container's
     * width.
     */
    public final void populateViews() {
        Glide.with(this).load(card.img).into(ivNationalFlag);

        Glide.with(this).load(card.img).into(ivShareNationalFlag);

        tvEnglish.setText(card.name_en);
        tvEnglishSpell.setText(card.spell_ep);

        tvShareEnglish.setText(card.name_en);
        tvShareEnglishSpell.setText(card.spell_ep);

        // Any stored value other than "language_cn" selects the English rows. INVISIBLE rather
        // than GONE keeps the hidden row's space, so the surrounding layout does not shift between
        // languages.
        String language = SPUtils.getInstance().getString("language");
        if (language.equals("language_cn")) {
            lnInfoCn.setVisibility(View.VISIBLE);
            lnInfoEn.setVisibility(View.INVISIBLE);
            lnShareInfoCn.setVisibility(View.VISIBLE);
            lnShareInfoEn.setVisibility(View.INVISIBLE);
        } else {
            lnInfoCn.setVisibility(View.INVISIBLE);
            lnInfoEn.setVisibility(View.VISIBLE);
            lnShareInfoCn.setVisibility(View.INVISIBLE);
            lnShareInfoEn.setVisibility(View.VISIBLE);
        }

        // Posted so it runs after the layout pass. Before that, getMeasuredWidth returns 0, which
        // would make the shrink test always true and the scale 0.
        lnInfoCn.post(() -> {
            int cardWidth = lnInfoCn.getMeasuredWidth();
            fillChineseCharacters(card, cardWidth, lnInfoCn);
        });

        lnShareInfoCn.post(() -> {
            int cardWidth = lnShareInfoCn.getMeasuredWidth();
            fillChineseCharacters(card, cardWidth, lnShareInfoCn);
        });
    }

    /**
     * Builds one view_chinese cell per space-separated syllable of spell_ch, pairing syllable i
     * with character i of name_ch. It shrinks both texts when the characters would not fit in
     * cardWidth. spell_ch must have no more syllables than name_ch has characters, or words[i] is
     * out of range; surplus characters get no cell.
     */
    public final void fillChineseCharacters(ChildCard card, int cardWidth, LinearLayout target) {
        String[] spells = card.spell_ch.trim().split(" ");
        // Replacing the empty string puts a space before, between and after every character, so
        // trim and split give one entry per character: "中国" becomes " 中 国 ", then ["中", "国"].
        String[] words = card.name_ch.replace("", " ").trim().split(" ");

        // Clears earlier cells so a repeated call rebuilds the row instead of appending to it.
        target.removeAllViews();

        float scale = 1f;
        // Shrinking starts once this reaches cardWidth, with a further 0.85 factor for margin.
        // Example: 4 characters with SizeUtils.dp2px(36f) = 100 give 400; at cardWidth 300 the
        // scale is 300 / 400 * 0.85 = 0.6375.
        int length = card.name_ch.length() * SizeUtils.dp2px(36f);
        if (length >= cardWidth) {
            scale = (float) cardWidth / length * 0.85f;
        }

        Log.i("initChinese", "length: " + length + "  cardWidth: " + cardWidth + "   scale: " + scale);

        for (int i = 0; i < spells.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_chinese, target, false);
            TextView tvChineseSpell = view.findViewById(R.id.tvChineseSpell);
            TextView tvChineseWord = view.findViewById(R.id.tvChineseWord);

            tvChineseSpell.setText(spells[i]);
            tvChineseWord.setText(words[i]);

            // Whenever the shrink branch ran, scale is at most 0.85, so this is true exactly then;
            // otherwise the layout's own sizes stay. setTextSize(float) takes sp, so 36 sp matches
            // the 36 dp width estimate only at a font scale of 1.
            if (scale < 1f) {
                tvChineseSpell.setTextSize(15f * scale);
                tvChineseWord.setTextSize(36f * scale);
            }

            target.addView(view);
        }

    }

    @OnClick({R.id.ivPageBack, R.id.tvShare, R.id.tvSaveLocal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvShare:
                // Set before the permission check so the dialog flag, a later permission result
                // and saveScreenshot all see which button was pressed.
                action = "share";
                if (!ViewClickHelper.hasPermissions(this, permissions)) {
                    // The flag is stored per action, so share and save each show the dialog once.
                    // After its show callback stores true, later clicks without permission get a
                    // toast pointing to system settings instead.
                    boolean isShowPermission = SPUtils.getInstance().getBoolean("isShowPermission" + action, false);
                    if (isShowPermission) {
                        // Shown when the dialog has already appeared for this action and
                        // permission is still missing. The text asks the user to enable storage
                        // permission under Settings, Apps, permission management.
                        ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    saveScreenshot();
                }
                break;
            case R.id.tvSaveLocal:
                // Same flow as share. Only the action value differs, which changes the flag key
                // and makes saveScreenshot end with a toast instead of the send intent.
                action = "save";
                if (!ViewClickHelper.hasPermissions(this, permissions)) {
                    boolean isShowPermission = SPUtils.getInstance().getBoolean("isShowPermission" + action, false);
                    if (isShowPermission) {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    saveScreenshot();
                }
                break;
        }
    }

    /**
     * 存储权限
     */
    public final void showPermissionDialog() {
        g_2 dialog = g_2.a(this);
        dialog.b(R.layout.dialog_permission_tip);
        dialog.b(false);
        dialog.a(false);
        dialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        // The key suffix comes from action when the callback fires, not when the dialog was built.
        dialog.a(new i_2.p() {
            @Override
            public void a(g_2 dialog) {
                SPUtils.getInstance().put("isShowPermission" + action, true);
            }

            @Override
            public void b(g_2 dialog) {
            }
        });
        dialog.a(dialog1 -> {
            TextView text = (TextView) dialog1.c(R.id.tvContent);
            // The body text says storage is used to save images and that refusing only disables
            // this feature.
            text.setText("存储权限：用于保存图片。如您拒绝授权，将无法使用该功能，但不影响您使用其他功能。");
        });
        dialog.b(R.id.tvKnow, (dialog1, view) -> {
            // Request code 1 is the one onRequestPermissionsResult matches; a grant there goes
            // straight into saveScreenshot with the stored action.
            ActivityCompat.requestPermissions(ShareActivity.this, permissions, 1);//去授权
        });
        dialog.a(R.id.tvRefuse);
        dialog.c();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveScreenshot();
                }
            }
        }
    }

    /**
     * 保存截屏
     */
    public final void saveScreenshot() {
        // Output goes to the shared public Pictures directory under the card's English name, so
        // saving the same card again overwrites the earlier file.
        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picDir.exists()) picDir.mkdir();
        String fileName = card.name_en + ".png";
        File file = new File(picDir, fileName);

        // The drawing cache renders flShareRootView, the share copy filled in populateViews, not
        // the visible page. The finally block destroys the cache so each call draws the current
        // content afresh.
        flShareRootView.setDrawingCacheEnabled(true);
        flShareRootView.buildDrawingCache();
        Bitmap bmp = flShareRootView.getDrawingCache();

        try {
            // The cache holds the view alone, so the copy starts at its own origin, wherever the
            // view sits on screen. Throws IllegalArgumentException when the view has zero size.
            Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, flShareRootView.getWidth(), flShareRootView.getHeight());
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = UriUtils.file2Uri(file);
            // The gallery scan runs for both actions, so a shared image also stays in the gallery.
            ViewClickHelper.scanIntoGallery(this, file);
            if (action.equals("share")) {
                shareImage(uri);
            } else {
                ToastUtils.showShort(R.string.toast_save_success);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("15151", "生成预览图片失败：" + e);
            ToastUtils.showShort(R.string.toast_save_failed);
        } catch (IllegalArgumentException e) {
            Log.e("15151", "width is <= 0, or height is <= 0");
            ToastUtils.showShort(R.string.toast_save_failed);
        } catch (IOException e) {
            Log.e("15151", "IO异常：" + e.getMessage());
            e.printStackTrace();
            ToastUtils.showShort(R.string.toast_save_failed);
        } finally {
            flShareRootView.destroyDrawingCache();
        }
    }

    public final void shareImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用" + AppUtils.getAppName() + "，快来试试吧！https://m.app-share.example");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }
}
