/*
 * One search history entry, holding the text that a SearchAutoAdapter row shows.
 */
package com.syrilin.common;

/**
 * 一条搜索历史
 */
public class SearchAutoData {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
