/*
 * Serializable description of one channel: a name and type, two int image values, selected and
 * unselected image URLs, a selection flag that starts true, and an optional list of child
 * channels. compareTo orders channels by their sort field, so sorting a list puts lower sort
 * values first. The accessors read and write single fields with no checks.
 */
package com.brivonex.article_export.data;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class ChannelModel implements Serializable, Comparable<ChannelModel> {

	/**
	 * Fixed stream version; changing it breaks reading channels serialized before the change.
	 */
	private static final long serialVersionUID = -7802998259189305127L;

	/**
	 * Case-sensitive string constant, so compare it with equals.
	 */
	public static final String SINAWEIBO = "sinaWeibo";

	private String id;
	private String type;
	private int img_ids;
	private String name;
	private String isAothor;
	/**
	 * Starts true, so a new channel counts as selected until setSelect(false) is called.
	 */
	private boolean select = true;
	private int img_ids_select;
	private String clientGrayPicApp;
	private String clientPicApp;

	/**
	 * childs and hasChild are set separately; hasChild is not computed from whether childs is null
	 * or empty.
	 */
	private List<ChannelModel> childs;
	private boolean hasChild;
	private String clientChineseName;
	private String clientId;
	private String imageUrlSelect;
	private String imageUrlUnselect;
	/**
	 * Defaults to 0, so channels that never had a sort set all tie in compareTo.
	 */
	private int sort;

	public ChannelModel() {
		super();
	}

	/**
	 * Sets only the two image ints, name and type. id, sort and the remaining fields keep their
	 * defaults, and select stays true.
	 */
	public ChannelModel(int img_ids, int img_ids_select, String name, String type) {
		super();
		this.img_ids = img_ids;
		this.img_ids_select = img_ids_select;
		this.name = name;
		this.type = type;
	}

	/**
	 * Example: sort 3 against sort 5 returns a negative number, so 3 comes first. Two channels
	 * with equal sort but different ids still return 0, so a sorted set keeps only the first of
	 * them. A null argument throws NullPointerException at getSort.
	 */
	@Override
	public int compareTo(@NonNull ChannelModel other) {
		// Ascending by sort; returns 0 when both sort values are equal.
		return Integer.compare(this.getSort(), other.getSort());
	}

	public List<ChannelModel> getChilds() {
		return childs;
	}

	public String getClientChineseName() {
		return clientChineseName;
	}

	public String getClientGrayPicApp() {
		return clientGrayPicApp;
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientPicApp() {
		return clientPicApp;
	}

	public String getId() {
		return id;
	}

	public String getImageUrlSelect() {
		return imageUrlSelect;
	}

	public String getImageUrlUnselect() {
		return imageUrlUnselect;
	}

	public int getImg_ids() {
		return img_ids;
	}

	public int getImg_ids_select() {
		return img_ids_select;
	}

	public String getIsAothor() {
		return isAothor;
	}

	public String getName() {
		return name;
	}

	public int getSort() {
		return sort;
	}

	public String getType() {
		return type;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public boolean isSelect() {
		return select;
	}

	public void setChilds(List<ChannelModel> childs) {
		this.childs = childs;
	}

	public void setClientChineseName(String clientChineseName) {
		this.clientChineseName = clientChineseName;
	}

	public void setClientGrayPicApp(String clientGrayPicApp) {
		this.clientGrayPicApp = clientGrayPicApp;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setClientPicApp(String clientPicApp) {
		this.clientPicApp = clientPicApp;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageUrlSelect(String imageUrlSelect) {
		this.imageUrlSelect = imageUrlSelect;
	}

	public void setImageUrlUnselect(String imageUrlUnselect) {
		this.imageUrlUnselect = imageUrlUnselect;
	}

	public void setImg_ids(int img_ids) {
		this.img_ids = img_ids;
	}

	public void setImg_ids_select(int img_ids_select) {
		this.img_ids_select = img_ids_select;
	}

	public void setIsAothor(String isAothor) {
		this.isAothor = isAothor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setType(String type) {
		this.type = type;
	}

}
