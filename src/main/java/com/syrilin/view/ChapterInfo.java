/*
 * Holds one chapter's id, display name and URL, as filled by the chapter loaders.
 */
package com.syrilin.view;

/**
 * 章节基本类.
 * 
 *
 */
public final class ChapterInfo {
	
	public String chapterId;
	public String chapterName;
	public String url;	

}
