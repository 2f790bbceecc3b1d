/*
 * Runs on the UI thread after BookChapterLoadTask finishes and asks BookDetailView to show the
 * loaded chapters.
 */
package com.syrilin.view;

final class BookChapterUiUpdater implements Runnable {

	final BookChapterLoadTask loader;

	BookChapterUiUpdater(final BookChapterLoadTask loader) {
		this.loader= loader;
	}

	@Override
	public void run() {
		
		BookDetailView.showChapters(loader.detailView);
	}

}
