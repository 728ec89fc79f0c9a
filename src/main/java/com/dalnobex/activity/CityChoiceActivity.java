/*
 * City picker that loads the agent's city list into eiProvinces through a token-authorised request
 * and shows it in a pull-to-refresh list filtered live as text is typed. The adapter's list is
 * switched between the full list and sercheiProvinces according to isSearch. A tapped row's CityID
 * and CityName go back to the caller with result code 100. A refresh clears the matches and
 * refetches. Message 1 reapplies the current filter, or the full list, when data arrives; message
 * 2 only stops the refresh.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.dalnobex.adapter.ProvinceAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.EIProvince;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选城市
public class CityChoiceActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private LinearLayout loadingView;
    private XRefreshView xRefreshView;
    private RecyclerView rvCitychoice;
    private EditText etCity;
    private ProvinceAdapter provinceAdapter;
    /**
     * The request in getDatas is given this list object to fill, so it must stay the same
     * instance.
     */
    public List<EIProvince> eiProvinces = new ArrayList<>();
    /**
     * Holds the matches for the current search text; it is rebuilt on each change and given to the
     * adapter while searching.
     */
    public List<EIProvince> sercheiProvinces = new ArrayList<>();
    public boolean isSearch=false;
    private String search;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            search= editable.toString();
            // Non-empty text filters the list; clearing the box points the adapter back at the
            // full list.
            if (search.length()>0){
                isSearch=true;
                initSearch();
            }else {
                isSearch=false;
                provinceAdapter.eiProvinces=eiProvinces;
                provinceAdapter.notifyDataSetChanged();
            }
        }
    };

    private void initSearch(){
        sercheiProvinces.clear();
        // With no cities loaded, the adapter is left unchanged; handlerMessage reruns the filter
        // once data arrives.
        if (eiProvinces!=null&&eiProvinces.size()>0){
            for(int i=0;i<eiProvinces.size();i++){
                EIProvince eiProvince=eiProvinces.get(i);
                // This is a case-sensitive substring match: searching "jing" keeps both "Beijing"
                // and "Nanjing".
                if(eiProvince.getCityName().indexOf(search)!=-1){
                    sercheiProvinces.add(eiProvince);
                }
            }
            provinceAdapter.eiProvinces=sercheiProvinces;
            provinceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: //返回城市信息
                xRefreshView.stopRefresh();
                // New data lands in eiProvinces, so an active search is recomputed against it
                // rather than showing old matches.
                if (isSearch){
                    initSearch();
                }else {
                    provinceAdapter.eiProvinces = eiProvinces;
                }
                // Removes the load-more footer, because the whole list comes in one request and
                // onLoadMore does nothing.
                provinceAdapter.setCustomLoadMoreView(null);
                provinceAdapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2: //请求失败
                // Passing false ends the pull as unsuccessful; the list keeps its previous
                // contents.
                xRefreshView.stopRefresh(false);
                loadingView.setVisibility(View.GONE);
                break;

                
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_citychoice);
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView(){
        loadingView=(LinearLayout)findViewById(R.id.ll_loading);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvCitychoice=(RecyclerView) findViewById(R.id.rv_citychoice);
        rvCitychoice.setHasFixedSize(true);
        etCity=(EditText) findViewById(R.id.et_city);
        etCity.addTextChangedListener(textWatcher);

    }

    protected void initData(){
        provinceAdapter = new ProvinceAdapter(this);
        rvCitychoice.setAdapter(provinceAdapter);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        rvCitychoice.setLayoutManager(ms);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Matches are cleared before refetching, so taps during a search show the wait
                // toast until new data arrives.
                sercheiProvinces.clear();
                provinceAdapter.notifyDataSetChanged();
                getDatas();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
        provinceAdapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    String CityID="";
                    String CityName="";
                    if (isSearch){
                        // Position indexes whichever list the adapter is showing, so the search
                        // branch reads sercheiProvinces and the other branch reads eiProvinces.
                        // The size check covers a list emptied by a refresh.
                        if (sercheiProvinces!=null&&sercheiProvinces.size()>0) {
                            CityID = sercheiProvinces.get(position).getCityID();
                            CityName= sercheiProvinces.get(position).getCityName();
                            Intent intent = new Intent();//intent为返回的那个调转页面。所以这里要调用上一页面的onActivityResultI方法。
                            intent.putExtra("CityID", CityID);
                            intent.putExtra("CityName", CityName);
                            // The calling screen receives result code 100 with the CityID and
                            // CityName extras in its onActivityResult.
                            CityChoiceActivity.this.setResult(100, intent);//100为数据的状态，回调上一个页面需要。
                            finish();
                        }else {
                            ToastUtils.showToast(CityChoiceActivity.this,"刷新数据中，请稍后...");
                        }
                    }else {
                        if (eiProvinces!=null&&eiProvinces.size()>0){
                            CityID=eiProvinces.get(position).getCityID();
                            CityName=eiProvinces.get(position).getCityName();
                            Intent intent = new Intent();//intent为返回的那个调转页面。所以这里要调用上一页面的onActivityResultI方法。
                            intent.putExtra("CityID", CityID);
                            intent.putExtra("CityName", CityName);
                            CityChoiceActivity.this.setResult(100, intent);//100为数据的状态，回调上一个页面需要。
                            finish();
                        }else {
                            ToastUtils.showToast(CityChoiceActivity.this,"刷新数据中，请稍后...");
                        }

                    }
                }catch (Exception e){
                    // Exceptions such as an out-of-range position are only logged, and the screen
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    //返回
    public void backAction(View v){
        finish();
    }

    private void getDatas(){
        Map<String, String> header = new HashMap<>();
        // The current token from StaticDatas authorises the request, sent together with a JSON
        // content type.
        header.put("token", StaticDatas.token);
        header.put("Content-Type", "application/json");
        IntefaceManager.sendAgentCityInfoEIURL(header, handler, eiProvinces);
    }
}
