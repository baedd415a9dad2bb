package com.gf3.m3al.man;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gf3.m3al.man.adapter.DetailAdapter;
import com.gf3.m3al.man.bean.ChildCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One group's cards in a two-column grid. MainActivity passes the group's items as JSON in
 * "result"; a tap on a card opens ShareActivity with that card.
 */
public class DetailActivity extends BaseActivity {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    public List<ChildCard> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        items = new Gson().fromJson(getIntent().getStringExtra("result"), new TypeToken<List<ChildCard>>() {
        }.getType());
        // Without cards there is nothing to show.
        if (items == null) {
            finish();
            return;
        }
        rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        rvContent.setAdapter(new DetailAdapter(items, card ->
                startActivity(new Intent(this, ShareActivity.class).putExtra("result", card))));
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
