/*
 * Wraps each member-management server call in one method: it packs the arguments into a HashMap
 * under the server's field names, turns the map into an HttpRequest through HttpRequestFactory,
 * takes the matching call from the MemberApi instance and hands it, with the caller's observer, to
 * the shared HttpManager. Calls whose observer expects a typed body go through requestWithResult.
 * The enable, disable, reset, bind and create calls, whose observers take a plain HttpResult, go
 * through request. Results arrive only through the observer, and no method returns a value or
 * keeps state beyond the api object made in the constructor.
 */
package com.velroza.yxb.biz.membermanage.api;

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
import com.velroza.yxb.biz.membermanage.api2.MemberApi;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.http.HttpManager;
import com.velroza.yxb.util.HttpRequestFactory;

import java.util.HashMap;

/**
 * 会员管理相关接口
 */

public class MemberService {

    /**
     * Set once in the constructor and used by every method below, so a service can make calls as
     * soon as it is constructed.
     */
    private MemberApi memberApi;

    public MemberService() {
        // The MemberApi implementation comes from the shared HttpManager singleton rather than
        // being built here.
        memberApi = HttpManager.getInstance().create(MemberApi.class);
    }

    /**
     * The id goes under the key user_id, and the typed summary comes back through
     * requestWithResult.
     */
    public void getMemberSummary(int userId, BaseObserver<MemberSummaryInfo> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        HttpRequest request = HttpRequestFactory.newRequest(params);
        HttpManager.getInstance().requestWithResult(memberApi.getMemberSummary(request), observer);
    }

    /**
     *
     * @param userId 用户id
     * @param condition 搜索条件
     * @param pageNo 当前页码
     * @param pageSize 每页显示条数
     * @param observer
     */
    public void getMemberList(String userId, String condition, int pageNo, int pageSize, BaseObserver<MemberListInfo> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The single userId string goes under the plural key userIds, the same key
        // getRunPeopleList uses, so callers pass the ids already formatted as one string.
        params.put("userIds", userId);
        // Each method uses the key its endpoint expects for search text: query_condition here,
        // eName, e_name or searchKey elsewhere, so keys cannot be copied between methods.
        params.put("query_condition", condition);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        HttpRequest request = HttpRequestFactory.newRequest(params);
        HttpManager.getInstance().requestWithResult(memberApi.getMemberList(request), observer);
    }

    /**
     * 启用账号
     * @param userId 用户id
     * @param observer
     */
    public void enableAccount(int userId, BaseObserver<HttpResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The account actions send the id as uId, unlike uid in getBusinessList or user_id in
        // getMemberSummary, and each key must match its endpoint exactly.
        params.put("uId", userId);
        HttpRequest request = HttpRequestFactory.newRequest(params);
        // request is used instead of requestWithResult because the observer takes the whole
        // HttpResult, whose message the view models show in a toast.
        HttpManager.getInstance().request(memberApi.enableMemberAccount(request), observer);
    }

    /**
     * 停用账号
     * @param userId 用户id
     * @param observer
     */
    public void disableAccount(int userId, BaseObserver<HttpResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uId", userId);
        HttpRequest request = HttpRequestFactory.newRequest(params);
        HttpManager.getInstance().request(memberApi.disableMemberAccount(request), observer);
    }

    /**
     * 重置密码
     * @param userId 用户id
     * @param observer
     */
    public void resetPassword(int userId, BaseObserver<HttpResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uId", userId);
        HttpRequest request = HttpRequestFactory.newRequest(params);
        HttpManager.getInstance().request(memberApi.resetMemberPassword(request), observer);
    }

