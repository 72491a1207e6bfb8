/*
 * Pairs a public userCount with a public userList; nothing ties the count to the list's size.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class MemberListInfo {
	public int userCount;
	public List<UserInfo> userList;
}
