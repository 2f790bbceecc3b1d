/*
 * Serializable bean of string fields describing one book, with plain getters and setters. Screens
 * read it from the "info" intent extra, and numeric fields such as id and chapter are kept as text
 * and parsed by callers.
 */
package com.syrilin.common;

import java.io.Serializable;

/**
 * 书本信息，作为"info"在界面之间传递
 */
public class Info implements Serializable {
	/**
	 * Fixed serial version, so an Info passed between screens deserializes against this class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * Chapter count as text; AllChapterView and BookDetailView parse it with Integer.parseInt, so
	 * a non-numeric value throws there.
	 */
	private String chapter;
	private String path;
	private String price;
	private String intro;
	private String category;
	private String cover;
	private String recommend;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChapter() {
		return chapter;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
