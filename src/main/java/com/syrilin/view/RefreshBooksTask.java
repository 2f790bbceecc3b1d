/*
 * Runs on the UI thread after LoadBooksTask to call tabOneView.refresh.
 */
package com.syrilin.view;

class RefreshBooksTask implements Runnable
{
	final LoadBooksTask loadTask;

	RefreshBooksTask(LoadBooksTask lbt)
	{
		loadTask = lbt;
	}
	public void run() {
		
		loadTask.tabOneView.refresh();
		
	}
}
