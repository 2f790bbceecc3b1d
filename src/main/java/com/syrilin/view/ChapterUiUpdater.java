/*
 * Posted to the UI thread by ChapterLoadTask; it asks AllChapterView to redraw its chapter list.
 */
package com.syrilin.view;

final class ChapterUiUpdater implements Runnable {

	final ChapterLoadTask task;

	ChapterUiUpdater(final ChapterLoadTask task) {
		this.task= task;
	}

	@Override
	public void run() {
		AllChapterView.refreshChapters(task.chapterView);
	}

}
