package com.syrilin.view;

import android.view.View;

final class RecordTabClickListener implements android.view.View.OnClickListener {

	final ConsumeRecordView recordView;

	RecordTabClickListener(ConsumeRecordView view) {
		this.recordView = view;
	}

	/**
	 * Tapping this tab passes 1 to pager.setCurrentItem; the second tab has index 1 on the pager.
	 */
	@Override
	public final void onClick(View v) {
		recordView.pager.setCurrentItem(1);
	}
}
