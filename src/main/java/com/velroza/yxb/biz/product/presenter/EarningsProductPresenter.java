/*
 * Drives the earnings tab of one product: a header with the earnings title and amount above a list
 * of explanations. bindLayout must run first to capture the list and refresh layout.
 * applyArguments then adds the header, attaches the adapter and fills both from the passed bean. A
 * pull-down refresh reloads the whole product list and repeats the same fill from the entry at the
 * stored position.
 */
package com.velroza.yxb.biz.product.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.bean.http.EarningsProductVoBean;
import com.velroza.yxb.bean.http.ExplainVO;
import com.velroza.yxb.biz.product.adapter.ExplainListAdapter;
import com.velroza.yxb.biz.product.model.ProductRepository;
import com.velroza.yxb.databinding.InfoListBaseBinding;
import com.velroza.yxb.widget.pulltoreflesh.RefreshLayout;
import com.sollavex.kkmy.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class EarningsProductPresenter extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> subtitleText = new ObservableField<>();
    private ListView listView;
    private RefreshLayout refreshLayout;
    private TextView amountView;//金额
    private TextView commissionView;//提成
    private ExplainListAdapter adapter;
    /**
     * Shared with the adapter by reference; it is only cleared and refilled, never reassigned, so
     * the adapter always sees the current rows.
     */
    private List<ExplainVO> explainList=new ArrayList<>();
    private ProductRepository productRepository;
    private EarningsProductVoBean earnings;
    /**
     * Index of this product in the server's list, used on refresh to pick the matching entry.
     */
    private int position;
    private MoneyFormatter moneyFormatter;


    public EarningsProductPresenter(Context context) {
        super(context);
        productRepository=new ProductRepository();
        adapter=new ExplainListAdapter(context,explainList);
        moneyFormatter=MoneyFormatter.getInstance(1);
    }

    public void bindLayout(InfoListBaseBinding mBinding) {//关联布局控件
        listView = mBinding.infoList;
        refreshLayout = mBinding.refreshLayout;
        // The refresh layout is given the list to watch, and load-more is turned off, so only
        // pull-down refreshing reaches onRefresh.
        refreshLayout.setListView(listView);
        refreshLayout.setLoading(false);
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    public void applyArguments(Bundle bundle) {
        if (bundle!=null){
            earnings= (EarningsProductVoBean) bundle.get("params");
            // The cast unboxes the stored value, so a bundle without "position" throws here
            // instead of defaulting to zero.
            position= (int) bundle.get("position");
            // The header is added before setAdapter, and createHeaderView is what assigns
            // amountView and commissionView, which the code below writes to.
            listView.addHeaderView(createHeaderView());
            listView.setAdapter(adapter);
            if (earnings!=null){
                List<ExplainVO> explains = earnings.getExplainList();
                // A null or empty explanation list keeps the rows already shown.
                if(explains!=null && !explains.isEmpty()){
                    explainList.clear();
                    explainList.addAll(explains);
                    adapter.notifyDataSetChanged();
                }
                commissionView.setText(earnings.getEarnings().getEarningsTitle());
                // earningsType picks the amount format: 0 shows dashes, 1 shows the value followed
                // by a percent sign, 2 formats the value with moneyFormatter; any other type
                // leaves the amount text unchanged.
                switch (earnings.getEarnings().getEarningsType()){
                    case 0:
                        amountView.setText("--");
                        break;
                    case 1:
                        amountView.setText(earnings.getEarnings().getEarningsValue()+"%");
                        break;
                    case 2:
                        amountView.setText(moneyFormatter.format(earnings.getEarnings().getEarningsValue()));
                        break;
                }

            }
        }
    }


    /**
     * 创建ListView Header
     *
     */
    private View createHeaderView() {
        // Inflated with no parent, since ListView attaches header views itself.
        View headView = LayoutInflater.from(context).inflate(R.layout.velroza_product_head_view, null);
        amountView = (TextView) headView.findViewById(R.id.jine_tv);
        commissionView = (TextView) headView.findViewById(R.id.ticheng_tv);
        return headView;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner explicitly; onSuccess in loadEarnings turns it off again.
        refreshLayout.setRefreshing(true);
        loadEarnings();
    }

    private void loadEarnings() {
        productRepository.loadProducts(new BaseObserver<List<EarningsProductVoBean>>(this) {
            @Override
            public void onSuccess(List<EarningsProductVoBean> earningsProducts) {
                // The size check covers a list that is now shorter than when this page was built:
                // with position 3 and three products nothing is updated, but the spinner still
                // stops.
                if (earningsProducts!=null && !earningsProducts.isEmpty() && position<earningsProducts.size()){
                    List<ExplainVO> explains = earningsProducts.get(position).getExplainList();
                    EarningsProductVoBean bean = earningsProducts.get(position);
                    if(explains!=null && !explains.isEmpty()){
                        explainList.clear();
                        explainList.addAll(explains);
                        adapter.notifyDataSetChanged();
                    }
                    if (bean!=null){
                            commissionView.setText(bean.getEarnings().getEarningsTitle());
                            // Same format choice as in applyArguments: 0 dashes, 1 value with
                            // percent sign, 2 money format, other types leave the text as it was.
                            switch (bean.getEarnings().getEarningsType()){
                                case 0:
                                    amountView.setText("--");
                                    break;
                                case 1:
                                    amountView.setText(bean.getEarnings().getEarningsValue()+"%");
                                    break;
                                case 2:
                                    amountView.setText(moneyFormatter.format(bean.getEarnings().getEarningsValue()));
                                    break;
                            }

                    }

                }
                // Runs on every successful response, matched or not, so the refresh spinner always
                // stops after one.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
