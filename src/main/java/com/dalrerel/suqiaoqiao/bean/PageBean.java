/*
 * Holds one page of results plus paging flags, and merges later pages into itself with
 * refreshPageBean.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.util.List;

/**
 * 分页数据, 服务器返回一页, 本地用refreshPageBean合并.
 */
public class PageBean<T> {

	List<T> list;
	int pageNumber;
	int totalRow;
	boolean firstPage;
	boolean lastPage;

	/**
	 * 合并新的一页: 分页信息换成新的, 列表追加到原来的list里(同一个对象, 适配器还拿着它); 原list为null时直接用新的.
	 */
	public void refreshPageBean(PageBean<T> pageBean) {
		pageNumber = pageBean.pageNumber;
		totalRow = pageBean.totalRow;
		firstPage = pageBean.firstPage;
		lastPage = pageBean.lastPage;
		// For example, a list of 10 after page 1 becomes 20 after merging a page 2 that holds 10
		// items, and pageNumber becomes 2.
		if (list == null) {
			// The first page's list object is adopted, so later pages are appended into that same
			// object.
			list = pageBean.list;
		} else if (pageBean.list != null) {
			list.addAll(pageBean.list);
		}
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}

	public boolean isFirstPage() {
		return firstPage;
	}

	public void setFirstPage(boolean firstPage) {
		this.firstPage = firstPage;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	@Override
	public String toString() {
		return "PageBean [pageNumber=" + pageNumber + ", totalRow=" + totalRow
				+ ", lastPage=" + lastPage + ", list=" + list + "]";
	}
}