    /**
     * 已操作企业
     * @param userId 用户id
     * @param eName 查询条件
     * @param pageIndex 当前页码
     * @param pageSize 每页显示条数
     * @param observer
     */
    public void getBusinessList(int userId, String eName, int pageIndex, int pageSize, BaseObserver<BusinessResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("eName", eName);
        // This endpoint pages with pageIndex, while getUnboundBusinessList sends the same value
        // under pageNo.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(memberApi.queryOperatedEnterprise(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 可选企业列表
     * @param userId 用户id
     * @param eName 查询条件
     * @param pageIndex 当前页码
     * @param pageSize 每页显示条数
     * @param observer
     */
    public void getUnboundBusinessList(int userId, String eName, int pageIndex, int pageSize, BaseObserver<UnBusinessResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's id goes under operator_user_id here, not uid as in getBusinessList.
        params.put("operator_user_id", userId);
        // e_type is always sent as 0, and callers have no way to change it.
        params.put("e_type", 0);
        params.put("e_name", eName);
        params.put("pageNo", pageIndex);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(memberApi.querySubmitEnterprise(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 选择企业
     * @param eIds 选择的企业ID,用“，”分隔
     * @param uId 会员Id
     * @param observer
     */
    public void bindBusiness(String eIds, int uId, BaseObserver<HttpResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // eIds is sent unchanged as one string, so the caller must join the ids with commas;
        // BusinessListViewModel turns eids 3 and 7 into "3,7".
        params.put("eIds", eIds);
        params.put("uId", uId);
        HttpManager.getInstance().request(memberApi.updateOperatorUser(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 选择用户时使用
     * @param queryCondition 搜索条件
     * @param userIds 会员Id
     * @param uid 登录用户id
     * @param pageNo 当前页码
     * @param pageSize 每页显示条数
     * @param observer
     */
    public void getRunPeopleList(String queryCondition, String userIds, int uid, int pageNo, int pageSize, BaseObserver<RunPeopleResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // userIds and uid are separate fields: the member ids to match as a string, and the
        // logged-in user's numeric id.
        params.put("userIds", userIds);
        params.put("query_condition", queryCondition);
        params.put("uid", uid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(memberApi.getOperatorList(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 根据订单号查询订单
     * @param osn 订单号
     * @param observer
     */
    public void getOrderInfo(String osn, BaseObserver<OrderInfos.Info> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("osn", osn);
        HttpManager.getInstance().requestWithResult(memberApi.searchOrderByOsn(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 获取用户角色
     * @param observer
     */
    public void getUserRole(BaseObserver<UserRoleReuslt> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The map is empty, so the request carries only what HttpRequestFactory builds from no
        // fields.
        HttpManager.getInstance().requestWithResult(memberApi.getInuseRole(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 搜索用户
     * @param searchKey 搜索条件
     * @param pageIndex 当前页码
     * @param pageSize 每页显示条数
     * @param observer
     */
    public void searchMembers(String searchKey, int pageIndex, int pageSize, BaseObserver<MemberInfoResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("searchKey", searchKey);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().requestWithResult(memberApi.getInuseFullTimeUser(HttpRequestFactory.newRequest(params)), observer);
    }

    /**
     * 新建会员
     * @param name 名字
     * @param mobile 手机号
     * @param province 省
     * @param city 城市
     * @param district 区
     * @param jobType 工作类型
     * @param roleId 用户角色ID
     * @param upId 上级Id
     * @param observer
     */
    public void createMember(String name, String mobile, String province, String city,
                             String district, String jobType, String roleId, String upId,
                             BaseObserver<HttpResult> observer) {
        HashMap<String, Object> params = new HashMap<>();
        // The parameter names differ from the server fields: name is sent as userFullName and
        // district as region.
        params.put("userFullName", name);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("region", district);
        params.put("userJobType", jobType);
        params.put("roleId", roleId);
        // roleId and upId are sent as strings; MemberListViewModel returns the picked member id as
        // a string, which fits upId.
        params.put("upId", upId);
        HttpManager.getInstance().request(memberApi.addMemberAccount(HttpRequestFactory.newRequest(params)), observer);
    }
}
