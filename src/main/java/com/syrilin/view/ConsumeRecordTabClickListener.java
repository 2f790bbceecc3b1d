/*
 * Switches the consume-record view's pager to its first page whenever this listener's view is
 * clicked.
 */
package com.syrilin.view;

import android.view.View;

final class ConsumeRecordTabClickListener implements View.OnClickListener {

	final ConsumeRecordView view;
	
	ConsumeRecordTabClickListener(ConsumeRecordView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.pager.setCurrentItem(0);
	}
}
