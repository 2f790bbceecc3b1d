/*
 * Handles taps on a collection row: while the static TabThreeView.editMode is set it flips the
 * row's selection, otherwise it opens the book's detail screen. It reads infoList and writes
 * infoMap of the CollectionFragment it was built with.
 */
package com.syrilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.syrilin.R;
import com.syrilin.common.Info;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {

	CollectionItemClickListener(final CollectionFragment fragment) {
		collectFragment = fragment;
	}

	final CollectionFragment collectFragment;
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view,
			final int position, final long id) {
		ImageView localImageView = (ImageView) view.findViewById(R.id.iv_select_background);
		// position is used directly as an index into infoList, so the list must hold the rows in
		// adapter order.
		Info localInfo = (Info)collectFragment.infoList.get(position);
		//编辑状态下切换选中状态，否则打开详情
		if(TabThreeView.editMode){
			// Selection lives in Info.type: "0" to "1" shows the highlight, "1" to "0" hides it.
			// For example, tapping position 2 while unselected sets type "1" and puts that Info
			// under key "2".
			if(localInfo.getType().equals("0")){
				//未选中则选中
				localImageView.setVisibility(View.VISIBLE);//用户选中后，显示选中背景
				localInfo.setType("1");
				
				// Both branches end with the Info stored under its position key; any entry under
				// the literal key "arg2" is removed first.
				if(collectFragment.infoMap.get("arg2") != null){
					collectFragment.infoMap.remove("arg2");
					collectFragment.infoMap.put(position+"", localInfo);
				}else{
					collectFragment.infoMap.put(position+"", localInfo);
				}
				
				
			}else{
				localImageView.setVisibility(View.GONE);//用户反选后，选中背景消失
				localInfo.setType("0");
				if(collectFragment.infoMap.get("arg2") != null){
					collectFragment.infoMap.remove("arg2");
					collectFragment.infoMap.put(position+"", localInfo);
				}else{
					collectFragment.infoMap.put(position+"", localInfo);
				}
			}
		}else{
			// The Info travels through putSerializable, so it must stay Serializable.
			Intent intent = new Intent(collectFragment.getActivity(), BookDetailView.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", localInfo);
			intent.putExtras(bundle);
			collectFragment.startActivity(intent);
			
		}
	}
	
}
