/*
 * Backs a list view with two parallel lists. The row count follows texts, so icons needs at least
 * as many entries. Rows are recycled through convertView, and both views are refilled on every
 * call, so a reused row never keeps an old icon or label.
 */
package io.iplay.openlive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.iplay.openlive.R;

import java.util.ArrayList;

/**
 * 我的页面菜单: row i shows icons[i] and texts[i].
 */
public class MeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> texts;
    private ArrayList<Integer> icons;

    public MeAdapter(Context context, ArrayList<String> texts, ArrayList<Integer> icons) {
        this.context = context;
        this.texts = texts;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay stable while the lists are unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.me_item_icon)).setImageResource(icons.get(position));
        ((TextView) convertView.findViewById(R.id.me_item_text)).setText(texts.get(position));
        return convertView;
    }
}
