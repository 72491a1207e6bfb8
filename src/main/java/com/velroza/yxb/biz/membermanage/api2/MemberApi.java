/*
 * Declares the Retrofit endpoints for member counts and lists, enabling and disabling accounts,
 * password reset, enterprise queries and operator updates, operator lists, order lookup, roles and
 * adding members. Each method is a POST to a path relative to the Retrofit base URL, with an
 * HttpRequest wrapper as its body. Each returns an RxJava Observable of HttpResult, so a request
 * goes out only when a caller subscribes.
 */
package com.velroza.yxb.biz.membermanage.api2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.velroza.yxb.bean.http.BusinessResult;
import com.velroza.yxb.bean.http.HttpRequest;
import com.velroza.yxb.bean.http.HttpResult;
import com.velroza.yxb.bean.http.MemberInfoResult;
import com.velroza.yxb.bean.http.MemberListInfo;
import com.velroza.yxb.bean.http.MemberSummaryInfo;
import com.velroza.yxb.bean.http.OrderInfos;
import com.velroza.yxb.bean.http.RunPeopleResult;
import com.velroza.yxb.bean.http.UnBusinessResult;
import com.velroza.yxb.bean.http.UserRoleReuslt;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Most bodies wrap a Map of named parameters whose keys the callers supply. The three account
 * actions take Map<String, Integer>, and getInuseRole takes a raw HttpRequest. Five endpoints
 * declare raw HttpResult with no payload type, and searchOrderByOsn yields a single
 * OrderInfos.Info rather than a list.
 */
public interface MemberApi {
    /**
     * 获得地推班子成员统计人数
     */
    @POST(value = "ground/user/manage/count")
    Observable<HttpResult<MemberSummaryInfo>> getMemberSummary(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 获得地推班子成员列表
     */
    @POST(value = "ground/user/manage/list")
    Observable<HttpResult<MemberListInfo>> getMemberList(@Body HttpRequest<Map<String,Object>> request);

    /**
     * 启用成员账号
     */
    @POST(value = "ground/user/enableMemberAccount")
    Observable<HttpResult> enableMemberAccount(@Body HttpRequest<Map<String, Integer>> request);

    /**
     * 禁用成员账号
     */
    @POST(value = "ground/user/disableMemberAccount")
    Observable<HttpResult> disableMemberAccount(@Body HttpRequest<Map<String, Integer>> request);

    /**
     * 重置成员密码
     */
    @POST(value = "ground/user/resetMemberPassword")
    Observable<HttpResult> resetMemberPassword(@Body HttpRequest<Map<String, Integer>> request);

    /**
     * 查询经营中的企业信息
     */
    @POST(value = "ground/promotion/enterprise/queryOperatedEnterprise")
    Observable<HttpResult<BusinessResult>> queryOperatedEnterprise(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 查询已提交的企业信息
     */
    @POST(value = "ground/promotion/query/submit/enterprise")
    Observable<HttpResult<UnBusinessResult>> querySubmitEnterprise(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 更新经营用户
     */
    @POST(value = "ground/promotion/enterprise/updateOperatorUser")
    Observable<HttpResult> updateOperatorUser(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 获取跑腿员列表
     */
    @POST(value = "ground/user/getOperatorList")
    Observable<HttpResult<RunPeopleResult>> getOperatorList(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 订单精准搜索
     */
    @POST(value = "ground/order/query/searchOrderByOsn")
    Observable<HttpResult<OrderInfos.Info>> searchOrderByOsn(@Body HttpRequest<Map<String,Object>> request);

    /**
     * 获取在用角色
     */
    @POST(value = "ground/user/getInuseRole")
    Observable<HttpResult<UserRoleReuslt>> getInuseRole(@Body HttpRequest request);

    /**
     * 获取在用的全职业务员
     */
    @POST(value = "ground/user/getInuseFullTimeUser")
    Observable<HttpResult<MemberInfoResult>> getInuseFullTimeUser(@Body HttpRequest<Map<String, Object>> request);

    /**
     * 增加成员
     */
    @POST(value = "ground/user/addMemberAccount")
    Observable<HttpResult> addMemberAccount(@Body HttpRequest<Map<String,Object>> request);
}
