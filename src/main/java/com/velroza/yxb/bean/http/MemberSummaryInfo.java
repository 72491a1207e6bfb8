/*
 * Public counts plus a userIds string; nothing checks that count equals fullTimeCount plus
 * partTimeCount.
 */
package com.velroza.yxb.bean.http;

public class MemberSummaryInfo {
	public int count;
	public int fullTimeCount;
	public int partTimeCount;
	public String userIds;
}
