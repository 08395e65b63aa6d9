/*
 * Contract for a pull-to-refresh view: hint texts for each pull stage, a load-more capability
 * check, and a completion signal.
 */
package com.brivonex.doctor.sdk.widgets.refreshsview;

public interface IRefreshView {

	/** 设置正常下拉时的提示语 */
	public void setRefreshNormalHint(String tips);

	/** 设置释放刷新时的提示语 */
	public void setRefreshReadyHint(String tips);
	
	/** 设置刷新时的提示语 */
	public void setRefreshing(String tips);

	/** 判断是否支持上滑加载更多 */
	public boolean canLoadMore();

	/** 刷新完毕 */
	public void onFinish();

}
