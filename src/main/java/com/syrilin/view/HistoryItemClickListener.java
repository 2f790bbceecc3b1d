/*
 * Handles taps on a history row: with TabThreeView.editMode set it flips the row's selection,
 * otherwise it opens BookDetailView for that record. It reads infoList and writes selectedInfos of
 * the HistoryFragment it was built with.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.syrilin.R;
import com.syrilin.common.Info;

final class HistoryItemClickListener
        implements
        AdapterView.OnItemClickListener {
    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onItemClick(
            AdapterView parent,
            View view,
            int position,
            long id) {
        ImageView select_bg = (ImageView) view.findViewById(R.id.iv_select_background);
        // position indexes infoList directly, so infoList must hold the rows in adapter order.
        Info info = (Info) fragment.infoList.get(position);

        if (TabThreeView.editMode) {// 编辑标记位为true
            // Selection lives in Info.type ("0" unselected, "1" selected) and the highlight
            // changes at once; HistoryAdapter reapplies it from type when the row is redrawn.
            // Example: tapping row 3 while its type is "0" makes it "1" and puts that Info under
            // key "3".
            if (info.getType().equals("0")) {// 没有选中
                select_bg.setVisibility(View.VISIBLE);
                info.setType("1");

                // Both branches end with the Info stored under its position key; an entry under
                // the literal key "arg2" is removed first.
                if (fragment.selectedInfos.get("arg2") != null) {
                    fragment.selectedInfos.remove("arg2");
                    fragment.selectedInfos.put(position + "", info);
                } else {
                    fragment.selectedInfos.put(position + "", info);
                }

            } else {// 已经选中
                select_bg.setVisibility(View.GONE);
                info.setType("0");

                if (fragment.selectedInfos.get("arg2") != null) {
                    fragment.selectedInfos.remove("arg2");
                    fragment.selectedInfos.put(position + "", info);
                } else {
                    fragment.selectedInfos.put(position + "", info);
                }
            }
        } else {// 点击事件
                // 跳转到BookDetailView
            Intent intent = new Intent(this.fragment.getActivity(), BookDetailView.class);
            Bundle bundle = new Bundle();
            // putSerializable requires Info to stay Serializable.
            bundle.putSerializable("info", info);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
    }
}
