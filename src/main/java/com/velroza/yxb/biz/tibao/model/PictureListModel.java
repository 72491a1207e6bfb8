/*
 * Describes one picture slot: a title, an image URL and two int visibility values. It also holds
 * either an int eType or a String type, depending on which constructor built it.
 */
package com.velroza.yxb.biz.tibao.model;

public class PictureListModel {
	private String imageUrl;
	private int eType;
	/**标题*/
	private String mTitle;
	/**相机图标有无*/
	private int uploadVisibility;
	/**显示有无*/
	private int notVisibility;


	private String type;





	
	/**
	 * Sets eType and leaves type null.
	 */
	public PictureListModel(String mTitle, int eType, String imageUrl, int uploadVisibility, int notVisibility) {
		this.mTitle = mTitle;
    	this.eType = eType;
    	this.imageUrl = imageUrl;
    	this.uploadVisibility = uploadVisibility;
    	this.notVisibility = notVisibility;
	}

	/**
	 * Sets type and leaves eType at 0. The two constructors differ only in the type of their
	 * second argument, so the compiler picks one by whether an int or a String is passed.
	 */
	public PictureListModel(String mTitle, String type, String imageUrl, int uploadVisibility, int notVisibility) {
		this.mTitle = mTitle;
		this.type = type;
		this.imageUrl = imageUrl;
		this.uploadVisibility = uploadVisibility;
		this.notVisibility = notVisibility;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int geteType() {
		return eType;
	}
	public void seteType(int eType) {
		this.eType = eType;
	}
	public String getmTitle() {
		return mTitle;
	}
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	public int getUploadVisibility() {
		return uploadVisibility;
	}
	public void setUploadVisibility(int uploadVisibility) {
		this.uploadVisibility = uploadVisibility;
	}
	public int getNotVisibility() {
		return notVisibility;
	}
	public void setNotVisibility(int notVisibility) {
		this.notVisibility = notVisibility;
	}


	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	
	
}
